/*
 * Binds EbookBean items into item_bookcase_book rows with cover, title, author and floor.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.utils.ImageUtil;

public class BookcaseBookAdapter extends BGARecyclerViewAdapter<EbookBean> {

    public BookcaseBookAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_bookcase_book);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EbookBean model) {
        ImageUtil.loadImage(model.getCover(), helper.getImageView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getName());
        helper.setText(R.id.tv_author, model.getAuthor());
        // The floor value gets the 层 suffix, so floor 3 displays "3层".
        helper.setText(R.id.tv_floor, model.getFloor() + "层");
    }
}
