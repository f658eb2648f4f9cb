/*
 * Shows ranked StatisticsReadBean rows in a caller-chosen layout with cover, title, one-based rank
 * and author.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.StatisticsReadBean;
import com.book.weaponRead.utils.ImageUtil;

public class BookRankAdapter extends BGARecyclerViewAdapter<StatisticsReadBean> {

    private int type;

    /**
     * layId sets the row layout. It must hold tv_name when type is 2 and tv_author otherwise.
     */
    public BookRankAdapter(RecyclerView recyclerView, int type, int layId) {
        super(recyclerView, layId);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StatisticsReadBean model) {
        ImageUtil.loadImage(model.getImg(), helper.getImageView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getName());
        // The rank is position plus one, so the third row (position 2) shows 3.
        helper.setText(R.id.tv_no, String.valueOf(position + 1));

        // The types differ only in which view receives the author.
        if (2 == type) {
            helper.setText(R.id.tv_name, model.getAuthor());
        } else {
            helper.setText(R.id.tv_author, model.getAuthor());
        }
    }
}
