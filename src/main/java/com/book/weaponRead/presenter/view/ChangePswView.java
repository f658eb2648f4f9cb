/*
 * Declares callbacks for changing a password: the full BaseModel response of the change, and the
 * success or error of sending an SMS code.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseView;

public interface ChangePswView extends BaseView {
    void onChangeSuccess(BaseModel<Object> model);

    void onSendSmsSuccess(Object data);

    void onSendSmsError(String msg);
}
