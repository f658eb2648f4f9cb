/*
 * Binds followed information items to item_info_1 rows. Each row shows the title, the item's date
 * time in tv_author and its update date in tv_date, plus a cover image only when a URL is present.
 */
package com.book.weaponRead.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.FollowBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.SelectableRoundedImageView;

public class FollowInfoAdapter extends BGARecyclerViewAdapter<FollowBean> {
    public FollowInfoAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FollowBean model) {
        helper.setText(R.id.tv_title, model.getTargetName());
        helper.setText(R.id.tv_author, model.getDateTime());
        helper.setText(R.id.tv_date, model.getUpdateDate());
        SelectableRoundedImageView ivImg = (SelectableRoundedImageView) helper.getView(R.id.iv_img);
        // A null or empty URL hides the image with GONE; otherwise the image is made visible again
        // in case a recycled row had hidden it.
        if (model.getTargetImg() != null && !"".equals(model.getTargetImg())) {
            ivImg.setVisibility(View.VISIBLE);
            ImageUtil.loadImage(model.getTargetImg(), ivImg);
        } else {
            ivImg.setVisibility(View.GONE);
        }
    }

    /**
     * The constructor passes no layout, and every row reports item_info_1 here; the base adapter
     * uses this value as the layout to inflate.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.item_info_1;

    }
}
