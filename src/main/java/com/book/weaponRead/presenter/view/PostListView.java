/*
 * Declares callbacks for an article list: banners, article results, and an error message.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BannerData;

import java.util.List;

public interface PostListView extends BaseView {

    void onBannerSuccess(List<BannerData> data);

    /**
     * Overloaded by parameter type: passing ArticleData, the paged wrapper, selects this one, and
     * passing a List<ArticleBean> selects the next.
     */
    void onGetArticlePageSuccess(ArticleData data);

    void onGetArticlePageSuccess(List<ArticleBean> list);

    void onGetArticleError(String msg);
}
