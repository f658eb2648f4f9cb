/*
 * Loads and submits a survey for a survey screen. getSurvey fetches the survey by id,
 * getSurveyList its questions, getUserSelectedResult the user's selected results and getSurveyRank
 * a ranking, each passing its data to a separate SurveyView callback. commitSurvey posts the
 * chosen options together with a longSec value. Survey and question loading report failures
 * through onGetError, while result, rank and commit failures use showError. The presenter keeps no
 * state between calls and enforces no order among them.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.OptionBean;
import com.book.weaponRead.bean.SurveyData;
import com.book.weaponRead.bean.WorksData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveyPresenter extends BasePresenter<SurveyPresenter.SurveyView> {

    public SurveyPresenter(SurveyView baseView) {
        super(baseView);
    }

    /**
     * Sends the id under the key surveyId, while getSurvey sends its id under the key id. The
     * result goes to onGetResultSuccess.
     */
    public void getUserSelectedResult(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("surveyId", id);

        addDisposable(apiServer.getUserSelectedResult(params),
                new BaseObserver<SurveyData>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<SurveyData> baseModel) {
                        baseView.onGetResultSuccess(baseModel.getData());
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
     * The ranking response is typed WorksData, not SurveyData, and reaches the view through
     * onGetRankSuccess.
     */
    public void getSurveyRank(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("surveyId", id);

        addDisposable(apiServer.getSurveyRank(params),
                new BaseObserver<WorksData>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<WorksData> baseModel) {
                        baseView.onGetRankSuccess(baseModel.getData());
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
     * Only getSurvey and getSurveyList report failures to onGetError; the other requests here use
     * showError.
     */
    public void getSurvey(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        addDisposable(apiServer.getSurvey(params),
                new BaseObserver<SurveyData>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<SurveyData> baseModel) {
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
     * Returns the bare question list, typed as SurveyData's nested QuestionListBean, to
     * onGetListSuccess.
     */
    public void getSurveyList(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("surveyId", id);

        addDisposable(apiServer.getSurveyList(params),
                new BaseObserver<List<SurveyData.QuestionListBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<SurveyData.QuestionListBean>> baseModel) {
                        baseView.onGetListSuccess(baseModel.getData());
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
     * longSec is sent as the String the caller formats. The map holds the caller's selectedList
     * object itself, not a copy.
     */
    public void commitSurvey(String id, String longSec, List<OptionBean> selectedList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("surveyId", id);
        params.put("longSec", longSec);
        params.put("selectedList", selectedList);

        addDisposable(apiServer.commitSurvey(params),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        // The untyped response data is passed on to onSaveSuccess.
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
     * Each load has its own success callback, so the view can fill separate parts of the screen as
     * the asynchronous responses arrive in any order.
     */
    public interface SurveyView extends BaseView {

        /**
         * 获取问卷数据
         */
        void onGetSuccess(SurveyData data);

        /**
         * 获取问卷结果数据
         */
        void onGetResultSuccess(SurveyData data);

        /**
         * 获取问题列表
         */
        void onGetListSuccess(List<SurveyData.QuestionListBean> data);

        /**
         * 获取排行数据
         */
        void onGetRankSuccess(WorksData data);

        void onGetError(String s);

        void onSaveSuccess(Object data);
    }
}
