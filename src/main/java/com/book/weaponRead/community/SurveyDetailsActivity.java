/*
 * Shows one survey or quiz activity across three tabs (details, ranking, answering), switched by
 * setShowView. initData reads the id and type from the intent, sets up three lists and the
 * WebView, opens the details tab and asks SurveyPresenter for the activity. The presenter answers
 * through the SurveyView callbacks, which store filled and activityStatus and fill the views.
 * Opening the answer tab either fetches the user's past result or waits for the join button to
 * load the questions. Submitting collects every chosen option plus the seconds since the questions
 * arrived; a successful save opens the result page and closes this screen.
 */
package com.book.weaponRead.community;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.QuestionnaireListAdapter;
import com.book.weaponRead.adapter.SurveyRankAdapter;
import com.book.weaponRead.adapter.SurveyResultAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.OptionBean;
import com.book.weaponRead.bean.SurveyData;
import com.book.weaponRead.bean.WorksBean;
import com.book.weaponRead.bean.WorksData;
import com.book.weaponRead.presenter.SurveyPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the screen and the view interface its presenter calls back, so every network result
 * lands in one of the on...Success methods below.
 */
public class SurveyDetailsActivity extends BaseActivity<SurveyPresenter> implements SurveyPresenter.SurveyView {

    @BindView(R.id.btn_join)
    Button btn_join;
    @BindView(R.id.tv_join_num)
    TextView tv_join_num;
    @BindView(R.id.iv_img_1)
    CircleImageView iv_img_1;
    @BindView(R.id.tv_name_1)
    TextView tv_name_1;
    @BindView(R.id.tv_one_num)
    TextView tv_one_num;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.iv_img_2)
    CircleImageView iv_img_2;
    @BindView(R.id.tv_name_2)
    TextView tv_name_2;
    @BindView(R.id.tv_two_num)
    TextView tv_two_num;
    @BindView(R.id.tv_time_2)
    TextView tv_time_2;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.iv_img_3)
    CircleImageView iv_img_3;
    @BindView(R.id.tv_name_3)
    TextView tv_name_3;
    @BindView(R.id.tv_three_num)
    TextView tv_three_num;
    @BindView(R.id.tv_time_3)
    TextView tv_time_3;
    @BindView(R.id.rl_three)
    RelativeLayout rl_three;
    @BindView(R.id.ll_rank)
    LinearLayout ll_rank;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.lv_rank)
    RecyclerView lv_rank;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.tv_rank_num)
    TextView tv_rank_num;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_result_time)
    TextView tv_result_time;
    @BindView(R.id.tv_result_score)
    TextView tv_result_score;
    @BindView(R.id.tv_wrong)
    TextView tv_wrong;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_my)
    LinearLayout ll_my;
    @BindView(R.id.btn_right)
    TextView btn_right;
    @BindView(R.id.lv_question)
    RecyclerView lv_question;
    @BindView(R.id.sv_content)
    NestedScrollView sv_content;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.wb_content)
    WebView wb_content;
    @BindView(R.id.view_line)
    View view_line;

    /**
     * Question list for answering; it is given the questions in onGetListSuccess and holds their
     * options.
     */
    private QuestionnaireListAdapter adapter;
    /**
     * Full ranking list under the podium, filled in onGetRankSuccess.
     */
    private SurveyRankAdapter rankAdapter;
    /**
     * Past-result grid, six cells per row, filled in onGetResultSuccess.
     */
    private SurveyResultAdapter resultAdapter;
    /**
     * Starts at 0, so the first setShowView(1) in initData is not skipped by the same-tab check.
     */
    private int showType;  //1=详情，2=排行，3=答题
    /**
     * Holds a copy of the latest total ranking; it is cleared before each refill so repeated loads
     * do not stack.
     */
    private List<WorksBean> rankList = new ArrayList<>();
    /**
     * Compared with ParamContent.QUESTIONNAIRE to choose between questionnaire and quiz wording
     * and views.
     */
    private String type;
    /**
     * Null until onGetListSuccess receives a non-null list; the submit loop reads it.
     */
    private List<SurveyData.QuestionListBean> list;
    private boolean isAddRank = false;  //试卷排行
    /**
     * Set by both the question list load and the past result load, so either one stops a second
     * request in the answer tab.
     */
    private boolean isAddEntry = false;  //试卷列表
    /**
     * Set when the questions arrive, not when the tab opens; the submit time is measured from
     * here.
     */
    private long startTime;
    private boolean filled;  //是否参与过答题
    /**
     * Activity id from the intent extras, passed to every presenter request and to the result
     * page.
     */
    private String id;
    /**
     * Stays 0 until onGetSuccess, so the answer tab is refused until details load.
     */
    private int activityStatus;   //活动状态   0=未开始，3=进行中，5=已结束
    @Override
    protected int getLayoutId() {
        return R.layout.act_survey_details;
    }

    @Override
    protected SurveyPresenter createPresenter() {
        return new SurveyPresenter(this);
    }

    @Override
    protected void initData() {
        // Both extras are read without a null check, so the launching intent must supply an extras
        // bundle.
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");

        btn_right.setText("提交");
        btn_right.setBackgroundResource(R.drawable.btn_main);

        // A questionnaire has no ranking, so its rank tab is hidden; any other type is treated as
        // a quiz.
        if (ParamContent.QUESTIONNAIRE.equals(type)) {
            tv_top_title.setText("问卷详情");
            tv_rank.setVisibility(View.GONE);
        } else {
            tv_top_title.setText("答题详情");
            tv_rank.setVisibility(View.VISIBLE);
        }
        adapter = new QuestionnaireListAdapter(lv_question);
        // Keeps up to 100 offscreen rows as built views instead of recycling them through the
        // adapter.
        lv_question.setItemViewCacheSize(100);
        lv_question.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_question.setAdapter(adapter);

        rankAdapter = new SurveyRankAdapter(lv_rank);
        lv_rank.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_rank.setAdapter(rankAdapter);

        resultAdapter = new SurveyResultAdapter(lv_content);
        // Six columns, so a 14-question result fills two full rows and two cells of a third.
        lv_content.setLayoutManager(new GridLayoutManager(mContext, 6));
        lv_content.setAdapter(resultAdapter);

        // The WebView must be configured before onGetSuccess can load content into it.
        initWebView();
        setShowView(1);
        // Details are requested after the first tab is shown; onGetSuccess then sets filled and
        // activityStatus, which the other tabs depend on.
        mPresenter.getSurvey(id);
    }

    @OnClick({R.id.btn_join, R.id.iv_back, R.id.tv_desc, R.id.tv_join, R.id.tv_rank, R.id.btn_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_desc:
                setShowView(1);
                break;
            case R.id.tv_join:
                // Status 0 means not started, so the answer tab stays closed; the details and rank
                // tabs remain open.
                if(activityStatus==0){
                    ToastUtils.showLong("活动未开始");
                    return;
                }
                setShowView(3);
                break;
            case R.id.tv_rank:
                setShowView(2);
                break;
            case R.id.btn_join:
                // Loads the questions; onGetListSuccess then shows them and starts the timer.
                mPresenter.getSurveyList(id);
                break;
            case R.id.btn_right:
                // Only status 5 (ended) is refused here; the submit button itself is shown only
                // while the status is 3.
                if(5==activityStatus){
                    ToastUtils.showLong("活动已结束，不能提交");
                    return;
                }
                // Built fresh on every tap, so an aborted attempt leaves no partial answers for
                // the next one.
                ArrayList<OptionBean> backList = new ArrayList<>();
                // Each question must have at least one chosen option; the first unanswered one
                // shows a toast and stops the submit.
                for (int i = 0; i < list.size(); i++) {
                    SurveyData.QuestionListBean bean = list.get(i);
                    if (bean.getOptionList() == null || bean.getOptionList().size() == 0) {
                        ToastUtils.showLong("您的问卷还未答完~");
                        return;
                    } else {
                        OptionBean optionBean = getAnswer(bean.getOptionList(), backList);
                        if (optionBean == null) {
                            ToastUtils.showLong("您的问卷还未答完~");
                            return;
                        }
                    }
                }
                // Integer division truncates: 95,400 ms after the questions loaded gives 95
                // seconds.
                int timez = (int) (((System.currentTimeMillis() - startTime) / 1000));
                mPresenter.commitSurvey(id, String.valueOf(timez), backList);
                break;
            default:
                break;
        }
    }

    private void initWebView() {
        WebSettings webSettings = wb_content.getSettings();
        // JavaScript and DOM storage are on for the activity content; the app cache, the database
        // and the HTTP cache are off, so each load fetches fresh.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wb_content.setVerticalScrollBarEnabled(false);
        wb_content.setHorizontalScrollBarEnabled(false);
        // Handles link loads, the measure after each page and SSL errors for the content WebView.
        wb_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // From Lollipop the request's URL is read through getUrl; older branches fall back
                // to the request's string form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                // Returning true after loading the URL in the same WebView keeps every link inside
                // this screen.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A zero size with UNSPECIFIED mode lets the WebView measure to its full content
                // instead of a parent limit.
                super.onPageFinished(view, url);
                //重新测量wb_content
                int width = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int height = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                wb_content.measure(width, height);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                int statusCode = errorResponse.getStatusCode();

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts any load with a certificate error instead of continuing with
                // it.
                handler.cancel();
            }
        });
    }

    /**
     * Adds every option with a chooseId to backList, so a multi-choice question adds several
     * entries, and returns an OptionBean holding the last chosen one. Returns null after a toast
     * when none is chosen; the caller uses that null to stop the submit.
     */
    private OptionBean getAnswer(List<SurveyData.QuestionListBean.OptionListBean> answerList, List<OptionBean> backList) {
        OptionBean sb = new OptionBean();
        for (int i = 0; i < answerList.size(); i++) {
            SurveyData.QuestionListBean.OptionListBean bean = answerList.get(i);
            // A non-null chooseId marks an option the user picked; picking none leaves sb empty.
            if (bean.getChooseId() != null) {
                sb.setQuestionId(bean.getQuestionId());
                sb.setOptionId(bean.getChooseId());
                backList.add(new OptionBean(bean.getQuestionId(), bean.getChooseId()));
            }
        }
        if (sb.getQuestionId() == null || sb.getOptionId() == null) {
            ToastUtils.showLong("您的问卷还未答完~");
            return null;
        }
        return sb;
    }

    private void setShowView(int showType) {
        // Tapping the tab that is already open does nothing, which also avoids a repeated rank
        // request.
        if (this.showType == showType)
            return;
        this.showType = showType;
        // Every tab is reset to unselected and every content area hidden, so each case turns on
        // only what it needs.
        tv_desc.setSelected(false);
        tv_join.setSelected(false);
        tv_rank.setSelected(false);
        lv_question.setVisibility(View.GONE);
        sv_content.setVisibility(View.GONE);
        ll_rank.setVisibility(View.GONE);
        ll_result.setVisibility(View.GONE);
        switch (showType) {
            case 1:
                btn_right.setVisibility(View.GONE);
                tv_desc.setSelected(true);
                sv_content.setVisibility(View.VISIBLE);
                btn_join.setVisibility(View.GONE);

                break;
            case 2:   //试卷排行
                btn_join.setVisibility(View.GONE);
                btn_right.setVisibility(View.GONE);
                tv_rank.setSelected(true);
                ll_rank.setVisibility(View.VISIBLE);
                // The ranking is requested again each time this tab is entered from another tab.
                mPresenter.getSurveyRank(id);
                break;
            case 3:   //用户答题
                // A user who took part sees the result, not the questions; the result is fetched
                // only while nothing has been loaded into the answer tab.
                if (filled) {  //已参与过试卷
                    btn_right.setVisibility(View.GONE);
                    lv_question.setVisibility(View.GONE);
                    btn_join.setVisibility(View.GONE);
                    ll_result.setVisibility(View.VISIBLE);
                    if (!isAddEntry) {
                        mPresenter.getUserSelectedResult(id);
                    }
                } else {       //未参与过试卷
                    // The questions are already loaded, so they are shown again; submit is offered
                    // only while the status is 3 (running).
                    if (isAddEntry) {  //已加载试卷题目
                        lv_question.setVisibility(View.VISIBLE);
                        ll_result.setVisibility(View.GONE);
                        if (activityStatus == 3) {
                            btn_right.setVisibility(View.VISIBLE);
                        } else {
                            btn_right.setVisibility(View.GONE);
                        }
                    } else {    //未加载试卷题目
                        // Nothing loaded yet: only the join button shows, and tapping it fetches
                        // the questions.
                        btn_join.setVisibility(View.VISIBLE);
                        btn_right.setVisibility(View.GONE);
                        lv_question.setVisibility(View.GONE);
                        ll_result.setVisibility(View.GONE);
                    }
                }
                tv_join.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the three podium slots from the head of the ranking. With two entries the third slot
     * is INVISIBLE, so the layout keeps its space; with one, slots two and three are hidden. An
     * empty list changes only ll_rank visibility.
     */
    private void setRowData(List<WorksBean> list) {
        int size = list.size();
        ll_rank.setVisibility(View.VISIBLE);
        if (size >= 3) {
            rl_one.setVisibility(View.VISIBLE);
            rl_two.setVisibility(View.VISIBLE);
            rl_three.setVisibility(View.VISIBLE);
            WorksBean bean1 = list.get(0);
            WorksBean bean2 = list.get(1);
            WorksBean bean3 = list.get(2);
            ImageUtil.loadImage(bean1.getUserImg(), iv_img_1);
            tv_name_1.setText(bean1.getUserName());
            tv_one_num.setText(bean1.getQuestionScore() + "分");
            // getLongSec is shown as returned, with no unit added.
            tv_time_1.setText("用时：" + bean1.getLongSec());

            ImageUtil.loadImage(bean2.getUserImg(), iv_img_2);
            tv_name_2.setText(bean2.getUserName());
            tv_two_num.setText(bean2.getQuestionScore() + "分");
            tv_time_2.setText("用时：" + bean2.getLongSec());

            ImageUtil.loadImage(bean3.getUserImg(), iv_img_3);
            tv_name_3.setText(bean3.getUserName());
            tv_three_num.setText(bean3.getQuestionScore() + "分");
            tv_time_3.setText("用时：" + bean3.getLongSec());
        } else if (2 == size) {
            rl_one.setVisibility(View.VISIBLE);
            rl_two.setVisibility(View.VISIBLE);
            rl_three.setVisibility(View.INVISIBLE);
            WorksBean bean1 = list.get(0);
            WorksBean bean2 = list.get(1);
            ImageUtil.loadImage(bean1.getUserImg(), iv_img_1);
            tv_name_1.setText(bean1.getUserName());
            tv_one_num.setText(bean1.getQuestionScore() + "分");
            tv_time_1.setText("用时：" + bean1.getLongSec());

            ImageUtil.loadImage(bean2.getUserImg(), iv_img_2);
            tv_name_2.setText(bean2.getUserName());
            tv_two_num.setText(bean2.getQuestionScore() + "分");
            tv_time_2.setText("用时：" + bean2.getLongSec());
        } else if (1 == size) {
            rl_one.setVisibility(View.VISIBLE);
            rl_two.setVisibility(View.INVISIBLE);
            rl_three.setVisibility(View.INVISIBLE);
            WorksBean bean1 = list.get(0);
            ImageUtil.loadImage(bean1.getUserImg(), iv_img_1);
            tv_name_1.setText(bean1.getUserName());
            tv_one_num.setText(bean1.getQuestionScore() + "分");
            tv_time_1.setText("用时：" + bean1.getLongSec());
        }
    }

    @Override
    public void onGetSuccess(SurveyData surveyData) {
        // Both fields are kept for setShowView and the click handlers; filled also decides whether
        // the personal ranking row shows.
        filled = surveyData.isFilled();
        activityStatus = surveyData.getActivityStatus();
        if (filled) {
            ll_my.setVisibility(View.VISIBLE);
        } else {
            ll_my.setVisibility(View.GONE);
        }

        ImageUtil.loadImage(surveyData.getActivityImg(), iv_img);
        // Wraps the activity body in an html element with the shared CSS string in front, so the
        // body is shown with that styling.
        String content = "<html><header>" + Contents.css + "</header>" + surveyData.getActivityContent() + "</html>";
        // A null base URL means relative links in the content have no base to resolve against.
        wb_content.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public void onGetResultSuccess(SurveyData surveyData) {
        // Marks the answer tab as loaded so setShowView does not request the result again.
        isAddEntry = true;
        // Questionnaires have no score, so only the time line stays; quizzes show question count,
        // wrong answers and score, and use a different time string.
        if (ParamContent.QUESTIONNAIRE.equals(type)) {
            tv_num.setVisibility(View.GONE);
            tv_wrong.setVisibility(View.GONE);
            tv_result_score.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            tv_result_time.setText(Html.fromHtml(getResources().getString(R.string.txt_time_2, surveyData.getLongSec())));
        } else {
            tv_num.setVisibility(View.VISIBLE);
            tv_wrong.setVisibility(View.VISIBLE);
            tv_result_score.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            tv_num.setText("本次练习：" + surveyData.getQuestionNum() + "道");
            tv_result_time.setText(Html.fromHtml(getResources().getString(R.string.txt_time, surveyData.getLongSec())));
        }
        tv_end_time.setText("交卷时间：" + surveyData.getEndTime());
        // Wrong count and score are set for both types, but for a questionnaire their views are
        // already hidden.
        tv_wrong.setText(Html.fromHtml(getResources().getString(R.string.txt_wrong,
                surveyData.getErrorNum())));
        tv_result_score.setText(Html.fromHtml(getResources().getString(R.string.txt_score,
                surveyData.getCorrectScore())));
        resultAdapter.setData(surveyData.getSurveyQuestion());
    }

    @Override
    public void onGetListSuccess(List<SurveyData.QuestionListBean> list) {
        // A null list is ignored, leaving the join button on screen for another try.
        if (list != null) {
            isAddEntry = true;
            this.list = list;
            adapter.setData(list);
            // The timer starts here, so the time spent before joining is not counted.
            startTime = System.currentTimeMillis();
            lv_question.setVisibility(View.VISIBLE);
            ll_result.setVisibility(View.GONE);
            btn_join.setVisibility(View.GONE);
            // Submit is offered only while the activity is running (status 3).
            if (activityStatus == 3) {
                btn_right.setVisibility(View.VISIBLE);
            } else {
                btn_right.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetRankSuccess(WorksData rankData) {
        isAddRank = true;
        tv_join_num.setText(Html.fromHtml(getResources().getString(R.string.total_people_num,
                rankData.getTotalPeopleNum())));
        WorksBean myRanking = rankData.getMyRanking();
        // The personal row is shown on every ranking load, even for users who never took part.
        ll_my.setVisibility(View.VISIBLE);
        // Without a personal ranking, dashes fill the row and the time view is hidden.
        if (myRanking != null) {
            tv_rank_num.setText("" + myRanking.getIndex());
            ImageUtil.loadImageUser(myRanking.getUserImg(), iv_head);
            tv_name.setText(myRanking.getUserName());
            tv_score.setText(myRanking.getCorrectScore() + "分");
            tv_time.setText(myRanking.getLongSec());
            tv_time.setVisibility(View.VISIBLE);
        } else {
            tv_rank_num.setText("--");
            ImageUtil.loadImageUser("", iv_head);
            tv_name.setText("--");
            tv_score.setText("--");
            tv_time.setText("--");
            tv_time.setVisibility(View.GONE);
        }
        List<WorksBean> totalRanking = rankData.getTotalRanking();
        rankList.clear();
        // The whole list goes to the adapter, and its first three also fill the podium through
        // setRowData.
        if (totalRanking != null && totalRanking.size() > 0) {
            int size = totalRanking.size();
            ll_rank.setVisibility(View.VISIBLE);
            lv_rank.setVisibility(View.VISIBLE);
            rankList.addAll(totalRanking);
            rankAdapter.setData(totalRanking);
            setRowData(totalRanking);
        } else {
            // An empty or null ranking hides the whole ranking block, podium included.
            ll_rank.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveSuccess(Object o) {
        ToastUtils.showLong("提交成功");
        // finish follows the jump, so going back from the result page skips this submitted form.
        JumpUtils.goSurveyResult(mContext, id);  //跳答题和问卷结果页面
        finish();
    }

    @Override
    public void onGetError(String s) {

    }
}
