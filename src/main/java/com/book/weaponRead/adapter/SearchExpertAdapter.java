/*
 * Binds search results into item_search_expert with a title and one of two image views. Items
 * typed "post" or "bar" are drawn into iv_head and all others into iv_img. The unused view is
 * hidden on each bind, so only one image shows, even in a recycled row.
 */
package com.book.weaponRead.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.utils.ImageUtil;

public class SearchExpertAdapter extends BGARecyclerViewAdapter<SearchBean> {


    public SearchExpertAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_search_expert);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, SearchBean model) {
        if("post".equals(model.getType()) || "bar".equals(model.getType())) {
            helper.setVisibility(R.id.iv_head,View.VISIBLE);
            helper.setVisibility(R.id.iv_img,View.GONE);
            ImageUtil.loadImage(model.getImg(),(ImageView)helper.getView(R.id.iv_head));
        }else{
            helper.setVisibility(R.id.iv_head,View.GONE);
            helper.setVisibility(R.id.iv_img,View.VISIBLE);
            ImageView civ=(ImageView)helper.getView(R.id.iv_img);
            ImageUtil.loadImage(model.getImg(),civ);
        }

        helper.setText(R.id.tv_title, Html.fromHtml(model.getName()));
    }
}
