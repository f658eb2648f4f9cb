/*
 * Shows CategoryData names with one row highlighted. pos holds the highlighted index, and fillData
 * selects the row whose position matches it. setSelectedList moves the highlight and rebinds all
 * rows through notifyDataSetChanged.
 */
package com.book.weaponRead.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CategoryData;

public class TagAdapter extends BGARecyclerViewAdapter<CategoryData> {

    private int pos;

    public TagAdapter(RecyclerView recyclerView, int pos) {
        super(recyclerView, R.layout.item_tag);
        this.pos = pos;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CategoryData model) {
        TextView textView = helper.getTextView(R.id.tv_name);
        textView.setText(model.getName());
        // Deselecting explicitly clears selection left over on a recycled row.
        if (pos == helper.getPosition()){
            textView.setSelected(true);
        }else {
            textView.setSelected(false);
        }

    }

    public void setSelectedList(int pos){
        this.pos = pos;
        notifyDataSetChanged();
    }

}
