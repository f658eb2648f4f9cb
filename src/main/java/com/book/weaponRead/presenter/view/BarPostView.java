/*
 * Declares callbacks for a post bar's posts: an ArticleData page, the bar's own BaBean details, an
 * error message, and the results of liking and following.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BaBean;

public interface BarPostView extends BaseView {

     void onGetPostSuccess(ArticleData data);

     void onGetPostBarSuccess(BaBean data);

     void onGetPostError(String msg);

     void onLikeSuccess();

    void onActFollowSuccess(Object data);
}
