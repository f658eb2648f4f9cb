/*
 * Binds each topic of a series list to a row showing the topic's name and its cover image, which
 * is loaded through ImageUtil. No click handling is set up here; the host attaches any listeners.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.utils.ImageUtil;

public class TopicSeriesAdapter extends BGARecyclerViewAdapter<TopicBean> {

    public TopicSeriesAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic_series);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TopicBean model) {
        helper.setText(R.id.tv_name, model.getTopicName());
        ImageUtil.loadImage(model.getTopicImg(), helper.getImageView(R.id.iv_img));
    }
}
