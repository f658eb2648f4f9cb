/*
 * Shows exhibit search results in item_exhibit as an image with an HTML-parsed title and author.
 */
package com.book.weaponRead.adapter;

import android.text.Html;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.utils.ImageUtil;

public class SearchExhibitAdapter extends BGARecyclerViewAdapter<SearchBean> {


    public SearchExhibitAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_exhibit);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, SearchBean model) {
        // A null item returns before binding, so that row's recycled views keep whatever they last
        // showed.
        if (model == null) {
            return;
        }
        ImageUtil.loadImage(model.getImg(), helper.getImageView(R.id.iv_img));
        helper.setText(R.id.tv_title, Html.fromHtml(model.getName()));
        helper.setText(R.id.tv_author, Html.fromHtml(model.getAuthor()));
    }
}
