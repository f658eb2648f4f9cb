/*
 * Presenter for a survey screen. getSurvey loads one survey by id, and commitSurvey sends the
 * chosen options back. Results go to the nested QuestionnaireView. A failed load goes to
 * onGetError, while a failed submit goes to the general showError, so the view handles the two
 * failures differently.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.OptionBean;
import com.book.weaponRead.bean.SurveyData;

import java.util.HashMap;
import java.util.List;

public class QuestionnairePresenter extends BasePresenter<QuestionnairePresenter.QuestionnaireView> {

    public QuestionnairePresenter(QuestionnaireView baseView) {
        super(baseView);
    }

    /**
     * The payload is cast to SurveyData before it reaches onGetSuccess.
     */
    public void getSurvey(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        addDisposable(apiServer.getSurvey(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetSuccess((SurveyData) baseModel.getData());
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
     * The survey id is sent as surveyId, and the option list object itself goes into the map as
     * selectedList. How it is serialized is up to apiServer.
     */
    public void commitSurvey(String id, List<OptionBean> optionBeans) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("surveyId", id);
        params.put("selectedList", optionBeans);
        addDisposable(apiServer.commitSurvey(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The raw payload is passed on uncast, which matches the Object parameter of
                // onSaveSuccess.
                baseView.onSaveSuccess(baseModel.getData());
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
     * Callbacks this presenter drives, on top of BaseView's showError.
     */
    public interface QuestionnaireView extends BaseView {

        void onGetSuccess(SurveyData surveyData);

        void onGetError(String msg);

        void onSaveSuccess(Object surveyData);
    }
}
