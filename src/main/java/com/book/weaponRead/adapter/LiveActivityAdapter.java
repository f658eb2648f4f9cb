/*
 * Binds live-activity entries into item_live_activity rows with cover, source name and a time line
 * that depends on status. changeStatus sets one entry's hasApp flag and rebinds only that row.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.LiveBean;
import com.book.weaponRead.utils.ImageUtil;

public class LiveActivityAdapter extends BGARecyclerViewAdapter<LiveBean> {

    public LiveActivityAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_live_activity);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LiveBean model) {
        ImageUtil.loadImage(model.getSourceImg(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getSourceName());

        int status = model.getStatus();
        // Status 1 shows a fixed live-now label; 0 and every other value show getLiveTime(), so 1
        // is the only distinct case.
        if (status == 0) {
            helper.setText(R.id.tv_time, model.getLiveTime());
        } else if (1 == status) {
            helper.setText(R.id.tv_time, "直播中");
        } else {
            helper.setText(R.id.tv_time, model.getLiveTime());
        }
    }

    /**
     * pos must be a valid index into getData(); notifyItemChanged then reruns fillData for that
     * row alone.
     */
    public void changeStatus(int pos) {
        getData().get(pos).setHasApp(true);
        notifyItemChanged(pos);
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }
}
