/*
 * Binds each expert entry to a row with its name, subscriber count, logo, and a subscribe button
 * whose text and background show whether the user already follows it. The button is registered as
 * an item-child click target, so the host handles subscribing and then refreshes the row. A second
 * constructor lets the same binding fill another layout.
 */
package com.book.weaponRead.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.utils.ImageUtil;

/**
 * 专家
 */
public class VideoExpertAdapter extends BGARecyclerViewAdapter<CompanyBean> {

    /**
     * The given layout must contain tv_name, tv_num, iv_head and tv_follow, because fillData looks
     * up all four.
     */
    public VideoExpertAdapter(RecyclerView recyclerView, int lay) {
        super(recyclerView, lay);
    }

    public VideoExpertAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_video_expert);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CompanyBean model) {
        // The name is parsed with Html.fromHtml, so any markup in it renders as styled text rather
        // than as raw tags.
        helper.setText(R.id.tv_name, Html.fromHtml(model.getName()));
        helper.setText(R.id.tv_num, model.getFollowNum()+"人已订阅");
        ImageUtil.loadImage(model.getLogoUrl(), (ImageView) helper.getView(R.id.iv_head));
        TextView tv_follow = helper.getView(R.id.tv_follow);
        // Both branches set the text, the background and the text colour, so a recycled row never
        // keeps the look of the other state.
        if (model.isHasFollow()) {
            tv_follow.setText("已订阅");
            tv_follow.setBackgroundResource(R.drawable.bg_c7c8ca_2);
            tv_follow.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv_follow.setBackgroundResource(R.drawable.btn_main_2);
            tv_follow.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_follow.setText("订阅");
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.tv_follow);
    }

}
