/*
 * Binds SearchBean results into video rows showing a cover image, a title and an author. The title
 * and author pass through Html.fromHtml, so any markup in them shows as styled text. The second
 * constructor takes another layout, which still needs the iv_img, tv_title and tv_author IDs.
 */
package com.book.weaponRead.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.utils.ImageUtil;

public class SearchVideoAdapter extends BGARecyclerViewAdapter<SearchBean> {

    public SearchVideoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_search_video);
    }

    public SearchVideoAdapter(RecyclerView recyclerView, int layout) {
        super(recyclerView, layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SearchBean model) {
        ImageUtil.loadImage(model.getImg(), (ImageView)helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, Html.fromHtml(model.getName()));
        helper.setText(R.id.tv_author, Html.fromHtml(model.getAuthor()));
    }

}
