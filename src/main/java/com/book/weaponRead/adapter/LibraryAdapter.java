/*
 * Binds library entries into vertical item_book_v rows, filling cover, name, description and
 * author from the bean's library fields.
 */
package com.book.weaponRead.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.utils.ImageUtil;

public class LibraryAdapter  extends BGARecyclerViewAdapter<EbookBean> {


    public LibraryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_book_v);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EbookBean model) {

        ImageUtil.loadImage(model.getLibraryImg(),  helper.getImageView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getLibraryName());
        helper.setText(R.id.tv_desc, model.getLibraryInfo());
        helper.setText(R.id.tv_author, model.getAuthor());
        // This adapter never shows a price, so tv_price is set to GONE on every bind, which also
        // collapses its space.
        helper.setVisibility(R.id.tv_price,View.GONE);
    }
}
