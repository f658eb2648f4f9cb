/*
 * Binds followed articles to item_article rows with the author avatar, title, author name, date,
 * and comment and like counts. Each row also has a like icon reflecting whether the user liked the
 * article, and up to three preview images. Taps on ll_zan go to the adapter's item-child click
 * listener, so the host handles liking.
 */
package com.book.weaponRead.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.FollowBean;
import com.book.weaponRead.utils.ImageUtil;

import java.util.List;

public class FollowArticleAdapter extends BGARecyclerViewAdapter<FollowBean> {
    public FollowArticleAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_article);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FollowBean model) {
        ImageUtil.loadImage(model.getTargetAuthorImg(), helper.getImageView(R.id.iv_head));
        helper.setText(R.id.tv_title, model.getTargetName());
        helper.setText(R.id.tv_bar_name, model.getTargetAuthor());
        helper.setText(R.id.tv_num, model.getDateTime());
        helper.setText(R.id.tv_comment_num, String.valueOf(model.getCommentNum()));
        helper.setText(R.id.tv_zan_num, String.valueOf(model.getLikeNum()));
        ImageView ivZan = helper.getImageView(R.id.iv_zan);
        // The pressed or normal like icon is chosen on every bind, so a recycled row never keeps
        // the previous item's state.
        if (model.isHasLike()) {
            ivZan.setImageResource(R.mipmap.icon_zan_press);
        } else {
            ivZan.setImageResource(R.mipmap.icon_zan_normal);
        }
        // A null or empty image list hides the whole ll_img strip.
        if (model.getImgList() != null && model.getImgList().size() > 0) {
            helper.setVisibility(R.id.ll_img, View.VISIBLE);
            ImageView ivImg1 = helper.getImageView(R.id.iv_img_1);
            ImageView ivImg2 = helper.getImageView(R.id.iv_img_2);
            ImageView ivImg3 = helper.getImageView(R.id.iv_img_3);
            List<String> imgList = model.getImgList();
            int size = imgList.size();
            // Only the first three URLs are used; with five images, the last two are ignored.
            if (size >= 3) {
                ivImg2.setVisibility(View.VISIBLE);
                ivImg3.setVisibility(View.VISIBLE);
                ImageUtil.loadImage(imgList.get(0), ivImg1);
                ImageUtil.loadImage(imgList.get(1), ivImg2);
                ImageUtil.loadImage(imgList.get(2), ivImg3);
            } else if (size >= 2) {
                ivImg2.setVisibility(View.VISIBLE);
                // Unused slots are made INVISIBLE rather than GONE, so they still take their space
                // in the layout. For example, two images fill slots 1 and 2 and leave slot 3
                // blank.
                ivImg3.setVisibility(View.INVISIBLE);
                ImageUtil.loadImage(imgList.get(0), ivImg1);
                ImageUtil.loadImage(imgList.get(1), ivImg2);
            } else {
                ivImg2.setVisibility(View.INVISIBLE);
                ivImg3.setVisibility(View.INVISIBLE);
                ImageUtil.loadImage(imgList.get(0), ivImg1);
            }
        } else {
            helper.setVisibility(R.id.ll_img, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.ll_zan);
    }
}
