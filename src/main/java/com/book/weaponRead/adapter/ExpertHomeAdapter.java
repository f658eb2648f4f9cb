/*
 * Shows a row of experts with avatar and name, and highlights one selected position. The index of
 * that position is held in pos and changed through setSelectedList.
 */
package com.book.weaponRead.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.CircleImageView;

public class ExpertHomeAdapter extends BGARecyclerViewAdapter<CompanyBean> {
    /**
     * Index of the highlighted row; a value outside the list range highlights nothing.
     */
    private int pos;

    public ExpertHomeAdapter(RecyclerView recyclerView, int pos) {
        super(recyclerView, R.layout.item_expert_home);
        this.pos = pos;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CompanyBean model) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_head);
        CircleImageView imageView = (CircleImageView) helper.getImageView(R.id.iv_head);
        TextView textView = helper.getTextView(R.id.tv_name);
        ImageUtil.loadImageUser(model.getLogoUrl(), imageView);
        textView.setText(model.getName());
        // The selected row gets mainColor text and an enabled ll_head, and every other row gets
        // color_333 and a disabled ll_head. Both branches set both properties, so a recycled row
        // loses an old highlight.
        if (pos == helper.getPosition()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            linearLayout.setEnabled(true);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_333));
            linearLayout.setEnabled(false);
        }
    }

    /**
     * Rebinds all rows; for example, moving from 2 to 4 redraws row 2 plain and row 4 highlighted.
     */
    public void setSelectedList(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }
}
