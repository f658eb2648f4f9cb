/*
 * Builds search and follow requests for a search screen. Each public method fills a new HashMap of
 * parameters, then passes the matching apiServer call and an anonymous BaseObserver to
 * addDisposable, and the observer reports back through SearchAllView. indexSearch and the two- and
 * three-argument indexSearch2 forms all call the same indexSearch endpoint and differ only in
 * which parameters the caller controls. The one-argument indexSearch2 calls a separate endpoint
 * whose data is typed SearchData2. Search data reaches the view through onSearchSuccess, follow
 * data through onActFollowSuccess, and every failure through showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.SearchData;
import com.book.weaponRead.bean.SearchData2;
import com.book.weaponRead.presenter.view.SearchAllView;

import java.util.HashMap;
import java.util.Map;

public class SearchAllPresenter extends BasePresenter<SearchAllView> {

    public SearchAllPresenter(SearchAllView baseView) {
        super(baseView);
    }

    /**
     * All four values come from the caller and go out unchanged. With page 2 and size 20, the
     * request carries exactly those numbers, and nothing here checks them for range or null.
     */
    public void indexSearch(String searchKey, String type, int page, final int size) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("searchKey", searchKey);
        params.put("type", type);
        params.put("page", page);
        params.put("size", size);

        addDisposable(apiServer.indexSearch(params),
                new BaseObserver<SearchData>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<SearchData> baseModel) {
                        baseView.onSearchSuccess(baseModel.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        // Error text reaches showError only when a view is attached.
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * Fixed-shape search: the caller supplies only the key and a page value, and this method sets
     * the type list and a page size of 10.
     */
    public void indexSearch2(int totalElements, String searchKey) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("searchKey", searchKey);
        // A fixed comma-separated list of content types, so one request covers every category in
        // the list.
        params.put("type", "audio,ebook,abook,,live,video,bar,post,organ,experts");
        
        // The first argument is sent as the page parameter as it is, so a caller passing 3
        // requests page 3 with size 10.
        params.put("page", totalElements);
        params.put("size", 10);
        addDisposable(apiServer.indexSearch(params),
                new BaseObserver<SearchData>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<SearchData> baseModel) {
                        baseView.onSearchSuccess(baseModel.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * Same request as the two-argument form, except that the caller supplies the type string, for
     * example a single category to narrow the results.
     */
    public void indexSearch2(int totalElements, String searchKey, String searchType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("searchKey", searchKey);
        params.put("type", searchType);
        params.put("page", totalElements);
        params.put("size", 10);
        addDisposable(apiServer.indexSearch(params),
                new BaseObserver<SearchData>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<SearchData> baseModel) {
                        baseView.onSearchSuccess(baseModel.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * Sends only the search key, to the separate indexSearch2 endpoint, with no paging or type.
     * The response data is typed SearchData2 rather than SearchData.
     */
    public void indexSearch2(String searchKey) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("searchKey", searchKey);
        addDisposable(apiServer.indexSearch2(params),
                new BaseObserver<SearchData2>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<SearchData2> baseModel) {
                        baseView.onSearchSuccess(baseModel.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }
    /**
     * Follow request: targetId, flag and targetType go to the server unchanged, and the untyped
     * response data is handed to the view.
     */
    public void actFollow(String targetId, int flag, String targetType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("flag", flag);
        params.put("targetType", targetType);
        addDisposable(apiServer.actFollow(params),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        baseView.onActFollowSuccess(baseModel.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }
}
