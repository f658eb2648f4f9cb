/*
 * Screen that shows one finished survey result. initData reads the result id from the launching
 * intent and asks the presenter for the data. The presenter reports back through onGetSuccess or
 * onGetError. onGetSuccess chooses between a questionnaire layout and a practice layout using the
 * activity type.
 */
package com.book.weaponRead.community;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.SurveyResultAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.SurveyData;
import com.book.weaponRead.presenter.SurveyResultPresenter;

public class SurveyResultActivity extends BaseActivity<SurveyResultPresenter> implements SurveyResultPresenter.SurveyView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_wrong)
    TextView tv_wrong;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_line)
    View view_line;

    /**
     * Result id taken from the "id" intent extra and passed to the presenter; nothing else reads
     * it.
     */
    private String id;
    private SurveyResultAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_survey_result;
    }

    @Override
    protected SurveyResultPresenter createPresenter() {
        return new SurveyResultPresenter(this);
    }

    @Override
    protected void initData() {
        // Default title; onGetSuccess sets the title again for either result type.
        tv_top_title.setText("答题结果");
        id = getIntent().getExtras().getString("id");
        mPresenter.getUserSelectedResult(id);
        // onGetSuccess gives this adapter the question list, so the adapter must exist by the time
        // the presenter calls back.
        adapter = new SurveyResultAdapter(lv_content);
        // Six cells per row; for example, 14 questions fill rows of 6, 6 and 2.
        lv_content.setLayoutManager(new GridLayoutManager(mContext, 6));
        lv_content.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }

    @Override
    public void onGetSuccess(SurveyData data) {
        // equals is called on the constant, so a null activity type does not throw and falls into
        // the practice branch.
        if (ParamContent.QUESTIONNAIRE.equals(data.getActivityType())) {
            tv_top_title.setText("答卷结果");
            tv_end_time.setText("交卷时间：" + data.getEndTime());
            // The questionnaire layout hides the count, the wrong-answer and score lines, the
            // question grid and the divider; the texts below are still written to the hidden
            // views.
            tv_num.setVisibility(View.GONE);
            tv_wrong.setVisibility(View.GONE);
            tv_score.setVisibility(View.GONE);
            lv_content.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            // Uses txt_time_2 here and txt_time in the practice branch; Html.fromHtml renders any
            // markup in the formatted resource string.
            tv_time.setText(Html.fromHtml(getResources().getString(R.string.txt_time_2, data.getLongSec())));
            tv_wrong.setText(Html.fromHtml(getResources().getString(R.string.txt_wrong, data.getErrorNum())));
            tv_score.setText(Html.fromHtml(getResources().getString(R.string.txt_score, data.getCorrectScore())));
            adapter.setData(data.getSurveyQuestion());
        } else {
            // The question count is shown only for practice results, as "本次练习：" followed by the
            // number and "道".
            tv_num.setVisibility(View.VISIBLE);
            tv_top_title.setText("答题结果");
            tv_end_time.setText("交卷时间：" + data.getEndTime());
            tv_num.setText("本次练习：" + data.getQuestionNum() + "道");
            tv_time.setText(Html.fromHtml(getResources().getString(R.string.txt_time, data.getLongSec())));
            tv_wrong.setText(Html.fromHtml(getResources().getString(R.string.txt_wrong, data.getErrorNum())));
            tv_score.setText(Html.fromHtml(getResources().getString(R.string.txt_score, data.getCorrectScore())));
            adapter.setData(data.getSurveyQuestion());
        }
    }

    @Override
    public void onGetError(String info) {

    }
}
