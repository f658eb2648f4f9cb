/*
 * Loads help text by type and the organisation configuration, passing each whole BaseModel to the
 * view instead of unwrapping its data; both failures go to showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.HelpData;
import com.book.weaponRead.bean.OrgConfigData;

import java.util.HashMap;
import java.util.List;

public class GetConfigPresenter extends BasePresenter<GetConfigPresenter.GetConfigView> {

    public GetConfigPresenter(GetConfigView baseView) {
        super(baseView);
    }

    /**
     * Uses the same helpList endpoint as HelpPresenter but hands on the full model; the view's
     * callback expects its data to be a List<HelpData>.
     */
    public void getAgreement(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        addDisposable(apiServer.helpList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onHelpSuccess(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }

    /**
     * Sends BaseContent.orgKey under the hyphenated key org-key; no caller input is involved, so
     * each call builds the same parameter map.
     */
    public void getOrgConfig() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("org-key", BaseContent.orgKey);
        addDisposable(apiServer.getOrgConfig(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onConfigSuccess(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }

    /**
     * Both requests report failure through the inherited showError, so the view cannot tell which
     * one failed.
     */
    public interface GetConfigView extends BaseView {
        void onHelpSuccess(BaseModel<List<HelpData>> data);

        void onConfigSuccess(BaseModel<OrgConfigData> data);

    }
}
