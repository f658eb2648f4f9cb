/*
 * Screen for setting a password in one of three modes picked by the "type" extra. Type 1 asks only
 * for a new password and uses the stored phone; type 2 asks for a phone, an SMS code and a new
 * password; any other type asks for the old and the new password. initData sets the title and the
 * visible rows for the mode, onClick routes taps to goChange, sendValidateSms or the show-password
 * toggles, and the presenter callbacks start the SMS countdown or close the screen. Passwords pass
 * through AES.encrypt before they reach the presenter.
 */
package com.book.weaponRead.mine;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.presenter.ChangePswPresenter;
import com.book.weaponRead.presenter.view.ChangePswView;
import com.book.weaponRead.utils.AES;

import org.greenrobot.eventbus.EventBus;

public class ChangePswActivity extends BaseActivity<ChangePswPresenter> implements ChangePswView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.tv_old_psw)
    TextView tv_old_psw;
    @BindView(R.id.line_psw)
    View line_psw;
    @BindView(R.id.ll_old)
    LinearLayout ll_old;
    @BindView(R.id.et_old_psw)
    EditText et_old_psw;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.view_code)
    View view_code;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.line_phone)
    View line_phone;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ll_new_1)
    LinearLayout ll_new_1;
    @BindView(R.id.et_new_psw)
    EditText et_new_psw;
    @BindView(R.id.iv_eye_2)
    ImageView iv_eye_2;
    @BindView(R.id.ll_new_2)
    LinearLayout ll_new_2;
    @BindView(R.id.et_confirm_psw)
    EditText et_confirm_psw;
    @BindView(R.id.iv_eye_3)
    ImageView iv_eye_3;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_get)
    Button btn_get;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;

    /**
     * Mode from the intent extra; initData, goChange and goFinish read it to choose fields, checks
     * and the request.
     */
    private int type;
    /**
     * True while the SMS countdown runs; set in onSendSmsSuccess, cleared in onFinish or
     * onSendSmsError, and checked by sendValidateSms to ignore taps.
     */
    private Boolean isCountdown = false;
    private CountDownTimer timer;
    /**
     * Whether the old, new and confirm password fields currently show plain text; each eye icon
     * flips its own flag.
     */
    private Boolean isShowOld = false;
    private Boolean isShowNew = false;
    private Boolean isShowNew2 = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_change_psw;
    }

    @Override
    protected ChangePswPresenter createPresenter() {
        return new ChangePswPresenter(this);
    }

    @Override
    protected void initData() {
        type = getIntent().getExtras().getInt("type");
        // Type 3 gets a fixed title, type 2 the forget-password string, and every other type the
        // change-password string.
        if (3 == type) {
            tv_top_title.setText("安全设置");
        } else {
            tv_top_title.setText(2 == type ? R.string.forget_psw : R.string.change_psw);
        }
        // All three password fields start masked, matching the false show flags.
        et_old_psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_new_psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_confirm_psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        if (1 == type) {
            tv_old_psw.setVisibility(View.GONE);
            line_psw.setVisibility(View.GONE);
            ll_old.setVisibility(View.GONE);
            ll_code.setVisibility(View.GONE);
            view_code.setVisibility(View.GONE);
            tv_phone.setVisibility(View.GONE);
            line_phone.setVisibility(View.GONE);
            et_phone.setVisibility(View.GONE);
        } else if (2 == type) {
            tv_old_psw.setVisibility(View.GONE);
            line_psw.setVisibility(View.GONE);
            ll_old.setVisibility(View.GONE);
            ll_code.setVisibility(View.VISIBLE);
            view_code.setVisibility(View.VISIBLE);
            tv_phone.setVisibility(View.VISIBLE);
            line_phone.setVisibility(View.VISIBLE);
            et_phone.setVisibility(View.VISIBLE);
            // Only type 2 builds the countdown timer, since only that mode shows the SMS code row.
            initTime();
        } else {
            tv_old_psw.setVisibility(View.VISIBLE);
            line_psw.setVisibility(View.VISIBLE);
            ll_old.setVisibility(View.VISIBLE);
            ll_code.setVisibility(View.GONE);
            view_code.setVisibility(View.GONE);
            tv_phone.setVisibility(View.GONE);
            line_phone.setVisibility(View.GONE);
            et_phone.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.iv_back, R.id.btn_sure, R.id.btn_get, R.id.iv_eye, R.id.iv_eye_2, R.id.iv_eye_3})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                // goFinish follows finish() so a type 1 screen logs out when closed with the back
                // icon, as onBackPressed does for the system back key.
                goFinish();
                break;
            case R.id.btn_sure:
                goChange();
                break;
            case R.id.btn_get:
                sendValidateSms();
                break;
            case R.id.iv_eye:
                isShowOld = !isShowOld;
                if (isShowOld) {
                    iv_eye.setImageResource(R.mipmap.logo_open_eye);
                    et_old_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    iv_eye.setImageResource(R.mipmap.logo_close_eye);
                    et_old_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // After the transformation method changes, the cursor moves to the end of the
                // text; e.g. a 6-character entry gets the cursor at 6.
                Editable text = et_old_psw.getText();
                Selection.setSelection(text, text.length());
                break;
            case R.id.iv_eye_2:
                isShowNew = !isShowNew;
                if (isShowNew) {
                    iv_eye_2.setImageResource(R.mipmap.logo_open_eye);
                    et_new_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    iv_eye_2.setImageResource(R.mipmap.logo_close_eye);
                    et_new_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                Editable text2 = et_new_psw.getText();
                Selection.setSelection(text2, text2.length());
                break;
            case R.id.iv_eye_3:
                isShowNew2 = !isShowNew2;
                if (isShowNew2) {
                    iv_eye_3.setImageResource(R.mipmap.logo_open_eye);
                    et_confirm_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    iv_eye_3.setImageResource(R.mipmap.logo_close_eye);
                    et_confirm_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                Editable text3 = et_confirm_psw.getText();
                Selection.setSelection(text3, text3.length());
                break;
            default:
                break;
        }
    }

    /**
     * Validates inputs in a fixed order and stops at the first failure with a toast: phone (type
     * 2), old password (types other than 1 and 2), SMS code (type 2), new password present and
     * matching Contents.ISNUMBERORLETTER, then confirmation present and equal to it. All values
     * are trimmed first, so a password of only spaces counts as empty.
     */
    private void goChange() {
        String phone = et_phone.getText().toString().trim();
        String oldPsw = et_old_psw.getText().toString().trim();
        String newPsw = et_new_psw.getText().toString().trim();
        String newPsw2 = et_confirm_psw.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (2 == type && TextUtils.isEmpty(phone)) {
            ToastUtils.showLong(getResources().getString(R.string.empty_phone));
            return;
        }
        if (1 != type && 2 != type && TextUtils.isEmpty(oldPsw)) {
            ToastUtils.showLong("旧密码不能为空！");
            return;
        }
        if (2 == type && TextUtils.isEmpty(code)) {
            ToastUtils.showLong("验证码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(newPsw)) {
            ToastUtils.showLong("新密码不能为空！");
            return;
        }
        if (!RegexUtils.isMatch(Contents.ISNUMBERORLETTER, newPsw)) {
            ToastUtils.showLong(getResources().getString(R.string.hint_new_psw));
            return;
        }
        if (TextUtils.isEmpty(newPsw2)) {
            ToastUtils.showLong("确认密码不能为空！");
            return;
        }
        if (!newPsw.equals(newPsw2)) {
            ToastUtils.showLong("新密码两次不一致！");
            return;
        }
        // Type 2 sends the entered phone and code. The other types take the phone from SPUtils
        // under Contents.PHONE; type 1 sends only the new password, and the rest also send the old
        // one.
        if (2 == type) {
            mPresenter.forgetPassword2(phone, code, AES.encrypt(newPsw));
        } else {
            String mobile;
            if (1 == type) {
                mobile = SPUtils.getInstance().getString(Contents.PHONE);
                mPresenter.forgetPassword(mobile, AES.encrypt(newPsw));
            } else {
                mobile = SPUtils.getInstance().getString(Contents.PHONE);
                mPresenter.forgetPassword(mobile, AES.encrypt(oldPsw), AES.encrypt(newPsw));
            }
        }
    }

    /**
     * Requests an SMS code for the entered phone unless a countdown is running; the countdown
     * starts only when onSendSmsSuccess reports success.
     */
    private void sendValidateSms() {
        if (isCountdown) {
            return;
        }
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号！");
            return;
        }
        mPresenter.sendValidateSms(phone);
    }

    private void initTime() {
        // Counts down 60 seconds in one-second ticks.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division of the remaining milliseconds gives whole seconds, e.g. 59400
                // ms shows 59秒.
                btn_get.setText(l / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Restores the button label and clears isCountdown so a new code can be requested.
                btn_get.setText("获取验证码");
                isCountdown = false;
            }
        };
    }

    @Override
    public void onChangeSuccess(BaseModel<Object> data) {
        // Closes without calling goFinish, so a successful change posts no logout event.
        ToastUtils.showLong("修改成功！");
        finish();
    }

    @Override
    public void onSendSmsSuccess(Object o) {
        isCountdown = true;
        // timer is null outside type 2, so the start is skipped there.
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public void onSendSmsError(String msg) {
        ToastUtils.showLong(msg);
        // Clearing the flag lets the user request a code again right away.
        isCountdown = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the activity starts finishing, so type 1 still logs out when the system back
        // key closes the screen.
        goFinish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no further ticks update btn_get after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only type 1 posts the sticky Contents.LOGOUT event on EventBus and removes the stored token;
     * other types do nothing here.
     */
    private void goFinish() {
        if (1 == type) {
            EventBus.getDefault().postSticky(Contents.LOGOUT);
            SPUtils.getInstance().remove(Contents.TOKEN);
        }
    }
}
