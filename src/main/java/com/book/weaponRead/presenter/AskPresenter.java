/*
 * Loads question categories and submits a new question. getCategoryList hands the category list to
 * onCategorySuccess, and issueSave hands the response data to onSaveSuccess. A failure in either
 * goes to showError from BaseView.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CategoryData;

import java.util.HashMap;
import java.util.List;

public class AskPresenter extends BasePresenter<AskPresenter.AskView> {
    public AskPresenter(AskView baseView) {
        super(baseView);
    }

    public void getCategoryList(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        addDisposable(apiServer.getCategoryList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The cast to List<CategoryData> is unchecked, so the elements are not checked
                // here. A wrong element type fails only when the view reads an element, and a null
                // payload reaches the view as null.
                baseView.onCategorySuccess((List<CategoryData>) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * categoryId, title and content are sent as given, with no checks here, so empty or null
     * values go into the map unchanged.
     */
    public void issueSave(String categoryId, String title, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("title", title);
        map.put("content", content);
        addDisposable(apiServer.issueSave(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSaveSuccess(baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public interface AskView extends BaseView {
        void onCategorySuccess(List<CategoryData> list);

        void onSaveSuccess(Object data);
    }
}
