/*
 * Shows category names as tag chips in a RecyclerView. Each row is inflated from item_tag2, and
 * fillData gives it the selector_tag2 background and the category name.
 */
package com.book.weaponRead.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CategoryData;

public class HotTagAdapter extends BGARecyclerViewAdapter<CategoryData> {

    public HotTagAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_tag2);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CategoryData model) {
        TextView tvTag = helper.getTextView(R.id.tv_name);
        tvTag.setBackgroundResource(R.drawable.selector_tag2);
        tvTag.setText(model.getName());
    }

    /**
     * Calls notifyDataSetChanged, so every bound row is filled again through fillData.
     */
    public void setSelectedList(int pos) {
        notifyDataSetChanged();
    }
}
