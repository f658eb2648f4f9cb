/*
 * Binds ranked videos to rows showing the cover, the title and a rank number. The rank comes only
 * from the row position, so the data list must already be in rank order.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.StatisticsReadBean;
import com.book.weaponRead.utils.ImageUtil;

public class VideoRankAdapter extends BGARecyclerViewAdapter<StatisticsReadBean> {

    public VideoRankAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_video_rank);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StatisticsReadBean model) {
        ImageUtil.loadImage(model.getImg(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getName());
        // Positions start at zero, so the rank is shifted by one: position 0 shows "1" and
        // position 9 shows "10".
        helper.setText(R.id.tv_no, String.valueOf(position+1));
    }
}
