/*
 * Binds each book entry to one row of a vertical list: cover image, title, author, description,
 * and a small badge chosen by the entry's type. The BGA base adapter calls fillData for each row
 * it shows, using the data list that the host sets on it.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.utils.ImageUtil;

public class TopicDetailsAdapter extends BGARecyclerViewAdapter<EbookBean> {

    public TopicDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_book_v);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EbookBean model) {
        ImageUtil.loadImage(model.getImg(), helper.getImageView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getName());
        helper.setText(R.id.tv_author, model.getAuthor());
        helper.setText(R.id.tv_desc, model.getInfo());
        // Only an exact match with ParamContent.ABOOK gets the audiobook badge. Every other type,
        // null included, gets the plain book badge. Calling equals on the constant keeps a null
        // type from throwing.
        if (ParamContent.ABOOK.equals(model.getType())) {
            helper.setImageResource(R.id.iv_type, R.mipmap.logo_audiobook);
        } else {
            helper.setImageResource(R.id.iv_type, R.mipmap.logo_book);
        }

    }

}
