/*
 * Declares callbacks for editing a profile, each taking a full BaseModel: loaded UserData, the
 * update result, and an upload result whose data is a String.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.UserData;

public interface UpdateUserView extends BaseView {
    void onUserSuccess(BaseModel<UserData> model);

    void onUpdateSuccess(BaseModel<Object> model);

    void onUploadSuccess(BaseModel<String> model);
}
