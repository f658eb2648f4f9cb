/*
 * Shows one survey's name and HTML description with a button to take part. initData reads the
 * survey id from the intent extras and asks QuestionnairePresenter for the survey. onGetSuccess
 * fills the title and web content and records whether the survey was already filled. The go button
 * then either shows a toast for a filled survey, or opens QuestionnaireListActivity with the same
 * id and closes this screen.
 */
package com.book.weaponRead.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.SurveyData;
import com.book.weaponRead.presenter.QuestionnairePresenter;

/**
 * @describe: 问卷调查
 */
public class QuestionnaireActivity extends BaseActivity<QuestionnairePresenter> implements QuestionnairePresenter.QuestionnaireView {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_go)
    Button btn_go;

    @BindView(R.id.wb_content)
    WebView wb_content;


    private String id;
    /**
     * Set from isFilled() on success. It stays false until then, so a tap before the data arrives
     * opens the list.
     */
    private boolean hasTopic;

    @Override
    protected QuestionnairePresenter createPresenter() {
        return new QuestionnairePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_questionnaire;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("问卷调查");
        // getExtras() is null when no extras were passed, so callers must supply a Bundle with id.
        id = getIntent().getExtras().getString("id");
        // A fully transparent background lets the layout show through the web content.
        wb_content.setBackgroundColor(Color.parseColor("#00000000"));
        mPresenter.getSurvey(id);
    }

    @Override
    public void onGetSuccess(SurveyData survey) {
        // A null survey leaves the title and content empty and hasTopic unchanged.
        if (survey == null) {
            return;
        }
        hasTopic  = survey.isFilled();
        tv_title.setText(survey.getActivityName());
        String data = survey.getActivityContent();
        // The charset is given as the encoding so the HTML text decodes as UTF-8.
        wb_content.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    @Override
    public void onGetError(String msg) {
        // Errors only show a toast; the screen keeps whatever it last displayed.
        ToastUtils.showLong(msg);
    }

    @Override
    public void onSaveSuccess(Object o) {

    }

    @OnClick({R.id.iv_back, R.id.btn_go})
    void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_go:
                if (hasTopic) {
                    ToastUtils.showLong("您已经参与过该问卷调查~");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                startActivity(QuestionnaireListActivity.class, bundle);
                // This screen is closed after the list opens, so going back from the list skips
                // it.
                finish();
                break;
                default:break;
        }
    }
}
