/*
 * Backs the personal-center screen. Each method pairs one apiServer call with a BaseObserver and
 * passes both to addDisposable, and the observer forwards the result or the error text to the
 * MineView. The methods share only the inherited baseView and apiServer, so they can be called in
 * any order. Depending on the method, the view receives either the whole BaseModel or only its
 * data.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.presenter.view.MineView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePresenter extends BasePresenter<MineView> {

    public MinePresenter(MineView baseView) {
        super(baseView);
    }

    /**
     * Sends an empty parameter map. The view receives the entire BaseModel rather than its data,
     * so the view itself has to read the payload out of it.
     */
    public void getUserIndex(){
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.userIndex(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onUserSuccess(o);
            }

            @Override
            public void onError(String msg) {
                if ( baseView!= null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    /**
     * The payload reaches the view as a raw List through an unchecked cast, so a data value that
     * is not a list would throw a ClassCastException inside onSuccess.
     */
    public void userReadRecords(){
        HashMap<String, Object> map = new HashMap<>();
        addDisposable(apiServer.userReadRecords(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onGetLastSuccess((List) o.getData());
            }

            @Override
            public void onError(String msg) {
                if ( baseView!= null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    /**
     * 退出登录
     * */
    public void goLogout() {
        addDisposable(apiServer.logout(), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.onLogoutSuccess(o);

            }

            @Override
            public void onError(String msg) {
                if ( baseView!= null) {
                    baseView.showError(msg);
                }
            }
        });

    }
    /**
     * The given type is the only parameter, and the view receives the response data as a String.
     */
    public void getGateway(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        addDisposable(apiServer.getGateway(map), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> o) {
                baseView.onGetSuccess(o.getData());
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
