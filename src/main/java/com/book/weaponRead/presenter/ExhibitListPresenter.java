/*
 * Lists exhibit goods: the categories for a type, and pages of goods filtered by a category pair,
 * by company or by name. All three goods methods call apiServer.companyGoods with a limit of "10"
 * and different filter keys. They all report through onGetSuccess and onGetError, so the view has
 * to track which filter produced a page. Category lists are reported separately through
 * onCategorySuccess.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.CompanyData;

import java.util.HashMap;
import java.util.List;

public class ExhibitListPresenter extends BasePresenter<ExhibitListPresenter.ExhibitListView> {
    public ExhibitListPresenter(ExhibitListView baseView) {
        super(baseView);
    }

    public void getCategoryList(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        addDisposable(apiServer.getCategoryList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The cast to List<CategoryData> is unchecked: element types are not verified
                // here, so a wrong element type only fails later, where an element is read.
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
     * Filters by the first and second category ids, sent as category1Id and category2Id.
     */
    public void companyGoods(int page, String firstCateId, String lastCateId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("category1Id", firstCateId);
        map.put("category2Id", lastCateId);
        addDisposable(apiServer.companyGoods(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetSuccess((CompanyData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetError(errorMsg);
                }
            }
        });
    }

    /**
     * This method has the same parameter types as companyGoods(int, String), so Java would not
     * accept it as another overload under that name. It filters by companyId.
     */
    public void companyGoods2(int page,String companyId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("companyId", companyId);
        addDisposable(apiServer.companyGoods(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetSuccess((CompanyData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetError(errorMsg);
                }
            }
        });
    }

    /**
     * Searches by goodsName. A call with two arguments picks this overload over the three-argument
     * category one.
     */
    public void companyGoods(int page,String goodsName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("goodsName", goodsName);
        addDisposable(apiServer.companyGoods(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetSuccess((CompanyData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetError(errorMsg);
                }
            }
        });
    }

    //-----------------------MvpView---------------------------

    public interface ExhibitListView extends BaseView {
        void onGetSuccess(CompanyData data);

        void onGetError(String errorMsg);

        /**
         * Receives the unchecked list built in getCategoryList.
         */
        void onCategorySuccess(List<CategoryData> data);
    }
}
