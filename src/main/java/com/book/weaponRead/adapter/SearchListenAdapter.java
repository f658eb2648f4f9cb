/*
 * Binds listening search results into item_listen_v: a cover with 5dp rounded corners, an
 * HTML-parsed title and author, and the info text shown as plain text.
 */
package com.book.weaponRead.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.utils.ImageUtil;

public class SearchListenAdapter extends BGARecyclerViewAdapter<SearchBean> {


    public SearchListenAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_listen_v);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, SearchBean model) {
        // dp2px converts the 5dp corner radius into pixels for the current screen density.
        ImageUtil.loadRoundedImage(model.getImg(), helper.getImageView(R.id.iv_img), SizeUtils.dp2px(5));

        helper.setText(R.id.tv_title, Html.fromHtml(model.getName()));
        // The info text is set without Html.fromHtml, so any markup in it shows as typed.
        helper.setText(R.id.tv_desc, model.getInfo());
        helper.getTextView(R.id.tv_time);
        TextView tv_author=helper.getTextView(R.id.tv_author);
        tv_author.setText(Html.fromHtml(model.getAuthor()));
        // Set visible on each bind so recycled rows show the author too.
        tv_author.setVisibility(View.VISIBLE);
    }


}
