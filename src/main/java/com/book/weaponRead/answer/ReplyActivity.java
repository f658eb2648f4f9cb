/*
 * Screen for writing an answer to a question whose id comes from the intent extras. It submits the
 * trimmed text through AskDetailsPresenter and, on success, returns RESULT_OK and closes. It
 * implements the same view interface as AskDetailsActivity, so the callbacks for loading the
 * question, reply pages, errors and likes are left empty here. The right button's background
 * changes between a gray style and the main style as the field becomes empty or not.
 */
package com.book.weaponRead.answer;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.IssueBean;
import com.book.weaponRead.bean.IssueData;
import com.book.weaponRead.presenter.AskDetailsPresenter;

public class ReplyActivity extends BaseActivity<AskDetailsPresenter> implements AskDetailsPresenter.AskDetailsView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_right)
    TextView btn_right;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.et_content)
    EditText et_content;

    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.act_reply;
    }

    @Override
    protected AskDetailsPresenter createPresenter() {
        return new AskDetailsPresenter(this);
    }

    @Override
    public void onGetSuccess(IssueBean model) {

    }

    @Override
    protected void initData() {
        // The starting intent must carry extras holding the "id" string of the question being
        // answered.
        id = getIntent().getExtras().getString("id");
        tv_top_title.setText("我要回答");
        btn_right.setText("发布");
        btn_right.setVisibility(View.VISIBLE);
        // The button starts gray because the field is empty when the screen opens.
        btn_right.setBackgroundResource(R.drawable.btn_gray);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The style follows the raw text, so whitespace-only input shows the active style
                // even though submitting trims it and rejects it.
                if (TextUtils.isEmpty(s)) {
                    btn_right.setBackgroundResource(R.drawable.btn_gray);
                } else {
                    btn_right.setBackgroundResource(R.drawable.btn_main);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Text is trimmed before the empty check, so blank input shows a toast instead of
                // being sent.
                String content = et_content.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    mPresenter.issueReplySave(id, content);
                } else {
                    ToastUtils.showLong("请输入内容");
                }
                break;
        }
    }

    @Override
    public void onIssueReplySave() {
        // RESULT_OK is set before finish so the calling screen receives it. AskDetailsActivity
        // reloads its first reply page on any result.
        setResult(RESULT_OK);
        finish();
        ToastUtils.showLong("发布成功！");
    }

    @Override
    public void onLikeSuccess() {

    }

    @Override
    public void onGetIssuePageSuccess(IssueData issueData) {

    }

    @Override
    public void onGetError(String msg) {

    }
}
