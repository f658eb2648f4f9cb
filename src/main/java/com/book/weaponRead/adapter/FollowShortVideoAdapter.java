/*
 * Binds followed short videos to item_expert rows, showing only a cover image in iv_img and the
 * target name in tv_name. Other views in the layout are left as inflated.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.FollowBean;
import com.book.weaponRead.utils.ImageUtil;

public class FollowShortVideoAdapter extends BGARecyclerViewAdapter<FollowBean> {
    public FollowShortVideoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_expert);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FollowBean model) {
        ImageUtil.loadImage(model.getTargetImg(),(ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name,model.getTargetName());
    }
}
