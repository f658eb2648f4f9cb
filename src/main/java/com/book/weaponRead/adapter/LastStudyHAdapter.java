/*
 * Lists recently studied items horizontally with cover and name. A badge on iv_type tells e-books
 * from audiobooks by comparing the bean's type with ParamContent's EBOOK and ABOOK constants.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.utils.ImageUtil;

public class LastStudyHAdapter extends BGARecyclerViewAdapter<EbookBean> {


    public LastStudyHAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_book_h3);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EbookBean model) {
        // A null bean leaves the row exactly as it was bound before.
        if (model != null) {
            // Only these two types set the badge; for any other type, iv_type keeps the image it
            // already had.
            if (ParamContent.EBOOK.equals(model.getType())) {
                helper.setImageResource(R.id.iv_type, R.mipmap.logo_book);
            } else if (ParamContent.ABOOK.equals(model.getType())) {
                helper.setImageResource(R.id.iv_type, R.mipmap.logo_audiobook);
            }
            ImageUtil.loadImage(model.getImg(), helper.getImageView(R.id.iv_img));
            helper.setText(R.id.tv_title, model.getName());
        }
    }
}
