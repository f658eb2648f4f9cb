/*
 * Fetches one page of questions for a category and hands it to the view. getIssuePage packs the
 * page number, a fixed page size and the category id into a parameter map and sends it through
 * apiServer. Its observer forwards the result to onGetIssuePageSuccess, or the error text to
 * onGetError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.IssueData;

import java.util.HashMap;
import java.util.List;

public class AnswerListPresenter extends BasePresenter<AnswerListPresenter.AnswerListView> {
    public AnswerListPresenter(AnswerListView baseView) {
        super(baseView);
    }

    /**
     * For page 2 and category "c1" the map is {page=2, limit="10", categoryId=c1}. page is boxed
     * to an Integer, while limit is the String "10".
     */
    public void getIssuePage(int page, String categoryId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("categoryId", categoryId);
        addDisposable(apiServer.getIssuePage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // A payload of any other type than IssueData makes this cast throw
                // ClassCastException; a null payload reaches the view as null.
                baseView.onGetIssuePageSuccess((IssueData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetError(errorMsg);
                }
            }
        });
    }

    public interface AnswerListView extends BaseView {
        void onGetIssuePageSuccess(IssueData data);

        void onGetError(String msg);

        void onCategorySuccess(List<CategoryData> list);
    }
}
