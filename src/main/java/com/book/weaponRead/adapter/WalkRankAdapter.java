/*
 * Binds a step-count ranking to rows. The top three rows show a medal image and later rows show a
 * number, followed by the user's avatar, name and step count. The avatar is loaded through
 * loadImageUser rather than loadImage. Rank comes only from the list position, so users must be
 * supplied in ranked order.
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
import com.book.weaponRead.utils.ImageUtil;

public class WalkRankAdapter extends BGARecyclerViewAdapter<WorksBean> {

    public WalkRankAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_walk_rank);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WorksBean model) {
        ImageView iv_no = helper.getImageView(R.id.iv_no);
        TextView tv_no = helper.getTextView(R.id.tv_no);
        // Both rank views get their visibility set in each branch, so recycled rows show the right
        // one. For example, position 3 hides the medal and shows "4".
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
        ImageUtil.loadImageUser(model.getUserImg(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, model.getUserName());
        // The step count is turned into text by string concatenation; for example, 8000 shows
        // "8000".
        helper.setText(R.id.tv_num, ""+model.getSteps());
    }
}
