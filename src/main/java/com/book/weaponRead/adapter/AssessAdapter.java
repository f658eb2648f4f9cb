/*
 * Fills each comment row with the user's avatar, name, time, like and reply counts, text and like
 * icon. Tapping the row opens the comment detail for that row's bean, and taps on the like area go
 * to the adapter's item-child click listener.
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

public class AssessAdapter extends BGARecyclerViewAdapter<CommentBean> {
    private boolean isOpen = false;
    public AssessAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_comment_v);
    }

    /**
     * Lets a caller supply another row layout, which must contain every id that fillData and
     * setItemChildListener look up.
     */
    public AssessAdapter(RecyclerView recyclerView,int lay) {
        super(recyclerView,lay);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommentBean model) {

        ImageUtil.loadImageUser(model.getUserImg(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_time,model.getDateTime());
        helper.setText(R.id.tv_name,model.getUserName());
        helper.setText(R.id.tv_like_num,String.valueOf(model.getLikesNum()));
        helper.setText(R.id.tv_num,String.valueOf(model.getReplyNum()));
        helper.setText(R.id.tv_desc,model.getContent());
        ImageView view = helper.getImageView(R.id.iv_zan);

        // Both branches set the icon so recycled rows do not show a stale like state.
        if (model.isHasLike()){
            view.setImageResource(R.mipmap.icon_zan_press);
        }else {
            view.setImageResource(R.mipmap.icon_zan_normal);
        }


        LinearLayout renzheData =  helper.getView(R.id.ll_root) ;
        // A new listener is set on every bind and captures this model, so a recycled row always
        // opens the comment it currently shows.
        renzheData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JumpUtils.goDanCommentDetail(mContext,model);
            }
        });
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.ll_like);
    }

    /**
     * Flips isOpen and rebinds every row.
     */
    public void setShowData() {
        isOpen = !isOpen;
        notifyDataSetChanged();
    }
}
