/*
 * Binds the sources of a live entry, LiveInfo.SourcesBean, into item_live_chapter rows with cover,
 * source name and a status label.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.LiveInfo;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.StaticUtil;

public class LiveListAdapter extends BGARecyclerViewAdapter<LiveInfo.SourcesBean> {

    public LiveListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_live_chapter);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LiveInfo.SourcesBean model) {
        ImageUtil.loadImage(model.getSourceImg(), (ImageView) helper.getView(R.id.iv_img));
        // This StaticUtil.setStatus overload takes no Context and only one text view, tv_status,
        // together with the source bean.
        StaticUtil.setStatus(model.getStatus(), helper.getTextView(R.id.tv_status), model);
        helper.setText(R.id.tv_title, model.getSourceName());
    }
}
