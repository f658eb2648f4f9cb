/*
 * Declares login callbacks: SMS sending success or error as a String, a login result as a full
 * BaseModel of LoginData, and an SDK login result as a String.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.LoginData;

public interface LoginView extends BaseView {
    void onSendSmsSuccess(String msg);

    void onSendSmsError(String msg);

    void onLoginSuccess(BaseModel<LoginData> model);

    void onSDKLoginSuccess(String msg);
}
