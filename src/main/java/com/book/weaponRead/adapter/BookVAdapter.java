/*
 * Binds EbookBean items into item_book_v rows with cover, title, author and description. It
 * chooses between two sets of bean fields by the type given at construction.
 */
package com.book.weaponRead.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.utils.ImageUtil;

public class BookVAdapter extends BGARecyclerViewAdapter<EbookBean> {

    /**
     * 0 unless the two-argument constructor is used; only 2 selects the cover, name and
     * description fields.
     */
    private int type;

    public BookVAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_book_v);
    }

    public BookVAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView, R.layout.item_book_v);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EbookBean model) {
        if (2 == type) {
            ImageUtil.loadImage(model.getCover(), helper.getImageView(R.id.iv_img));
            helper.setText(R.id.tv_title, model.getName());
            helper.setText(R.id.tv_author, model.getAuthor());
            helper.setText(R.id.tv_desc, model.getDescription());
        } else {
            ImageUtil.loadImage(model.getEbookImg(), helper.getImageView(R.id.iv_img));
            helper.setText(R.id.tv_title, model.getEbookName());
            helper.setText(R.id.tv_author, model.getAuthor());
            helper.setText(R.id.tv_desc, model.getEbookDesc());
            // The price is still formatted after the view is hidden, so showing it later needs
            // only a visibility change.
            helper.setVisibility(R.id.tv_price, View.GONE);
            // txt_price is a format resource filled with the bean's price.
            helper.setText(R.id.tv_price, mContext.getString(R.string.txt_price, model.getPrice()));
        }
    }
}
