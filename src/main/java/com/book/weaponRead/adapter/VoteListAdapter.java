/*
 * Binds each entry in a vote list to a row with the entry name, the vote count, and a vote button
 * that shows whether the user already voted. The player name is shown only for STUDY and TOPIC
 * activities. Taps on the vote button go to the host as item-child clicks, and the host calls
 * setVote to redraw a single row after changing its bean.
 */
package com.book.weaponRead.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.WorksBean;

public class VoteListAdapter extends BGARecyclerViewAdapter<WorksBean> {

    public VoteListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_vote_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WorksBean model) {
        // Visibility is set in both branches, so a recycled row from another activity type does
        // not keep its old state. The name text is still set below even when it is hidden.
        if (ParamContent.STUDY.equals(model.getActivityType()) || ParamContent.TOPIC.equals(model.getActivityType())) {
            helper.setVisibility(R.id.tv_author, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_author, View.GONE);
        }
        helper.setText(R.id.tv_author, model.getPlayerName());
        helper.setText(R.id.tv_title, model.getItemName());
        // The vote count is put into the txt_vote format string, and the result is parsed as HTML
        // so that markup in the resource shows as styling.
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
     * Triggers fillData again for the row at pos only. The entry's voted flag and count must
     * already hold their new values.
     */
    public void setVote(int pos) {
        notifyItemChanged(pos);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // tv_vote taps go to the host's item-child click listener instead of counting as a tap on
        // the whole row.
        helper.setItemChildClickListener(R.id.tv_vote);
    }
}
