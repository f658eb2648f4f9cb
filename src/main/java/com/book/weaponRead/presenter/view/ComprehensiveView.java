/*
 * Declares callbacks for a combined post feed: an ArticleData page, bar data as BaData rather than
 * the single BaBean that BarPostView receives, an error message, and a like result.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BaData;

public interface ComprehensiveView extends BaseView {

     void onGetPostSuccess(ArticleData data);

     void onGetPostBarSuccess(BaData data);

     void onGetPostError(String msg);

     void onLikeSuccess();

}
