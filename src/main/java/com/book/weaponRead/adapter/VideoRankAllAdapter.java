/*
 * Binds the full video ranking: cover, title, author, and a rank number whose colour marks the top
 * three. The rank comes only from the list position, so the list must arrive in rank order.
 */
package com.book.weaponRead.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.StatisticsReadBean;
import com.book.weaponRead.utils.ImageUtil;

public class VideoRankAllAdapter extends BGARecyclerViewAdapter<StatisticsReadBean> {

    public VideoRankAllAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_video_all_rank);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StatisticsReadBean model) {
        ImageUtil.loadImage(model.getImg(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getName());
        helper.setText(R.id.tv_author, model.getAuthor());
        ImageView iv_no = helper.getImageView(R.id.iv_no);
        TextView tv_no = helper.getTextView(R.id.tv_no);

        // Here the image badge is hidden and the text rank is shown on every bind. Setting both
        // each time keeps recycled rows consistent, whatever the layout's defaults are.
        iv_no.setVisibility(View.GONE);
        tv_no.setVisibility(View.VISIBLE);
        // Positions 0, 1 and 2 each get their own colour, and every later position shares one
        // grey. For example, position 4 shows "5" in the shared grey.
        if (position == 0) {
            tv_no.setTextColor(mContext.getResources().getColor(R.color.color_FE6565));
        } else if (1 == position) {
            tv_no.setTextColor(mContext.getResources().getColor(R.color.color_FFB467));
        } else if (2 == position) {
            tv_no.setTextColor(mContext.getResources().getColor(R.color.color_5396E4));
        } else {
            tv_no.setTextColor(mContext.getResources().getColor(R.color.color_858587));

        }
        tv_no.setText(String.valueOf(position + 1));
    }
}
