/*
 * Binds ranked works to rows of item_eaasy_rank. The first three positions show a medal image in
 * iv_no instead of a number, and later positions show their 1-based rank in tv_no. Every row also
 * shows the work's name, author and vote count.
 */
package com.book.weaponRead.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.WorksBean;

public class EssayRankAdapter extends BGARecyclerViewAdapter<WorksBean> {
    public EssayRankAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_eaasy_rank);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WorksBean model) {
        ImageView ivIcon = helper.getImageView(R.id.iv_no);
        TextView tvNo = helper.getTextView(R.id.tv_no);
        // Each branch sets the visibility of both iv_no and tv_no, because a recycled row may last
        // have been bound to the other kind of rank.
        if (position == 0) {
            ivIcon.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            ivIcon.setImageResource(R.mipmap.logo_one);
        } else if (1 == position) {
            ivIcon.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            ivIcon.setImageResource(R.mipmap.logo_two);
        } else if (2 == position) {
            ivIcon.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            ivIcon.setImageResource(R.mipmap.logo_three);
        } else {
            ivIcon.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
            // The rank is 1-based, so position 3 shows "4".
            helper.setText(R.id.tv_no, String.valueOf(position + 1));
        }
        helper.setText(R.id.tv_name, model.getName());
        helper.setText(R.id.tv_author, model.getAuthor());
        // The vote count gets the 票 suffix, so 12 becomes "12票".
        helper.setText(R.id.tv_num, model.getVoteNum() + "票");
    }
}
