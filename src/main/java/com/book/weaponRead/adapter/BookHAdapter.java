/*
 * Binds EbookBean items to a book row, by default item_book_h3 or the layout given to the second
 * constructor, showing cover, name, author and a fixed book type icon.
 */
package com.book.weaponRead.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.utils.ImageUtil;

public class BookHAdapter extends BGARecyclerViewAdapter<EbookBean> {
    public BookHAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_book_h3);
    }

    /**
     * The supplied layout must contain iv_img, tv_title, tv_author and iv_type, since fillData
     * looks up each of them.
     */
    public BookHAdapter(RecyclerView recyclerView, int lay) {
        super(recyclerView, lay);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EbookBean model) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (model != null) {
            ImageUtil.loadImage(model.getEbookImg(), helper.getImageView(R.id.iv_img));
            helper.setText(R.id.tv_title, model.getEbookName());
            helper.setText(R.id.tv_author, model.getAuthor());
            //列表类型
            helper.setVisibility(R.id.iv_type, View.VISIBLE);
            helper.setImageResource(R.id.iv_type, R.mipmap.logo_book);
        }
    }
}
