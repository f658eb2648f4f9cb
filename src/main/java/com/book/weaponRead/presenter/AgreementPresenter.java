package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.HelpData;

import java.util.HashMap;
import java.util.List;

/**
 * Fetches the help or agreement entries of one type through apiServer.helpList and hands the whole
 * response to onConfigSuccess. When a view is attached, an error passes its text to BaseView's
 * showError instead.
 */
public class AgreementPresenter extends BasePresenter<AgreementPresenter.AgreementView> {
    public AgreementPresenter(AgreementView baseView) {
        super(baseView);
    }

    /**
     * type selects which entries the server returns; the map holds only that key.
     */
    public void getAgreement(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        addDisposable(apiServer.helpList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The whole BaseModel is passed rather than getData, so the view unwraps the list
                // itself.
                baseView.onConfigSuccess(baseModel);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public interface AgreementView extends BaseView {
        void onConfigSuccess(BaseModel<List<HelpData>> data);
    }
}
