/*
 * Binds EbookBean items into item_book_h2 rows that show only a cover and a title. Which bean
 * fields are read depends on the type given at construction.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.utils.ImageUtil;

public class BookHAdapter2 extends BGARecyclerViewAdapter<EbookBean> {

    /**
     * Stays 0 when the one-argument constructor is used, which selects the ebook fields.
     */
    private int type;

    public BookHAdapter2(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_book_h2);
    }

    public BookHAdapter2(RecyclerView recyclerView, int type) {
        super(recyclerView, R.layout.item_book_h2);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EbookBean model) {
        if (model != null) {
            // Type 2 reads cover and name; every other type reads ebookImg and ebookName, so one
            // bean class serves two record shapes.
            if (2 == type) {
                ImageUtil.loadImage(model.getCover(), helper.getImageView(R.id.iv_img));
                helper.setText(R.id.tv_title, model.getName());
            } else {
                ImageUtil.loadImage(model.getEbookImg(), helper.getImageView(R.id.iv_img));
                helper.setText(R.id.tv_title, model.getEbookName());
            }
        }
    }
}
