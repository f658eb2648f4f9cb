/*
 * Callback that hands a loaded category list to its view; ClassifySpecialActivity implements it to
 * fill its category row.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CategoryData;

import java.util.List;

public interface ClassifySpecialView extends BaseView {
    void onCategorySuccess(List<CategoryData> list);
}
