/*
 * Declares callbacks for a class list: a ClassListData result or an error message.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.ClassListData;

public interface ClassListView extends BaseView {
    void onSourceSuccess(ClassListData data);

    void onSourceError(String msg);
}
