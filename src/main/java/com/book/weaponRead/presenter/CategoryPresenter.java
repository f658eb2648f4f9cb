/*
 * Loads the category list for one type and hands it to the view's onSuccess; errors go through
 * showError. A screen uses this presenter by implementing the nested CategoryView. Nothing is kept
 * between calls.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CategoryData;

import java.util.HashMap;
import java.util.List;

public class CategoryPresenter extends BasePresenter<CategoryPresenter.CategoryView> {
    public CategoryPresenter(CategoryView baseView) {
        super(baseView);
    }

    public void getCategoryList(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        // Makes the same getCategoryList request as BookListPresenter and HomePresenter. Only the
        // callback that receives the result differs.
        addDisposable(apiServer.getCategoryList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess((List<CategoryData>) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public interface CategoryView extends BaseView {
        void onSuccess(List<CategoryData> list);
    }
}
