/*
 * Presenter for article listings and banners. Every method builds a parameter map, sends one
 * apiServer request via addDisposable, and passes the result to a PostListView callback. Four
 * overloads of getArticlePage call the same endpoint and the same callbacks; they differ only in
 * which filters go into the map. So whichever request answers last decides what the view shows,
 * and overlapping calls are not told apart. getItemList also reports through the article
 * callbacks, but with a plain List instead of ArticleData.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.presenter.view.PostListView;

import java.util.HashMap;
import java.util.List;

/**
 * 列表P
 */
public class PostListPresenter extends BasePresenter<PostListView> {

    public PostListPresenter(PostListView baseView) {
        super(baseView);
    }

    /**
     * 获取文摘
     */
    public void getItemList(String topicId) {
        // The topic id is sent together with a fixed sourceType, so this call only ever asks for
        // article items of that topic.
        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);
        params.put("sourceType", ParamContent.ARTICLE);
        // Uses the getItemList3 endpoint. The success handler passes a raw List to the List
        // overload of onGetArticlePageSuccess, not the ArticleData one the paging methods use.
        addDisposable(apiServer.getItemList3(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ((PostListView) baseView).onGetArticlePageSuccess((List) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onGetArticleError(msg);
                }
            }
        });
    }

    /**
     * 获取文章列表
     */
    public void getArticlePage(int page) {
        // Always filters to articleType "notice", with ten items per page sent as a string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", "10");
        params.put("articleType", "notice");
        addDisposable(apiServer.getArticlePage(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetArticlePageSuccess((ArticleData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onGetArticleError(msg);
                }
            }
        });
    }

    /**
     * 通过分类ID获取文章列表
     */
    public void getArticlePage(int page, String categoryId) {
        // Filters by category only, with no articleType, so every type in that category can come
        // back.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", "10");
        params.put("categoryId", categoryId);
        addDisposable(apiServer.getArticlePage(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetArticlePageSuccess((ArticleData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onGetArticleError(msg);
                }
            }
        });
    }

    /**
     * Searches by title and type together. A null argument is still put into the map under its
     * key.
     */
    public void getArticlePage(int page, String articleTitle, String articleType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", "10");
        params.put("articleTitle", articleTitle);
        params.put("articleType", articleType);
        addDisposable(apiServer.getArticlePage(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetArticlePageSuccess((ArticleData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onGetArticleError(msg);
                }
            }
        });
    }

    /**
     * 按来源ID分页获取文章列表
     */
    public void getArticlePage(int page, int limit, String sourceId, String articleType) {
        // The only overload where the caller picks the page size, sent as an int. For example page
        // 3 with limit 20 sends page=3, limit=20.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("sourceId", sourceId);
        params.put("articleType", articleType);
        addDisposable(apiServer.getArticlePage(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetArticlePageSuccess((ArticleData) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onGetArticleError(msg);
                }
            }
        });
    }

    /**
     * Uses a String-valued map, unlike the other methods, so showFlag is the only parameter and
     * must already be text.
     */
    public void bannerList(String showFlag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("showFlag", showFlag);
        addDisposable(apiServer.bannerList(params), new BaseObserver(baseView) {
            // The banner list arrives as a raw List. Its element type is not checked until the
            // view uses the items.
            @Override
            public void onSuccess(BaseModel baseModel) {
                ((PostListView) baseView).onBannerSuccess((List) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                // Banner failures go to the general showError, not the article error callback, so
                // a banner failure does not trigger the article list's error handling.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
