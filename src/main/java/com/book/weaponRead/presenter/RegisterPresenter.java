/*
 * Presenter for sign-up. The view calls sendValidateSms first to get a code, then register with
 * the mobile number, that code and a password. Each step reports to its own pair of callbacks in
 * RegisterView. No state is kept here, so the code the user typed must be passed into register.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;

import java.util.HashMap;

/**
 * @desc: 注册P
 */
public class RegisterPresenter extends BasePresenter<RegisterPresenter.RegisterView> {

    public RegisterPresenter(RegisterView baseView) {
        super(baseView);
    }

    /**
     * validateType is fixed to "register", so codes requested here are always for sign-up.
     */
    public void sendValidateSms(String mobile) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("validateType", "register");
        addDisposable(apiServer.sendValidateSms(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The payload is cast to String, so a non-text reply throws ClassCastException in
                // the handler.
                baseView.onSendSmsSuccess((String) baseModel.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onSendSmsError(msg);
                }
            }
        });
    }

    /**
     * Sends mobile, password and code under those key names. The order of the arguments is not the
     * order they are stored in the map.
     */
    public void register(String mobile, String code, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("code", code);
        // On success the whole BaseModel reaches the view, not just its data, so the view can read
        // every field of the reply.
        addDisposable(apiServer.register(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ((RegisterView) baseView).onRegisterSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onRegisterError(msg);
                }
            }
        });
    }

    public interface RegisterView extends BaseView {
        void onSendSmsSuccess(String result);

        void onSendSmsError(String msg);

        void onRegisterSuccess(BaseModel<Object> result);

        void onRegisterError(String msg);
    }
}
