/*
 * Declares callbacks for a notice screen: a NoticeData page or its error, and an untyped save
 * result.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.NoticeData;

public interface NoticeView extends BaseView {

    void onMessageSuccess(NoticeData data);

    void onMessageError(String msg);

    void onSaveSuccess(Object data);
}
