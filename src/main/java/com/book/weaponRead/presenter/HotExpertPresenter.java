/*
 * Loads banners, recommended companies and related videos for a HotExpertView, and sends follow or
 * unfollow actions. Each method builds a HashMap of request parameters and passes the matching
 * apiServer call, with an anonymous BaseObserver, to addDisposable. On success the observer casts
 * the response data to the type the view expects and calls the matching view method. On error the
 * message goes to showError or to a request-specific error callback, and only when baseView is not
 * null. The methods share only the view and the inherited apiServer, so they can be called in any
 * order.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.CompanyData;
import com.book.weaponRead.bean.VideoData;

import java.util.HashMap;
import java.util.List;

/**
 * The famous-readers page.
 */
public class HotExpertPresenter extends BasePresenter<HotExpertPresenter.HotExpertView> {
    public HotExpertPresenter(HotExpertView baseView) {
        super(baseView);
    }

    public void bannerList(String showFlag) {
        // Only this request uses a String-valued map. showFlag is stored as given; since HashMap
        // accepts null values, a null argument becomes a null entry.
        HashMap<String, String> map = new HashMap<>();
        map.put("showFlag", showFlag);
        addDisposable(apiServer.bannerList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The cast to List<BannerData> is unchecked, so only the list itself is checked
                // here. An element of another type fails later, when the view reads it.
                baseView.onBannerSuccess((List<BannerData>) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void getCompanyPage(int page, String companyType, String recommendFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyType", companyType);
        // page is boxed to an Integer in the Object-valued map, so page 2 is stored as the number
        // 2, not the string "2".
        map.put("page", page);
        map.put("recommendFlag", recommendFlag);
        addDisposable(apiServer.getCompanyPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onCompanyPageSuccess((CompanyData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    // Company-page failures get their own callback, so the view can tell them
                    // apart from banner and follow errors, which use showError.
                    baseView.onCompanyPageError(errorMsg);
                }
            }
        });
    }

    /**
     * The readers' videos (热门领读).
     */
    public void videoGetPage(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The page size is fixed at ten and sent as the string "10". recommendType is always
        // "related".
        map.put("limit", "10");
        map.put("recommendType", "related");
        addDisposable(apiServer.videoGetPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetVideoSuccess((VideoData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetVideoError(errorMsg);
                }
            }
        });
    }

    public void actFollow(String targetId, int flag, String targetType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        map.put("flag", flag);
        map.put("targetType", targetType);
        addDisposable(apiServer.actFollow(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onActFollowSuccess(baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public interface HotExpertView extends BaseView {
        void onBannerSuccess(List<BannerData> list);

        void onCompanyPageSuccess(CompanyData data);

        void onCompanyPageError(String msg);

        void onGetVideoSuccess(VideoData data);

        void onGetVideoError(String msg);

        void onActFollowSuccess(Object data);
    }
}
