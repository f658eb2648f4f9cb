/*
 * Shows each reply (ReplyBean) in item_reply_user as one line of text. The line is the
 * reply_content string resource filled with the replier's name and the reply content, then parsed
 * as HTML so markup from both the template and the values is rendered.
 */
package com.book.weaponRead.adapter;

import android.text.Html;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.ReplyBean;

public class ReplyUserAdapter extends BGARecyclerViewAdapter<ReplyBean> {

    public ReplyUserAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_reply_user);
    }


    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, ReplyBean model) {
        helper.setText(R.id.tv_content,Html.fromHtml(mContext.getString(R.string.reply_content,model.getReplyUserName(),model.getContent())));
    }
}
