/*
 * Binds each entry in a vote list to a row with the player name, the entry name, the vote count,
 * and a vote button. The button's text and background show whether the user already voted. Taps on
 * the button reach the host through the item-child click listener; the host changes the entry's
 * voted state and then calls setVote to redraw that row.
 */
package com.book.weaponRead.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.WorksBean;

public class VoteJoinAdapter extends BGARecyclerViewAdapter<WorksBean> {

    public VoteJoinAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_vote_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WorksBean model) {
        helper.setText(R.id.tv_author, model.getPlayerName());
        helper.setText(R.id.tv_title, model.getItemName());
        // The txt_vote string resource is filled with the vote count and then parsed as HTML, so
        // markup in the resource styles the number.
        helper.setText(R.id.tv_num, Html.fromHtml(mContext.getResources().getString(R.string.txt_vote, model.getVotes())));
        TextView tv_vote = helper.getTextView(R.id.tv_vote);
        if (model.isVoted()) {
            tv_vote.setText("已投票");
            tv_vote.setBackgroundResource(R.mipmap.btn_vote_normal);
        } else {
            tv_vote.setText("投票");
            tv_vote.setBackgroundResource(R.mipmap.btn_vote_press);
        }

    }

    /**
     * Redraws only the row at pos, which rereads isVoted and getVotes from its bean. The bean must
     * be updated before this call.
     */
    public void setVote(int pos) {
        notifyItemChanged(pos);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.tv_vote);
    }
}
