/*
 * Declares callbacks for a post bar list: a BaData result or its error, and a follow result.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.BaData;

public interface PostBarView extends BaseView {

     void onGetPostBarSuccess(BaData data);

     void onGetPostBarError(String msg);

    void onActFollowSuccess(Object data);
}
