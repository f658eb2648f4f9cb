/*
 * Binds each VideoBean to an item_organ_class row: the video name, a line formatted from the
 * name_num string resource, and the cover image loaded into iv_head.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.utils.ImageUtil;

public class OrganClassAdapter extends BGARecyclerViewAdapter<VideoBean> {
    public OrganClassAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_organ_class);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VideoBean model) {
        helper.setText(R.id.tv_name,model.getVideoName());
        // The two arguments fill name_num's placeholders in order, teacher name first, then source
        // count.
        helper.setText(R.id.tv_num,mContext.getString(R.string.name_num,model.getTeacherName(),model.getSourceNum()));
        ImageUtil.loadImage(model.getVideoImg(),helper.getImageView(R.id.iv_head));
    }
}
