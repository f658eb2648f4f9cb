/*
 * Fills rows the same way as the bar-post adapter but uses item_info_3 and shows the author's name
 * and avatar and the update date in place of bar data. Thumbnails follow the same rules, up to
 * three per row, and only the like area is reported to the item-child click listener.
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

public class ArticleAdapter2 extends BGARecyclerViewAdapter<ArticleBean> {

    public ArticleAdapter2(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_info_3);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArticleBean model) {
        LinearLayout renzheData = helper.getView(R.id.ll_root);
        LinearLayout iv_root_img = helper.getView(R.id.ll_img);
        renzheData.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        helper.setText(R.id.tv_title, model.getPostTitle());
        helper.setText(R.id.tv_comment_num, String.valueOf(model.getCommentNum()));
        helper.setText(R.id.tv_like_num, String.valueOf(model.getViewNum()));
        helper.setText(R.id.tv_zan_num, String.valueOf(model.getLikeNum()));
        helper.setText(R.id.tv_bar_name, model.getAuthorName());
        // The update date is shown as the bean gives it, in the slot the other adapter uses for
        // bar totals.
        helper.setText(R.id.tv_num, model.getUpdateDate() );

        ImageUtil.loadImage(model.getAuthorImg(), (ImageView) helper.getView(R.id.iv_head));
        ImageView imageView = helper.getImageView(R.id.iv_zan);

        // The icon is set on both branches so a recycled row does not keep a stale like state.
        if (model.isHasLike()) {
            imageView.setImageResource(R.mipmap.icon_zan_press);
        } else {
            imageView.setImageResource(R.mipmap.icon_zan_normal);
        }
        List<String> imgList = model.getImgList();
        if (null != imgList && imgList.size() > 0) {
            iv_root_img.setVisibility(View.VISIBLE);
            int size = imgList.size();
            // Slot 2 is made visible up front, so the two- and three-image branches only handle
            // slot 3, and the one-image branch hides slot 2 again.
            helper.setVisibility(R.id.iv_img_2, View.VISIBLE);
            // Example: one image loads into slot 1 and leaves slots 2 and 3 INVISIBLE with their
            // space kept, while four images show only the first three.
            if (size >= 3) { //3张图片
                ImageUtil.loadImage(imgList.get(0),helper.getImageView(R.id.iv_img_1));
                ImageUtil.loadImage(imgList.get(1),helper.getImageView(R.id.iv_img_2));
                ImageUtil.loadImage(imgList.get(2),helper.getImageView(R.id.iv_img_3));
                helper.setVisibility(R.id.iv_img_3, View.VISIBLE);
            } else if (size >= 2) { //2张图片
                ImageUtil.loadImage(imgList.get(0),helper.getImageView(R.id.iv_img_1));
                ImageUtil.loadImage(imgList.get(1),helper.getImageView(R.id.iv_img_2));
                helper.setVisibility(R.id.iv_img_3, View.INVISIBLE);
            } else {//1张图片
                ImageUtil.loadImage(imgList.get(0),helper.getImageView(R.id.iv_img_1));
                helper.setVisibility(R.id.iv_img_3, View.INVISIBLE);
                helper.setVisibility(R.id.iv_img_2, View.INVISIBLE);
            }
        } else {
            // With no images, the image row collapses with GONE.
            iv_root_img.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only ll_zan is registered, so taps on the author area are not reported through the
        // adapter.
        helper.setItemChildClickListener(R.id.ll_zan);
    }
}
