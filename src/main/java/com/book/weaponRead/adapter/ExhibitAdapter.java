/*
 * Binds CompanyBean items to item_exhibit rows, showing the goods image, goods name and goods
 * info.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.utils.ImageUtil;

public class ExhibitAdapter extends BGARecyclerViewAdapter<CompanyBean> {
    public ExhibitAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_exhibit);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CompanyBean model) {
        // A null item skips all binding, so the row keeps whatever a recycled view last held.
        if (model != null) {
            ImageUtil.loadImage(model.getGoodsImg(), helper.getImageView(R.id.iv_img));
            helper.setText(R.id.tv_title, model.getGoodsName());
            // The goods info fills the tv_author slot of the layout.
            helper.setText(R.id.tv_author, model.getGoodsInfo());
        }
    }
}
