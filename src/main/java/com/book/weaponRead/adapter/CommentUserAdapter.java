/*
 * Binds CommentBean items into compact comment rows, by default item_comment_user, showing avatar,
 * time, user name and content.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.utils.ImageUtil;

public class CommentUserAdapter extends BGARecyclerViewAdapter<CommentBean> {
    private boolean isOpen = false;

    public CommentUserAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_comment_user);
    }

    /**
     * The supplied layout must contain iv_head, tv_time, tv_author and tv_content, since fillData
     * looks up each of them.
     */
    public CommentUserAdapter(RecyclerView recyclerView, int lay) {
        super(recyclerView, lay);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommentBean model) {
        // The avatar uses the user-image loader rather than the general image loader.
        ImageUtil.loadImageUser(model.getUserImg(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_time, model.getDateTime());
        helper.setText(R.id.tv_author, model.getUserName());
        helper.setText(R.id.tv_content, model.getContent());
    }

    /**
     * Toggles isOpen and calls notifyDataSetChanged, so every visible row is bound again.
     */
    public void setShowData() {
        isOpen = !isOpen;
        notifyDataSetChanged();
    }
}
