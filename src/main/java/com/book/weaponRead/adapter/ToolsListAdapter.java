/*
 * Binds ActivityBean entries into tool tiles showing a title and an icon.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.ActivityBean;

public class ToolsListAdapter extends BGARecyclerViewAdapter<ActivityBean> {


    public ToolsListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_tools);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ActivityBean model) {
        helper.setText(R.id.tv_title,model.getActivityName());
        // The icon comes from getArticleNum, which is passed as a drawable resource ID, so each
        // item must hold a valid resource there.
        helper.setImageResource(R.id.iv_img,model.getArticleNum());
    }

}
