/*
 * Binds CateTopicData entries into tiles that show only the topic image, loaded through ImageUtil
 * into iv_img. No text is set, so any label in item_topic_classify stays as the layout defines it.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CateTopicData;
import com.book.weaponRead.utils.ImageUtil;

public class TopicClassifyAdapter extends BGARecyclerViewAdapter<CateTopicData> {

    public TopicClassifyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic_classify);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CateTopicData model) {
        ImageUtil.loadImage(model.getTopicImg(),helper.getImageView(R.id.iv_img));
    }

}
