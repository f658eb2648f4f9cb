/*
 * Binds followed videos to item_video rows with a cover image, title, author name and date.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.FollowBean;
import com.book.weaponRead.utils.ImageUtil;

public class FollowVideoAdapter extends BGARecyclerViewAdapter<FollowBean> {
    public FollowVideoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_video);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FollowBean model) {
        ImageUtil.loadImage(model.getTargetImg(),(ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title,model.getTargetName());
        helper.setText(R.id.tv_name,model.getTargetAuthor());
        // The date time goes into the tv_author view, while the author name itself is in tv_name.
        helper.setText(R.id.tv_author,model.getDateTime());
    }
}
