/*
 * Binds CommentBean items into comment rows showing avatar, time, name, like and reply counts,
 * content and a like icon. Clicking the row root opens that comment's detail through JumpUtils.
 * The like area is registered as a child click target so the host handles liking. setShowData
 * flips a flag and rebinds every row.
 */
package com.book.weaponRead.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;

public class CommentAdapter extends BGARecyclerViewAdapter<CommentBean> {
    private boolean isOpen = false;

    public CommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_comment_v);
    }

    public CommentAdapter(RecyclerView recyclerView, int lay) {
        super(recyclerView, lay);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final CommentBean model) {
        ImageUtil.loadImageUser(model.getUserImg(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_time, model.getDateTime());
        helper.setText(R.id.tv_name, model.getUserName());
        helper.setText(R.id.tv_like_num, String.valueOf(model.getLikesNum()));
        helper.setText(R.id.tv_num, String.valueOf(model.getReplyNum()));
        helper.setText(R.id.tv_desc, model.getContent());

        ImageView iv_zan = helper.getImageView(R.id.iv_zan);
        // The icon is set in both branches so recycled rows show the current item's like state.
        if (model.isHasLike()) {
            iv_zan.setImageResource(R.mipmap.icon_zan_press);
        } else {
            iv_zan.setImageResource(R.mipmap.icon_zan_normal);
        }

        ((LinearLayout) helper.getView(R.id.ll_root)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtils.goDanCommentDetail(mContext, model);
            }
        });

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Taps on ll_like go to the adapter's child-click listener. The like icon changes only
        // after the data is updated and the row is rebound.
        helper.setItemChildClickListener(R.id.ll_like);
    }

    /**
     * Flips isOpen and calls notifyDataSetChanged, so all rows are bound again.
     */
    public void setShowData() {
        isOpen = !isOpen;
        notifyDataSetChanged();
    }
}
