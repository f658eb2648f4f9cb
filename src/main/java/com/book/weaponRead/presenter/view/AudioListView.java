/*
 * Declares callbacks for an audio list screen: a paged EBookData result or its error message, a
 * plain list of EbookBean items, and a list of CategoryData. Both the paged and the plain-list
 * results carry EbookBean-based data.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;

import java.util.List;

public interface AudioListView extends BaseView {

    void onGetAudioPageSuccess(EBookData data);

    void onGetAudioError(String msg);

    void onGetAudioListSuccess(List<EbookBean> list);

    void onCategorySuccess(List<CategoryData> list);
}
