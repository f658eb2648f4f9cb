/*
 * Fills each post row with its title, counts, like icon, the forum bar's name, avatar and follow
 * and post totals, and up to three thumbnail images. Taps on the like area and the bar area go to
 * the adapter's item-child click listener and are not handled here.
 */
package com.book.weaponRead.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.utils.ImageUtil;

import java.util.List;

public class ArticleAdapter extends BGARecyclerViewAdapter<ArticleBean> {

    public ArticleAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_info_2);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArticleBean model) {
        LinearLayout renzheData = helper.getView(R.id.ll_root);
        LinearLayout iv_root_img = helper.getView(R.id.ll_img);
        // Sets 15dp side padding in code on every bind, with no top or bottom padding.
        renzheData.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        helper.setText(R.id.tv_title, model.getPostTitle());
        helper.setText(R.id.tv_comment_num, String.valueOf(model.getCommentNum()));
        // tv_like_num gets the view count, while tv_zan_num gets the like count.
        helper.setText(R.id.tv_like_num, String.valueOf(model.getViewNum()));
        helper.setText(R.id.tv_zan_num, String.valueOf(model.getLikeNum()));
        helper.setText(R.id.tv_bar_name, model.getBarName());
        // Shows the follow count and the post count after fixed labels, separated by four spaces.
        helper.setText(R.id.tv_num, "关注" + model.getBarFollowNum() + "    帖子" + model.getBarPostNum() );

        ImageUtil.loadImage(model.getBarImg(), (ImageView) helper.getView(R.id.iv_head));
        ImageView imageView = helper.getImageView(R.id.iv_zan);

        // The icon is set on both branches so a recycled row does not keep the previous post's
        // like state.
        if (model.isHasLike()) {
            imageView.setImageResource(R.mipmap.icon_zan_press);
        } else {
            imageView.setImageResource(R.mipmap.icon_zan_normal);
        }
        List<String> imgList = model.getImgList();
        // A null or empty list hides the whole image row with GONE, so the row takes no space.
        if (null != imgList && imgList.size() > 0) {
            iv_root_img.setVisibility(View.VISIBLE);
            int size = imgList.size();
            // Only the first three images are shown and any extras are ignored. Unused slots are
            // set INVISIBLE, so they keep their space in the row. Example: two images fill slots 1
            // and 2, and slot 3 is left blank but keeps its space.
            if (size >= 3) { //3张图片
                ImageUtil.loadImage(imgList.get(0),helper.getImageView(R.id.iv_img_1));
                ImageUtil.loadImage(imgList.get(1),helper.getImageView(R.id.iv_img_2));
                ImageUtil.loadImage(imgList.get(2),helper.getImageView(R.id.iv_img_3));
                // Every branch sets both slot 2 and slot 3, so a recycled row never shows stale
                // images from a longer list.
                helper.setVisibility(R.id.iv_img_3, View.VISIBLE);
                helper.setVisibility(R.id.iv_img_2, View.VISIBLE);
            } else if (size >= 2) { //2张图片
                ImageUtil.loadImage(imgList.get(0),helper.getImageView(R.id.iv_img_1));
                ImageUtil.loadImage(imgList.get(1),helper.getImageView(R.id.iv_img_2));
                helper.setVisibility(R.id.iv_img_3, View.INVISIBLE);
                helper.setVisibility(R.id.iv_img_2, View.VISIBLE);
            } else {//1张图片
                ImageUtil.loadImage(imgList.get(0),helper.getImageView(R.id.iv_img_1));
                helper.setVisibility(R.id.iv_img_3, View.INVISIBLE);
                helper.setVisibility(R.id.iv_img_2, View.INVISIBLE);
            }
        } else {
            iv_root_img.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Both ids must exist in item_info_2 for these taps to be reported.
        helper.setItemChildClickListener(R.id.ll_zan);
        helper.setItemChildClickListener(R.id.rl_bar);
    }
}
