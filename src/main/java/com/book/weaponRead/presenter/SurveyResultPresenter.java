/*
 * Loads only a user's selected survey results. getUserSelectedResult sends the id as surveyId to
 * the same endpoint SurveyPresenter uses and hands the SurveyData to onGetSuccess, or the error
 * text to onGetError. Its nested SurveyView has the same name as SurveyPresenter's view but is a
 * separate interface with just these two callbacks.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.SurveyData;

import java.util.HashMap;
import java.util.Map;

public class SurveyResultPresenter extends BasePresenter<SurveyResultPresenter.SurveyView> {

    public SurveyResultPresenter(SurveyView baseView) {
        super(baseView);
    }

    public void getUserSelectedResult(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("surveyId", id);

        addDisposable(apiServer.getUserSelectedResult(params),
                new BaseObserver<SurveyData>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<SurveyData> baseModel) {
                        // Here onGetSuccess receives the selected-result data, whereas in
                        // SurveyPresenter the callback of that name receives the survey itself.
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

    public interface SurveyView extends BaseView {

        /**
         * 获取问卷数据
         */
        void onGetSuccess(SurveyData data);

        void onGetError(String s);
    }
}
