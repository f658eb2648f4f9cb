/*
 * Loads the user's comments one page at a time and passes the CommentData page to MyCommentView,
 * or the error text to onCommentError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.presenter.view.MyCommentView;

import java.util.HashMap;
import java.util.Map;

public class MyCommentPresenter extends BasePresenter<MyCommentView> {


    public MyCommentPresenter(MyCommentView baseView) {
        super(baseView);
    }

    public void getCommentPage(int page) {
        HashMap<String, Object> map = new HashMap<>();
        // mine is sent as the boolean true and page is the caller's page number. No limit is sent,
        // so the page size is not set by this request.
        map.put("mine", true);
        map.put("page", page);
        addDisposable(apiServer.getCommentPage(map), new BaseObserver<CommentData>(baseView) {
            @Override
            public void onSuccess(BaseModel<CommentData> o) {
                baseView.onCommentSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onCommentError(msg);
                }
            }
        });
    }

}
