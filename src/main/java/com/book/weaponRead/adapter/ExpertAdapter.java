/*
 * Binds CompanyBean items to expert rows with an HTML-parsed name and description, a logo, and a
 * follow button styled by follow state. The layout is item_exper unless the caller passes another
 * one. Taps on tv_follow are routed to the adapter's item-child click listener, so the host
 * decides what a follow tap does.
 */
package com.book.weaponRead.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.MyImageGetter;

public class ExpertAdapter extends BGARecyclerViewAdapter<CompanyBean> {
    private Drawable drawable;

    /**
     * Lets a caller reuse this binding with another layout, which must still hold tv_name,
     * tv_desc, tv_follow_num, iv_head and tv_follow.
     */
    public ExpertAdapter(RecyclerView recyclerView, int lay) {
        super(recyclerView, lay);
    }

    public ExpertAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_exper);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CompanyBean model) {
        // A new MyImageGetter is built on each bind and tied to this row's tv_desc, so images
        // embedded in the HTML content are resolved through it for this row's description view.
        MyImageGetter imageGetter = new MyImageGetter(mContext.getApplicationContext(),
                helper.getTextView(R.id.tv_desc), 100);
        helper.setText(R.id.tv_name, Html.fromHtml(model.getName()));
        helper.setText(R.id.tv_desc, Html.fromHtml(model.getContent(), imageGetter, null));
        helper.setVisibility(R.id.tv_follow_num, View.GONE);
        helper.setText(R.id.tv_follow_num, "粉丝：" + model.getFollowNum());
        ImageUtil.loadImage(model.getLogoUrl(), (ImageView) helper.getView(R.id.iv_head));
        TextView btnFollow = (TextView) helper.getView(R.id.tv_follow);
        // Both states use white text, so only the label and background tell them apart: followed
        // shows the grey bg_c7c8ca_2 with 已订阅, and not followed shows btn_main_2 with 订阅.
        if (model.isHasFollow()) {
            btnFollow.setText("已订阅");
            btnFollow.setBackgroundResource(R.drawable.bg_c7c8ca_2);
            btnFollow.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            btnFollow.setBackgroundResource(R.drawable.btn_main_2);
            btnFollow.setTextColor(mContext.getResources().getColor(R.color.white));
            btnFollow.setText("订阅");
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.tv_follow);
    }
}
