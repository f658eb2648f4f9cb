/*
 * Renders category names as a list where the row at the adapter's checked position is drawn
 * selected and bold, and every other row is drawn plain.
 */
package com.book.weaponRead.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CategoryData;

public class AllClassifyAdapter extends BGARecyclerViewAdapter<CategoryData> {

    /**
     * A value of 1 colours the selected name with mainColor. Any other value, including the
     * default 0 from the single-argument constructor, uses color_333.
     */
    private int type = 0;
    public AllClassifyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_all_classify);
    }

    public AllClassifyAdapter(RecyclerView recyclerView,int type) {
        super(recyclerView, R.layout.item_all_classify);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int m, CategoryData model) {
        TextView view = helper.getTextView(R.id.tv_name);
        helper.setText(R.id.tv_name,model.getName());
        // Both branches set the selected state, typeface and colour, so a recycled row never keeps
        // the styling of the row it showed before.
        if (getCheckedPosition()==m){
            view.setSelected(true);
            view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            if (1==type){
                view.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            }else {
                view.setTextColor(mContext.getResources().getColor(R.color.color_333));
            }
        }else {
            view.setTypeface(Typeface.DEFAULT);
            view.setSelected(false);
            view.setTextColor(mContext.getResources().getColor(R.color.color_666));
        }
    }
}
