/*
 * Loads one organization's details by id and toggles following it. Results go through the nested
 * OrganDetailsView, and both failure paths use showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CompanyBean;

import java.util.HashMap;
import java.util.Map;

public class OrganDetailsPresenter extends BasePresenter<OrganDetailsPresenter.OrganDetailsView> {


    public OrganDetailsPresenter(OrganDetailsView baseView) {
        super(baseView);
    }

    public void getCompany(String id) {
        HashMap<String, Object> map = new HashMap<>();
        // The id is the only parameter, and the returned CompanyBean goes unchanged to
        // onGetCompanySuccess.
        map.put("id", id);
        addDisposable(apiServer.getCompany(map), new BaseObserver<CompanyBean>(baseView) {
            @Override
            public void onSuccess(BaseModel<CompanyBean> o) {
                baseView.onGetCompanySuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * The identifier is always sent under targetId, whatever targetType is, and the untyped
     * response data goes to onActFollowSuccess.
     */
    public void actFollow(String targetId, int flag, String targetType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        map.put("flag", flag);
        map.put("targetType", targetType);
        addDisposable(apiServer.actFollow(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.onActFollowSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });


    }


    /**
     * Declares the two callbacks the details screen implements. showError, which both error paths
     * call, is not declared here, so it comes from BaseView.
     */
    public interface OrganDetailsView extends BaseView {
        /**
         * 获取企业详情
         * */
        void onGetCompanySuccess(CompanyBean courseBean);

        /**
         * 关注操作结果
         */
        void onActFollowSuccess(Object integralBean);
    }
}
