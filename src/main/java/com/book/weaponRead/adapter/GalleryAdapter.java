/*
 * Binds gallery entries to rows of a caller-chosen layout, reading case fields when type is 1 and
 * picture fields when type is 2.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.GalleryBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.SelectableRoundedImageView;

public class GalleryAdapter extends BGARecyclerViewAdapter<GalleryBean> {
    /**
     * Fixed at construction; any value other than 1 or 2 leaves every row unbound.
     */
    private int type;

    public GalleryAdapter(RecyclerView recyclerView, int layoutResId, int type) {
        super(recyclerView, layoutResId);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GalleryBean model) {
        if (1 == type) {
            // Type 1 casts iv_img to SelectableRoundedImageView, so the layout given with type 1
            // must use that view.
            SelectableRoundedImageView imageView = (SelectableRoundedImageView) helper.getView(R.id.iv_img);
            helper.setText(R.id.tv_name, model.getCaseName());
            ImageUtil.loadImage(model.getCaseImg(), imageView);
        } else if (2 == type) {
            helper.setText(R.id.tv_name, model.getPicName());
            ImageUtil.loadImage(model.getPicUrl(), (ImageView) helper.getView(R.id.iv_img));
        }
    }

}
