/*
 * Declares callbacks for a follow list: a FollowData page or its error, a downloaded File or its
 * error, and the results of follow and like actions.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.FollowData;

import java.io.File;

public interface MyFollowView extends BaseView {

     void onFileSuccess(File data);

     void onFileError(String msg);

     void onFollowSuccess(FollowData data);

     void onFollowError(String msg);

     void onActFollowSuccess(Object data);

     void onLikeSuccess();
}
