/*
 * Declares callbacks for a post detail screen: the ArticleBean itself, comment pages and their
 * error, and the results of saving, liking and following.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.CommentData;

public interface PostDetailsView extends BaseView {

     void onPostSuccess(ArticleBean data);

     void onCommentSuccess(CommentData data);

     void onCommentError(String msg);

     void onSaveSuccess(Object data);

     void onLikeSuccess();

    void onActFollowSuccess(Object data);
}
