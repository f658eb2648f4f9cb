/*
 * Binds TopicBookBean entries into book rows showing the source name, the author name and a cover
 * image.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.TopicBookBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.SelectableRoundedImageView;

public class TopicBookAdapter extends BGARecyclerViewAdapter<TopicBookBean> {

    public TopicBookAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic_book);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TopicBookBean model) {
        helper.setText(R.id.tv_title, model.getSourceName());
        helper.setText(R.id.tv_author, model.getAuthorName());
        // The cast needs iv_img in the layout to be a SelectableRoundedImageView. A plain
        // ImageView there would throw ClassCastException when a row is bound.
        SelectableRoundedImageView imageView= (SelectableRoundedImageView) helper.getImageView(R.id.iv_img);
        ImageUtil.loadImage(model.getSourceImg(), imageView);
    }

}
