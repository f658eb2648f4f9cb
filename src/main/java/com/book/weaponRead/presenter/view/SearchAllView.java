/*
 * Declares search callbacks: onSearchSuccess is overloaded, so passing SearchData or SearchData2
 * selects the body, plus a follow result.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.SearchData;
import com.book.weaponRead.bean.SearchData2;

public interface SearchAllView extends BaseView {
    void onSearchSuccess(SearchData data);

    void onSearchSuccess(SearchData2 data);

    void onActFollowSuccess(Object data);
}
