/*
 * Declares callbacks for an ebook list screen: a paged EBookData result or its error message, a
 * plain EbookBean list, and a CategoryData list.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;

import java.util.List;

public interface BookListView extends BaseView {
    void onGetEbookPageSuccess(EBookData data);

    void onGetEbookError(String msg);

    void onGetEbookListSuccess(List<EbookBean> list);

    void onCategorySuccess(List<CategoryData> list);
}
