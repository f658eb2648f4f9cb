/*
 * Shows a survey for the id passed in the launching intent's extras and submits one chosen option
 * per question. initData sets up the list and asks the presenter for the survey. The presenter
 * answers through onGetSuccess, which stores the question list and hands it to the adapter. The
 * submit button later walks that same stored list. Answers are sent only when every question
 * yields a chosen option; onSaveSuccess then shows a toast and closes the screen.
 */
package com.book.weaponRead.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.QuestionnaireListAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.OptionBean;
import com.book.weaponRead.bean.SurveyData;
import com.book.weaponRead.presenter.QuestionnairePresenter;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireListActivity extends BaseActivity<QuestionnairePresenter> implements QuestionnairePresenter.QuestionnaireView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    private QuestionnaireListAdapter adapter;
    /**
     * Taken from the "id" extra and used both to fetch the survey and to commit the answers.
     */
    private String id;
    /**
     * Stays null until onGetSuccess receives a non-null question list; while it is null the submit
     * button does nothing.
     */
    private List<SurveyData.QuestionListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.act_questionnaire_list;
    }

    @Override
    protected QuestionnairePresenter createPresenter() {
        return new QuestionnairePresenter(this);
    }

    @Override
    protected void initData() {
        tv_top_title.setText("问卷调查");
        Bundle bundle = getIntent().getExtras();
        // Requires the launching intent to carry extras with an "id" entry.
        id = bundle.getString("id");
        adapter = new QuestionnaireListAdapter(rl_list);
        rl_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rl_list.setAdapter(adapter);
        mPresenter.getSurvey(id);
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // Guards against a submit tap that arrives before the survey has loaded.
                if (list == null) {
                    break;
                }
                List<OptionBean> dataList = new ArrayList<>();
                // Collects answers in question order, and the first question with no options or no
                // chosen option aborts with a toast so nothing is sent; with three questions and
                // the second unanswered, the loop stops at i = 1.
                for (int i = 0; i < list.size(); i++) {
                    SurveyData.QuestionListBean bean = list.get(i);
                    if (bean.getOptionList() == null || bean.getOptionList().size() == 0) {
                        ToastUtils.showLong("您的问卷还未答完~");
                        return;
                    }
                    OptionBean answer = getAnswer(bean.getOptionList());
                    if (answer == null) {
                        ToastUtils.showLong("您的问卷还未答完~");
                        return;
                    }
                    dataList.add(answer);
                }
                mPresenter.commitSurvey(id, dataList);
                break;
        }
    }

    /**
     * An option counts as chosen when its chooseId is non-null; the result carries that option's
     * questionId and its chooseId as optionId, and a later chosen option overwrites an earlier
     * one, so the last chosen option wins.
     */
    private OptionBean getAnswer(List<SurveyData.QuestionListBean.OptionListBean> optionList) {
        OptionBean bean = null;
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).getChooseId() != null) {
                // Created lazily so a question with no chosen option returns null, which onClick
                // treats as unanswered.
                if (bean == null) {
                    bean = new OptionBean();
                }
                bean.setQuestionId(optionList.get(i).getQuestionId());
                bean.setOptionId(optionList.get(i).getChooseId());
            }
        }
        return bean;
    }

    @Override
    public void onGetError(String msg) {
    }

    @Override
    public void onGetSuccess(SurveyData data) {
        // A null response or a null question list leaves the stored list and the adapter as they
        // were.
        if (data != null && data.getQuestionList() != null) {
            list = data.getQuestionList();
            adapter.setData(list);
        }
    }

    @Override
    public void onSaveSuccess(Object data) {
        ToastUtils.showLong("提交成功");
        finish();
    }
}
