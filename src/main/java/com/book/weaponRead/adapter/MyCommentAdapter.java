/*
 * Binds the user's comments into item_my_comment rows: avatar, name, content and time, the
 * commented source with an optional image, and an optional quoted-comment block. tv_reply is
 * registered as an item child click, which leaves the reply action to the adapter's child-click
 * listener.
 */
package com.book.weaponRead.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.utils.ImageUtil;

public class MyCommentAdapter extends BGARecyclerViewAdapter<CommentBean> {

    public MyCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_my_comment);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommentBean model) {
        ImageUtil.loadImage(model.getUserImg(), helper.getImageView(R.id.iv_head));
        helper.setText(R.id.tv_name, model.getUserName());
        helper.setText(R.id.tv_content, model.getContent());
        helper.setText(R.id.tv_time, model.getDateTime());

        // A null or empty source image address hides iv_img with GONE; otherwise the image is
        // shown and loaded. Setting visibility in both branches keeps a recycled row from showing
        // a stale image.
        if (!TextUtils.isEmpty(model.getSourceImg())) {
            helper.setVisibility(R.id.iv_img, View.VISIBLE);
            ImageUtil.loadImage(model.getSourceImg(), (ImageView) helper.getView(R.id.iv_img));
        } else {
            helper.setVisibility(R.id.iv_img, View.GONE);
        }
        helper.setText(R.id.tv_title, model.getSourceName());
        helper.setText(R.id.tv_desc, model.getCreateDate());

        LinearLayout ll_reply = (LinearLayout) helper.getView(R.id.ll_reply);
        //被引用的评论
        if (model.getQuote() != null && model.getQuoteId() != null) {
            CommentBean quote = model.getQuote();
            ll_reply.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_my_name, quote.getUserName() + "：");
            helper.setText(R.id.tv_my_content, quote.getContent());
        } else {
            ll_reply.setVisibility(View.GONE);
        }

    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.tv_reply);
    }
}
