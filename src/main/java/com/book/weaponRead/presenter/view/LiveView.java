/*
 * Declares callbacks for a live list screen: a LiveData page or its error message, an untyped save
 * result, and a CategoryData list.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.LiveData;

import java.util.List;

public interface LiveView extends BaseView {
    void onGetLivePageSuccess(LiveData data);

    void onGetLiveError(String msg);

    void onSaveAppSuccess(Object data);

    void onCategorySuccess(List<CategoryData> list);
}
