/*
 * Drives a sign-in screen through three requests: getSignList loads SignData for display, sign
 * submits a sign-in, and receive sends a keyword to the receive endpoint. getSignList and sign
 * send an empty HashMap. Results return through SignView: list failures use onGetError, receive
 * failures use showError, and sign reports to onSign on both outcomes.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.SignData;

import java.util.HashMap;
import java.util.Map;

public class SignPresenter extends BasePresenter<SignPresenter.SignView> {

    public SignPresenter(SignView baseView) {
        super(baseView);
    }

    public void getSignList() {
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(apiServer.getSignList(params),
                new BaseObserver<SignData>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<SignData> baseModel) {
                        baseView.onGetSuccess(baseModel.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.onGetError(msg);
                        }
                    }
                });
    }

    /**
     * onSign is called whether the request succeeds or fails, and the error text is not passed on,
     * so onSign itself cannot tell the two outcomes apart.
     */
    public void sign() {
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(apiServer.sign(params),
                new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<Object> baseModel) {
                        baseView.onSign();
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.onSign();
                        }
                    }
                });
    }

    public void receive(String key) {
        HashMap<String, Object> params = new HashMap<>();
        // The caller's key is sent under the parameter name keyword.
        params.put("keyword", key);
        addDisposable(apiServer.receive(params),
                new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<Object> baseModel) {
                        baseView.onReceive();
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
     * onReceive and onSign carry no data, so any updated state has to come from another request
     * such as getSignList.
     */
    public interface SignView extends BaseView {

        void onGetSuccess(SignData data);

        void onGetError(String s);

        void onReceive();

        void onSign();
    }
}
