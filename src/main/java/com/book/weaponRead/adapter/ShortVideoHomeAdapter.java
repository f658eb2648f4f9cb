/*
 * Binds ExpertListBean items into the item_short_video_home row. The item's image is loaded
 * through ImageUtil into iv_img and its title is put into tv_title, with no per-item state or
 * branching.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.ExpertListBean;
import com.book.weaponRead.utils.ImageUtil;

public class ShortVideoHomeAdapter extends BGARecyclerViewAdapter<ExpertListBean> {


    public ShortVideoHomeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_short_video_home);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ExpertListBean model) {
        ImageView view = (ImageView) helper.getView(R.id.iv_img);
        ImageUtil.loadImage(model.image,view);
        helper.setText(R.id.tv_title, model.title);
    }

}
