/*
 * Requests a reset SMS code and posts password changes. All three password methods call the same
 * apiServer.forgetPassword endpoint and differ only in which keys they put in the map. Each
 * password call answers onChangeSuccess with the whole BaseModel and reports errors through
 * showError. forgetPassword2 carries the SMS code, which sendValidateSms asks to be sent for the
 * "forgetPassword" purpose.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.presenter.view.ChangePswView;

import java.util.HashMap;

/**
 * Password change and reset. Passwords arrive AES-encrypted from the screen.
 */
public class ChangePswPresenter extends BasePresenter<ChangePswView> {
    public ChangePswPresenter(ChangePswView baseView) {
        super(baseView);
    }

    public void sendValidateSms(String mobile) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // validateType is fixed, so this presenter only ever asks for codes of this one kind.
        map.put("validateType", "forgetPassword");
        addDisposable(apiServer.sendValidateSms(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The data is passed on uncast, so the view decides how to read it. Errors go to
                // onSendSmsError, a separate route from the showError that the password calls use.
                baseView.onSendSmsSuccess(baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onSendSmsError(errorMsg);
                }
            }
        });
    }

    /**
     * Sends only mobile and the new password, with no old password and no code.
     */
    public void forgetPassword(String mobile, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        addDisposable(apiServer.forgetPassword(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The whole BaseModel goes to the view, not just its data, so the screen can read
                // the reply's other fields too.
                baseView.onChangeSuccess(baseModel);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Adds an oldPassword key next to the new password. The endpoint and callbacks are the same as
     * in the two-argument overload.
     */
    public void forgetPassword(String mobile, String oldPassword, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("oldPassword", oldPassword);
        map.put("password", password);
        addDisposable(apiServer.forgetPassword(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onChangeSuccess(baseModel);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Reset with an SMS code.
     */
    public void forgetPassword2(String mobile, String code, String password) {
        // The code key is what sets this request apart from the two forgetPassword overloads,
        // although all three use apiServer.forgetPassword.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        addDisposable(apiServer.forgetPassword(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onChangeSuccess(baseModel);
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
