/*
 * Declares callbacks for listing the user's own comments: a CommentData page or an error message.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CommentData;

public interface MyCommentView extends BaseView {

     void onCommentError(String msg);

     void onCommentSuccess(CommentData data);
}
