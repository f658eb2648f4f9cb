/*
 * Fills each activity row with its name, its date text after a fixed time label, and its cover
 * image loaded through ImageUtil.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.ActivityBean;
import com.book.weaponRead.utils.ImageUtil;

public class ActivityListAdapter extends BGARecyclerViewAdapter<ActivityBean> {

    public ActivityListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_activity_list);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int m, ActivityBean model) {
        helper.setText(R.id.tv_title, model.getActivityName());
        // The bean's date string is shown as given, with no formatting applied.
        helper.setText(R.id.tv_desc, "时间："+model.getDateTime());
        ImageUtil.loadImage(model.getActivityImg(), (ImageView) helper.getView(R.id.iv_img));
    }
}
