/*
 * Fills an item_notice_commnet row for a message notice: sender avatar, name and update time, then
 * an optional quoted target line, the message body, an optional source image, and the source title
 * with its HTML description. Optional views are shown or hidden on every bind, because a recycled
 * row keeps whatever visibility its last item gave it.
 */
package com.book.weaponRead.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.NoticeBean;
import com.book.weaponRead.utils.ImageUtil;

public class NoticeCommentAdapter extends BGARecyclerViewAdapter<NoticeBean> {

    public NoticeCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_notice_commnet);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, NoticeBean model) {
        ImageUtil.loadImageUser(model.getSendUserImg(),helper.getImageView(R.id.iv_head));
        helper.setText(R.id.tv_user_name,model.getSendUserName());
        helper.setText(R.id.tv_time,model.getUpdateDate());
        // Only the "reply" and "comment" flags show the quoted line as "targetUserName:
        // targetName"; any other flag, including null, hides both views.
        if ("reply".equals(model.getMsgFlag()) || "comment".equals(model.getMsgFlag())) {
            helper.setVisibility(R.id.tv_my_name, View.VISIBLE);
            helper.setVisibility(R.id.tv_my_content, View.VISIBLE);
            helper.setText(R.id.tv_my_name, model.getTargetUserName() + ": ");
            helper.setText(R.id.tv_my_content, model.getTargetName());
        } else {
            helper.setVisibility(R.id.tv_my_name, View.GONE);
            helper.setVisibility(R.id.tv_my_content, View.GONE);
        }
        helper.setText(R.id.tv_content,model.getContent());
        // A null or empty source image hides iv_img instead of loading nothing into it.
        if (!TextUtils.isEmpty(model.getSourceImg())) {
            helper.setVisibility(R.id.iv_img, View.VISIBLE);
            ImageUtil.loadImage(model.getSourceImg(),helper.getImageView(R.id.iv_img));
        } else {
            helper.setVisibility(R.id.iv_img, View.GONE);
        }
        helper.setText(R.id.tv_title,model.getSourceName());
        // Source info is parsed as HTML into styled text. When it is null, tv_desc is cleared.
        if (model.getSourceInfo() != null)
            helper.setText(R.id.tv_desc, Html.fromHtml(model.getSourceInfo()));
        else
            helper.setText(R.id.tv_desc, "");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Taps on btn_reply are reported to the adapter's item-child click listener, not to the
        // row click.
        helper.setItemChildClickListener(R.id.btn_reply);
    }
}
