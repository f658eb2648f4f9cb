/*
 * Binds each ArticleBean to an item_notice2 row, showing only the article title and its creation
 * date; no images or click targets are set up here.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.ArticleBean;

public class NoticeAdapter2 extends BGARecyclerViewAdapter<ArticleBean> {

    public NoticeAdapter2(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_notice2);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArticleBean model) {
        helper.setText(R.id.tv_title,model.getArticleTitle());
        helper.setText(R.id.tv_date,model.getCreateDate());
    }
}
