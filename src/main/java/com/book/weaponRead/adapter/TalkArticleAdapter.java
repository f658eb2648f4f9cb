/*
 * Binds ArticleBean entries into article rows. The author avatar goes through
 * ImageUtil.loadImageUser. The title, author, update date, comment count and follow count are
 * written as text.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.utils.ImageUtil;

public class TalkArticleAdapter extends BGARecyclerViewAdapter<ArticleBean> {

    public TalkArticleAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_talk_article);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArticleBean model) {
        ImageUtil.loadImageUser(model.getAuthorImg(),(ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_title,model.getArticleName());
        helper.setText(R.id.tv_author,model.getAuthor());
        helper.setText(R.id.tv_time,model.getUpdateDate());
        // The counts are numbers turned into text with String.valueOf, so a comment count of 7
        // shows "7".
        helper.setText(R.id.tv_comment_num,String.valueOf(model.getCommentNum()));
        helper.setText(R.id.tv_like_num,String.valueOf(model.getFollowNum()));
    }

}
