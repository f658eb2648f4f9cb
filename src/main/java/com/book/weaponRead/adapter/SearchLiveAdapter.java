/*
 * Binds SearchBean search results into a row showing a cover image, an author avatar, a status
 * label with its time text and the title and author. The status label and time are delegated to
 * StaticUtil.setStatus, which also gets the context and the whole bean. The second constructor
 * takes another row layout, which must still contain every view ID that fillData looks up.
 */
package com.book.weaponRead.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.StaticUtil;

public class SearchLiveAdapter extends BGARecyclerViewAdapter<SearchBean> {

    public SearchLiveAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_live);
    }

    public SearchLiveAdapter(RecyclerView recyclerView, int layout) {
        super(recyclerView, layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SearchBean model) {
        ImageUtil.loadImage(model.getImg(), (ImageView)helper.getView(R.id.iv_img));
        ImageUtil.loadImageUser(model.getAuthorImg(), (ImageView)helper.getView(R.id.iv_head));
        StaticUtil.setStatus(mContext, model.getStatus(), (TextView) helper.getView(R.id.tv_order),helper.getTextView(R.id.tv_time),model);
        // Html.fromHtml turns any markup in the name and author into styled text instead of
        // showing the tags literally.
        helper.setText(R.id.tv_title, Html.fromHtml(model.getName()));
        helper.setText(R.id.tv_name, Html.fromHtml(model.getAuthor()));
    }

}
