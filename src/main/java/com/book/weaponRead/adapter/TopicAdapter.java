/*
 * Binds TopicBean entries into topic rows. The topic image is loaded through ImageUtil into
 * iv_img, and the topic name and keyword text are shown beside it. Nothing depends on position or
 * extra state.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.utils.ImageUtil;

public class TopicAdapter extends BGARecyclerViewAdapter<TopicBean> {


    public TopicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TopicBean model) {
        ImageUtil.loadImage(model.getTopicImg(),helper.getImageView(R.id.iv_img));
        helper.setText(R.id.tv_title,model.getTopicName());
        helper.setText(R.id.tv_key,model.getKeyWord());
    }

}
