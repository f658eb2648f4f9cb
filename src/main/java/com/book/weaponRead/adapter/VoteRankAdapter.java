package com.book.weaponRead.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.WorksBean;

/**
 * Binds ranked vote entries to rows. The top three rows show a medal image and later rows show a
 * number, followed by the entry name, the player name and the vote count. The rank comes only from
 * the list position, so entries must be supplied already sorted.
 */
public class VoteRankAdapter extends BGARecyclerViewAdapter<WorksBean> {

    public VoteRankAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_vote_rank);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WorksBean model) {
        ImageView iv_no = helper.getImageView(R.id.iv_no);
        TextView tv_no = helper.getTextView(R.id.tv_no);
        // Every branch sets the visibility of both rank views, so a recycled row that once held a
        // top-three slot switches back correctly. For example, position 5 hides the image and
        // shows "6".
        if (position == 0) {
            iv_no.setVisibility(View.VISIBLE);
            tv_no.setVisibility(View.GONE);
            iv_no.setImageResource(R.mipmap.logo_one);
        } else if (1 == position) {
            iv_no.setVisibility(View.VISIBLE);
            tv_no.setVisibility(View.GONE);
            iv_no.setImageResource(R.mipmap.logo_two);
        } else if (2 == position) {
            iv_no.setVisibility(View.VISIBLE);
            tv_no.setVisibility(View.GONE);
            iv_no.setImageResource(R.mipmap.logo_three);
        } else {
            iv_no.setVisibility(View.GONE);
            tv_no.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_no, String.valueOf(position + 1));
        }
        helper.setText(R.id.tv_name, model.getName());
        helper.setText(R.id.tv_author, model.getPlayerName());
        // The vote count gets a fixed suffix; for example, a voteNum of 42 shows "42票".
        helper.setText(R.id.tv_num, model.getVoteNum()+"票");
    }
}
