/*
 * Fetches category lists and pages of company records, and posts follow actions. Each public
 * method builds a HashMap of request parameters and passes the matching apiServer call, with a
 * BaseObserver, to addDisposable. Results are routed to the ExpertListView held as baseView.
 * Category and follow failures go to showError, while the three company-page overloads report
 * through onCompanyPageError, so the view can handle paging failures on their own.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.CompanyData;

import java.util.HashMap;
import java.util.List;

public class ExpertListPresenter extends BasePresenter<ExpertListPresenter.ExpertListView> {

    /**
     * Hands the view to BasePresenter; the callbacks below read it back as baseView.
     */
    public ExpertListPresenter(ExpertListView baseView) {
        super(baseView);
    }

    /**
     * Requests categories filtered by type, and casts the response data to List<CategoryData>
     * before it reaches the view's onSuccess.
     */
    public void getCategoryList(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        addDisposable(apiServer.getCategoryList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onSuccess((List<CategoryData>) o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }

    /**
     * Narrowest company-page query: only companyType and page go into the map, so the name and
     * recommendFlag keys are absent rather than empty.
     */
    public void getCompanyPage(int page, String companyType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyType", companyType);
        map.put("page", page);
        addDisposable(apiServer.getCompanyPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onCompanyPageSuccess((CompanyData) o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.onCompanyPageError(msg);
            }
        });
    }

    /**
     * Same endpoint, with the search text sent under the key name plus recommendFlag; a null
     * argument still becomes a map entry whose value is null, since HashMap accepts null values.
     */
    public void getCompanyPage(int page, String companyType, String content, String recommendFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyType", companyType);
        map.put("page", page);
        map.put("name", content);
        map.put("recommendFlag", recommendFlag);
        addDisposable(apiServer.getCompanyPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onCompanyPageSuccess((CompanyData) o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.onCompanyPageError(msg);
            }
        });
    }

    /**
     * Filters by categoryId instead of companyType; all three overloads share onCompanyPageSuccess
     * and onCompanyPageError, so the view cannot tell which query produced a page.
     */
    public void getCompanyPage(int page, String categoryId, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("categoryId", categoryId);
        map.put("name", content);
        addDisposable(apiServer.getCompanyPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onCompanyPageSuccess((CompanyData) o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.onCompanyPageError(msg);
            }
        });
    }

    /**
     * Sends a follow action on targetId of the given targetType, with flag forwarded unchanged as
     * an int; the untyped response data goes straight to onActFollowSuccess.
     */
    public void actFollow(String targetId, int flag, String targetType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        map.put("flag", flag);
        map.put("targetType", targetType);
        addDisposable(apiServer.actFollow(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onActFollowSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Callbacks the screen implements; showError comes from BaseView and carries category and
     * follow failures.
     */
    public interface ExpertListView extends BaseView {
        void onSuccess(List<CategoryData> lists);

        void onCompanyPageSuccess(CompanyData data);

        void onCompanyPageError(String msg);

        void onActFollowSuccess(Object data);

    }
}
