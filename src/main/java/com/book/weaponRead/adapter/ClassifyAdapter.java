/*
 * Fills each R.layout.item_classify row of a RecyclerView from a TopicBean: the topic image goes
 * through ImageUtil into iv_img and the topic name into tv_name.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.utils.ImageUtil;

/**
 * Horizontal topic tiles: cover and topic name.
 */
public class ClassifyAdapter extends BGARecyclerViewAdapter<TopicBean> {

    public ClassifyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_classify);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TopicBean model) {
        // This runs on every bind, so a recycled row always gets the new topic's image and text.
        ImageUtil.loadImage(model.getTopicImg(), helper.getImageView(R.id.iv_img));
        helper.setText(R.id.tv_name, model.getTopicName());
    }
}
