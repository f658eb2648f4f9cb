/*
 * Fills item_book_all_rank rows with StatisticsReadBean data: cover, title, an HTML-rendered
 * description, author and a rank number derived from the adapter position. The first three
 * positions each get their own rank text colour, and every later position shares one colour.
 */
package com.book.weaponRead.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.StatisticsReadBean;
import com.book.weaponRead.utils.ImageUtil;

public class BookAllRankAdapter extends BGARecyclerViewAdapter<StatisticsReadBean> {
    public BookAllRankAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_book_all_rank);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StatisticsReadBean model) {
        ImageUtil.loadImage(model.getImg(), helper.getImageView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getName());
        // When info is null, tv_desc is cleared.
        if (model.getInfo() != null) {
            // Info is parsed as HTML, so markup in it is rendered as styled text rather than shown
            // literally.
            helper.setText(R.id.tv_desc, Html.fromHtml(model.getInfo()));
        } else {
            helper.setText(R.id.tv_desc, "");
        }
        helper.setText(R.id.tv_author, model.getAuthor());

        ImageView view = helper.getImageView(R.id.iv_no);
        TextView viewTv = helper.getTextView(R.id.tv_no);
        // The image badge is always hidden and the text rank always shown, so only the numeric
        // rank appears in this list.
        view.setVisibility(View.GONE);
        viewTv.setVisibility(View.VISIBLE);
        // Colour depends on position, not on any bean field, so the list must already be in rank
        // order.
        if (position == 0) {
            viewTv.setTextColor(mContext.getResources().getColor(R.color.color_FE6565));
        } else if (1 == position) {
            viewTv.setTextColor(mContext.getResources().getColor(R.color.color_FFB467));
        } else if (2 == position) {
            viewTv.setTextColor(mContext.getResources().getColor(R.color.color_5396E4));
        } else {
            viewTv.setTextColor(mContext.getResources().getColor(R.color.color_858587));
        }
        // Ranks are one-based: position 0 shows 1 and position 3 shows 4.
        viewTv.setText(String.valueOf(position + 1));
    }
}
