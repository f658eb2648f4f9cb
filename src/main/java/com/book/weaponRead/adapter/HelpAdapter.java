/*
 * Lists help entries in item_help rows, showing only each entry's title in tv_name.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.HelpData;

public class HelpAdapter extends BGARecyclerViewAdapter<HelpData> {
    public HelpAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_help);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HelpData bean) {
        helper.setText(R.id.tv_name, bean.getTitle());

    }


}
