/*
 * Binds new titles into horizontal rows. The one-argument constructor uses item_book_h4, while the
 * two-argument one uses item_audio_h4 and stores a type that selects audio or e-book fields.
 */
package com.book.weaponRead.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.utils.ImageUtil;

public class NewBookHAdapter extends BGARecyclerViewAdapter<EbookBean> {

    /**
     * Stays 0 with the one-argument constructor, which sends every bind to the e-book branch.
     */
    private int type;

    public NewBookHAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_book_h4);
    }

    public NewBookHAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView, R.layout.item_audio_h4);
        this.type = type;
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EbookBean model) {
        // A null bean leaves the row as it was.
        if (model != null) {
            // Type 2 shows iv_type with the audiobook badge and reads the audio name, image and
            // description. Any other type, including 0, hides iv_type, shows the book badge and
            // reads the e-book fields.
            if (2 == type) {
                helper.setVisibility(R.id.iv_type, View.VISIBLE);
                helper.setImageResource(R.id.iv_type_tip, R.mipmap.logo_audiobook);
                ImageUtil.loadImage(model.getAudioImg(), helper.getImageView(R.id.iv_img));
                helper.setText(R.id.tv_title, model.getAudioName());
                helper.setText(R.id.tv_author, model.getAuthor());
                helper.setText(R.id.tv_desc, model.getAudioDesc());
            } else {
                helper.setVisibility(R.id.iv_type, View.GONE);
                helper.setImageResource(R.id.iv_type_tip, R.mipmap.logo_book);
                ImageUtil.loadImage(model.getEbookImg(), helper.getImageView(R.id.iv_img));
                helper.setText(R.id.tv_title, model.getEbookName());
                helper.setText(R.id.tv_author, model.getAuthor());
                helper.setText(R.id.tv_desc, model.getEbookDesc());
            }
        }

    }
}
