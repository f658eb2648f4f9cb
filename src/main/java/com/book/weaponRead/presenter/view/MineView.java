/*
 * Declares callbacks for the user's own page: the full BaseModel of UserData, the BaseModel
 * returned by logout, a recent EbookBean list, and a plain String result.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.UserData;

import java.util.List;

public interface MineView extends BaseView {

    void onUserSuccess(BaseModel<UserData> model);

    void onLogoutSuccess(BaseModel<Object> model);

    void onGetLastSuccess(List<EbookBean> list);

    void onGetSuccess(String string);
}
