/*
 * Collects a text and an optional phone number and sends them through FeedbackPresenter. The int
 * extra "type" picks one of two modes: 0 for feedback, and any other value for a contribution. The
 * mode changes the title, label and hint, and it is passed along with the save. The presenter
 * answers through showError, which keeps the screen open, or through onSuccessSave, which shows a
 * toast and closes it.
 */
package com.book.weaponRead.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.presenter.FeedbackPresenter;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackPresenter.FeedbackView {
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Mode read once in initData and reused for every save; getInt yields 0 when the key is
     * absent, so a missing "type" extra means feedback mode.
     */
    private int type;

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    protected void initData() {
        type = getIntent().getExtras().getInt("type");
        if (type == 0) {
            tv_top_title.setText("意见反馈");
            tv_title.setText("反馈内容");
            et_content.setHint("请填写反馈意见...");
        }else{
            tv_top_title.setText("我要投稿");
            tv_title.setText("投稿内容");
            et_content.setHint("请简介说明投稿内容...");
        }

    }

    @OnClick({R.id.iv_back, R.id.btn_sure})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sure:
                // Both fields are trimmed, so content made only of spaces counts as empty and is
                // rejected; the phone may stay empty and is sent as it is.
                String phone = et_phone.getText().toString().trim();
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong("内容不能为空！");
                    return;
                }
                mPresenter.feedbackSave(type, phone, content);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        ToastUtils.showLong(msg);
    }

    @Override
    public void onSuccessSave() {
        ToastUtils.showLong("发送成功！");
        finish();
    }
}
