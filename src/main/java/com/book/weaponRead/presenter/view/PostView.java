/*
 * Declares callbacks for a post feed with a separate pinned-top channel: normal and top posts each
 * have their own ArticleData success and String error callbacks, plus a like result.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.ArticleData;

public interface PostView extends BaseView {
    void onGetPostSuccess(ArticleData data);

    void onGetPostError(String msg);

    void onGetPostTopSuccess(ArticleData data);

    void onGetPostTopError(String msg);

    void onLikeSuccess();
}
