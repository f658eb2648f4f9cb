/*
 * Shows search results in a caller-given layout as an HTML-parsed name and an image loaded into a
 * SelectableRoundedImageView.
 */
package com.book.weaponRead.adapter;

import android.text.Html;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.SelectableRoundedImageView;

public class SearchGalleryAdapter extends BGARecyclerViewAdapter<SearchBean> {

    private int type;

    public SearchGalleryAdapter(RecyclerView recyclerView, int reSource, int type) {
        super(recyclerView, reSource);
        this.type = type;
    }


    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, SearchBean model) {
        // The cast requires the layout's iv_img to be a SelectableRoundedImageView; any other view
        // class throws ClassCastException when a row is bound.
        SelectableRoundedImageView iv = (SelectableRoundedImageView) helper.getView(R.id.iv_img);
        helper.setText(R.id.tv_name, Html.fromHtml(model.getName()));
        ImageUtil.loadImage(model.getImg(), iv);
    }
}
