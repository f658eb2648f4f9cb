/*
 * Fills each item_article_top row with only the post title from its ArticleBean. No image or other
 * field is bound.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.ArticleBean;

public class TopArticleAdapter extends BGARecyclerViewAdapter<ArticleBean> {


    public TopArticleAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_article_top);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArticleBean model) {
        helper.setText(R.id.tv_title,model.getPostTitle());
    }

}
