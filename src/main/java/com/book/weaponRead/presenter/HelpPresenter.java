/*
 * Fetches help entries of one type and passes the response data, cast to List<HelpData>, to the
 * view; failures go to showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.HelpData;

import java.util.HashMap;
import java.util.List;

public class HelpPresenter extends BasePresenter<HelpPresenter.HelpView> {

    public HelpPresenter(HelpView baseView) {
        super(baseView);
    }

    /**
     * Forwards the type string as is under the key type; unlike GetConfigPresenter.getAgreement,
     * only the unwrapped list reaches the view.
     */
    public void helpList(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        addDisposable(apiServer.helpList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onHelpListSuccess((List<HelpData>) o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }

    /**
     * The one success callback; error reporting comes from BaseView.
     */
    public interface HelpView extends BaseView {
        void onHelpListSuccess(List<HelpData> lists);
    }
}
