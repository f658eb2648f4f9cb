/*
 * Binds followed targets to rows with an avatar, name, description, follower count and a follow
 * button styled by follow state. The layout and the target type are fixed when the adapter is
 * built, and an ORGAN target type hides the follower count on every row. Taps on tv_follow reach
 * the adapter's item-child click listener.
 */
package com.book.weaponRead.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.FollowBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.SelectableRoundedImageView;

public class FollowBarAdapter extends BGARecyclerViewAdapter<FollowBean> {
    /**
     * Fixed for the adapter's life, so each row is bound with the same ORGAN check.
     */
    private String targetType;
    public FollowBarAdapter(RecyclerView recyclerView, int lay, String targetType) {
        super(recyclerView, lay);
        this.targetType = targetType;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FollowBean model) {

        SelectableRoundedImageView ivHead = (SelectableRoundedImageView) helper.getView(R.id.iv_head);
        ivHead.setVisibility(View.VISIBLE);
        ImageUtil.loadImage(model.getTargetImg(), ivHead);
        helper.setText(R.id.tv_name, model.getTargetName());
        helper.setText(R.id.tv_desc, model.getContent());
        helper.setText(R.id.tv_follow_num, "粉丝：" + model.getFollowNum());
        // The count is hidden only for ORGAN, and because targetType never changes within one
        // adapter, every row of that adapter stays consistent.
        if(ParamContent.ORGAN.equals(targetType)){
            helper.setVisibility(R.id.tv_follow_num, View.GONE);
        }
        TextView btnFollow = (TextView) helper.getView(R.id.tv_follow);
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
