/*
 * Shows one IntegralBean per item_points_details row with its reason, record date and a signed
 * score. Type 0 shows "+" and the score in mainColor; any other type shows "-" in color_aaa.
 */
package com.book.weaponRead.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.IntegralBean;

public class PointsDetailsAdapter extends BGARecyclerViewAdapter<IntegralBean> {
    public PointsDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_points_details);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, IntegralBean model) {
        helper.setText(R.id.tv_name,model.getReason());
        helper.setText(R.id.tv_date,model.getRecordDate());
        TextView view = helper.getView(R.id.tv_score);
        // Sign and color are both set on every bind, since a recycled row keeps its last color;
        // type 0 with score 5 shows "+5", type 1 with score 5 shows "-5".
        if (model.getType()==0) {
            view.setText("+" +model.getScore());
            view.setTextColor(mContext.getResources().getColor(R.color.mainColor));
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.color_aaa));
            view.setText("-" +model.getScore());
        }
    }
}
