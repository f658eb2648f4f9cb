/*
 * Binds book-like search results into item_search_book2 with a cover, an HTML-parsed title and
 * author, and a small type badge. The badge comes from the adapter-wide type given at
 * construction, not from each item's own type, so every row in one adapter shows the same badge.
 */
package com.book.weaponRead.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.utils.ImageUtil;

public class SearchBookAdapter extends BGARecyclerViewAdapter<SearchBean> {

    /**
     * This field is null when the adapter is built with the one-argument constructor, which makes
     * every badge the book logo.
     */
    private String type;

    public SearchBookAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_search_book2);
    }

    public SearchBookAdapter(RecyclerView recyclerView, String type) {
        super(recyclerView, R.layout.item_search_book2);
        this.type = type;
    }


    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, SearchBean model) {
        ImageUtil.loadImage(model.getImg(), helper.getImageView(R.id.iv_img));
        helper.setText(R.id.tv_title, Html.fromHtml(model.getName()));
        helper.setText(R.id.tv_author, Html.fromHtml(model.getAuthor()));

        ImageView ivType = helper.getImageView(R.id.iv_type);
        // Set back to visible on each bind because recycled rows reuse the view.
        ivType.setVisibility(View.VISIBLE);
        // The equality test is called on the constant, so a null type falls through to the book
        // logo without throwing.
        if(ParamContent.AUDIO.equals(type)){
            ivType.setImageResource(R.mipmap.logo_audio_tip);
        }else if(ParamContent.ABOOK.equals(type)){
            ivType.setImageResource(R.mipmap.logo_audiobook);
        }else{
            ivType.setImageResource(R.mipmap.logo_book);
        }


    }

}
