/*
 * Handles login for a LoginView: login by password or SMS code, sending the login SMS code, and
 * SDK login by user id. Each method sends its map through apiServer with a BaseObserver registered
 * by addDisposable. The SMS and SDK results are cast to String before they reach the view, while
 * goLogin hands over the whole BaseModel. SMS failures use onSendSmsError and the others use
 * showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.presenter.view.LoginView;

import java.util.HashMap;

/**
 * Login by password or SMS code, and the SDK login from an external link.
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    /**
     * The screen passes the password AES-encrypted, or the SMS code with an empty password.
     */
    public void goLogin(String mobile, String password, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("code", code);
        // The org-key entry is read from BaseContent.orgKey at call time and sent with each
        // password or code login, alongside the mobile, password and code.
        map.put("org-key", BaseContent.orgKey);
        addDisposable(apiServer.goLogin(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onLoginSuccess(baseModel);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void sendValidateSms(String mobile) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // validateType is fixed to "login", so this method only requests login codes.
        map.put("validateType", "login");
        addDisposable(apiServer.sendValidateSms(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The String cast is checked at runtime, so a non-string data value throws
                // ClassCastException here.
                baseView.onSendSmsSuccess((String) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onSendSmsError(errorMsg);
                }
            }
        });
    }

    public void login(String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        addDisposable(apiServer.login(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The view receives only the data, cast to String, not the whole BaseModel as
                // goLogin passes.
                baseView.onSDKLoginSuccess((String) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
