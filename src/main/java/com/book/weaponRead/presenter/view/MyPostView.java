/*
 * Declares callbacks for listing the user's own posts: an ArticleData page, an error message, and
 * a like result.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.ArticleData;

public interface MyPostView extends BaseView {

     void onGetPostSuccess(ArticleData data);

     void onGetPostError(String msg);

     void onLikeSuccess();
}
