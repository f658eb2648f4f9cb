/*
 * Declares callbacks for editing a post: an upload result wrapped in BaseModel with String data,
 * loaded VoteBean details, and the untyped result of posting.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.VoteBean;

public interface EditPostView extends BaseView {

     void onUploadSuccess(BaseModel<String> model);

     void onGetDetailsSuccess(VoteBean data);

     void onPostSuccess(Object data);

}
