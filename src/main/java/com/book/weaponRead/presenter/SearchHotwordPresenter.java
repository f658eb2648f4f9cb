/*
 * Fetches a list of hot search words. searchHotword sends an empty parameter map to the
 * searchHotword endpoint and passes the whole BaseModel wrapper, not only its data, to
 * AgreementView.onSuccess. Failures go to showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHotwordPresenter extends BasePresenter<SearchHotwordPresenter.AgreementView> {

    public SearchHotwordPresenter(AgreementView baseView) {
        super(baseView);
    }

    public void searchHotword() {
        // No parameters are needed, but an empty map is still passed to the request.
        HashMap<String, String> params = new HashMap<>();
        addDisposable(apiServer.searchHotword(params),
                new BaseObserver<List<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<String>> baseModel) {
                        baseView.onSuccess(baseModel);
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
     * Callback contract for this presenter. The view receives the full response wrapper and reads
     * the word list out of it itself.
     */
    public interface AgreementView extends BaseView {
        void onSuccess(BaseModel<List<String>> s);
    }
}
