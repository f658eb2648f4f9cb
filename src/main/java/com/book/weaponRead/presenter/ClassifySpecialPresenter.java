/*
 * Asks for the categories under one topic and hands them to the view's onCategorySuccess; a
 * failure goes to showError. Each call makes one request and keeps no state.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.presenter.view.ClassifySpecialView;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the categories of a topic's items (bookTopic/getTopicCateList).
 */
public class ClassifySpecialPresenter extends BasePresenter<ClassifySpecialView> {
    public ClassifySpecialPresenter(ClassifySpecialView baseView) {
        super(baseView);
    }

    public void getTopicCateList(String topicId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("topicId", topicId);
        // The request goes to apiServer.getItemCateList with only topicId in the map. The reply is
        // cast unchecked to List<CategoryData>.
        addDisposable(apiServer.getItemCateList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onCategorySuccess((List<CategoryData>) o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
