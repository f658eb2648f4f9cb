/*
 * Binds each CompanyBean to an item_relevant_expert row with its name and logo, loaded into
 * iv_head through ImageUtil.loadImageUser. The tv_follow button is registered as an item child
 * click target, so follow taps reach the adapter's item-child click listener instead of the row
 * click.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.utils.ImageUtil;

/**
 * 相关专家 adapter
 */
public class RelevantExpertAdapter extends BGARecyclerViewAdapter<CompanyBean> {
    public RelevantExpertAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_relevant_expert);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CompanyBean model) {
        helper.setText(R.id.tv_name,model.getName());
        ImageUtil.loadImageUser(model.getLogoUrl(),helper.getImageView(R.id.iv_head));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.tv_follow);
    }
}
