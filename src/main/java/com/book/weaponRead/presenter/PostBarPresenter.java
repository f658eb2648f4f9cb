/*
 * Pages the list of post bars, with or without a recommendFlag, and toggles following a bar. Both
 * paging overloads report to the same two callbacks, so the view cannot tell from a result which
 * overload produced it. Follow results go to onActFollowSuccess and follow failures go to
 * showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.BaData;
import com.book.weaponRead.presenter.view.PostBarView;

import java.util.HashMap;
import java.util.Map;

public class PostBarPresenter extends BasePresenter<PostBarView> {


    public PostBarPresenter(PostBarView baseView) {
        super(baseView);
    }

    public void getPostBarPage(int page) {
        // limit is fixed at the int 10 and no recommendFlag key is sent, which is the only
        // difference from the two-argument overload.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 10);
        addDisposable(apiServer.getPostBarPage(map), new BaseObserver<BaData>(baseView) {
            @Override
            public void onSuccess(BaseModel<BaData> o) {
                baseView.onGetPostBarSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onGetPostBarError(msg);
                }
            }
        });
    }
    public void getPostBarPage(int page,String recommendFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 10);
        // recommendFlag is passed as given, so a null value still becomes a null map entry.
        map.put("recommendFlag", recommendFlag);
        addDisposable(apiServer.getPostBarPage(map), new BaseObserver<BaData>(baseView) {
            @Override
            public void onSuccess(BaseModel<BaData> o) {
                baseView.onGetPostBarSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onGetPostBarError(msg);
                }
            }
        });
    }
    public void actFollow(String targetId, int flag, String targetType) {
        HashMap<String, Object> map = new HashMap<>();
        // The identifier is always sent under targetId, unlike MyFollowPresenter.actFollow, which
        // uses targetCode for the ZYABOOK and ZYEBOOK types.
        map.put("targetId", targetId);
        map.put("flag", flag);
        map.put("targetType", targetType);
        addDisposable(apiServer.actFollow(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.onActFollowSuccess(o.getData());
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
