/*
 * Signs a user in with a phone number plus either an SMS code or a password, switching between the
 * two forms through loginType. Each tap is first checked for empty fields and an accepted
 * agreement box, and only then is LoginPresenter asked to log in or send a code. The presenter
 * answers through the LoginView callbacks. A successful code request starts a 60-second timer, and
 * the isCountdown flag blocks new requests until the timer finishes or a request fails. A
 * successful login saves the session through SPUtils, posts a sticky LOGIN event and closes the
 * screen.
 */
package com.book.weaponRead.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.LoginData;
import com.book.weaponRead.presenter.LoginPresenter;
import com.book.weaponRead.presenter.view.LoginView;
import com.book.weaponRead.utils.AES;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_login_type)
    TextView tv_login_type;
    @BindView(R.id.tv_get)
    TextView tv_get;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Set from the phone box when login is tapped, so onLoginSuccess saves the number that was
     * actually submitted.
     */
    String phone;
    @BindView(R.id.ll_agree)
    LinearLayout ll_agree;
    @BindView(R.id.check_box)
    CheckBox check_box;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    /**
     * True from a successful code request until the timer finishes or a request reports an error;
     * while it is true, sendValidateSms returns at once.
     */
    private   Boolean isCountdown = false;
    private CountDownTimer timer;
    private int loginType = 1;// 1:验证码登录 2:密码登录

    /**
     * Whether the password is shown as plain text. It is reset to false each time password mode is
     * entered so that it matches the closed-eye icon.
     */
    private Boolean isShowOld=false;
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initData() {
        tv_right.setText("注册");
        tv_right.setTextColor(getResources().getColor(R.color.mainColor));
        tv_right.setVisibility(View.GONE);

        //用户协议和隐私政策"《用户协议》和《隐私政策》"
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // In this 20-character text, offsets 7 to 13 cover 《用户协议》 and 14 to 20 cover 《隐私政策》, so
        // any change to the wording means recomputing both span ranges.
        spannableString.append("我已阅读并同意《用户协议》和《隐私政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00AEEF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(final View widget) {
                Bundle bundle = new Bundle();
                // The two spans differ only in the "type" extra passed to AgreementActivity:
                // "userPrivacy" here and "systemPrivacy" in the second span.
                bundle.putString("type", "userPrivacy");
                startActivity(AgreementActivity.class, bundle);
            }
        }, 7, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00AEEF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(final View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "systemPrivacy");
                startActivity(AgreementActivity.class, bundle);
            }
        }, 14, 20, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tv_agree.setText(spannableString);//设置文本
        // LinkMovementMethod is what makes the ClickableSpans respond to taps, and the transparent
        // highlight keeps a tapped link from being shaded.
        tv_agree.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agree.setText(spannableString);
        tv_agree.setHighlightColor(Color.TRANSPARENT);

        // The timer is built once here and is only started later, by onSendSmsSuccess.
        initTime();
        setLoginType();
    }

    /**
     * Applies the current loginType to the form. Both branches clear the input, so text typed in
     * one mode is never sent as the other. Code mode limits input to digits and hides the eye
     * toggle. Password mode masks the text and resets the toggle state.
     */
    private void setLoginType() {
        if (1 == loginType) {
            tv_tip.setText("验证码登录");
            et_psw.setText("");
            et_psw.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_psw.setHint(mContext.getResources().getString(R.string.hint_code));
            iv_eye.setVisibility(View.GONE);
            tv_get.setVisibility(View.VISIBLE);
            tv_forget.setVisibility(View.INVISIBLE);
            tv_login_type.setText("密码登录");
        } else {
            tv_tip.setText("密码登录");
            et_psw.setText("");
            et_psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            et_psw.setHint(mContext.getResources().getString(R.string.hint_psw));
            isShowOld = false;
            iv_eye.setImageResource(R.mipmap.logo_close_eye);
            iv_eye.setVisibility(View.VISIBLE);
            tv_get.setVisibility(View.GONE);
            tv_forget.setVisibility(View.VISIBLE);
            tv_login_type.setText("验证码登录");
        }
    }

    private void initTime() {
        // Counts down 60 seconds in one-second steps.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 45800 ms left shows as 45秒.
                tv_get.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                tv_get.setText("获取验证码");
                // Lets sendValidateSms work again once the 60 seconds are over.
                isCountdown = false;
            }
        };
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_login, R.id.tv_forget, R.id.tv_login_type, R.id.tv_get,R.id.iv_eye})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(RegisterActivity.class);
                break;
            case R.id.iv_eye:
                isShowOld =!isShowOld;
                if(isShowOld){
                    iv_eye.setImageResource(R.mipmap.logo_open_eye);
                    et_psw.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                }else{
                    iv_eye.setImageResource(R.mipmap.logo_close_eye);
                    et_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is put back after
                // the last character.
                et_psw.setSelection(et_psw.getText().length());
                break;
            case R.id.btn_login:
                // Both inputs are trimmed, so input made only of spaces counts as empty.
                phone = et_phone.getText().toString().trim();
                String password = et_psw.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(R.string.empty_phone);
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.show((1 == loginType) ? "验证码不能为空！" : "密码不能为空！");
                    return;
                }
                // The agreement is checked after the field checks, so the empty-field messages
                // take priority over the agreement message.
                if (!check_box.isChecked()) {
                    ToastUtils.show("请阅读并遵守协议方可登录");
                    return;
                }
                // In code mode the entered text goes as the third argument with an empty second.
                // In password mode it is passed through AES.encrypt and sent as the second
                // argument with an empty third.
                if (1 == loginType) {
                    mPresenter.goLogin(phone, "", password);
                } else {
                    mPresenter.goLogin(phone, AES.encrypt(password), "");
                }
                break;
            case R.id.tv_forget:
                Bundle bundle = new Bundle();
                // Opens ChangePswActivity with type 2, unlike the type 1 that onLoginSuccess
                // passes.
                bundle.putInt("type", 2);
                startActivity(ChangePswActivity.class, bundle);
                break;
            case R.id.tv_login_type:
                // Flips between 1 and 2 and redraws the form, which also clears the input.
                if (1 == loginType) {
                    loginType = 2;
                } else {
                    loginType = 1;
                }
                setLoginType();
                break;
            case R.id.tv_get:
                sendValidateSms();
                break;
            default:
                break;
        }

    }

    private void sendValidateSms() {
        if (isCountdown) return;
        // This local variable shadows the field, so asking for a code does not change the number
        // saved at login.
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号！");
            return;
        }
        if (!check_box.isChecked()) {
            ToastUtils.show("请先阅读并同意勾选《用户协议》与《隐私政策》");
            return;
        }
        // 网络请求
        mPresenter.sendValidateSms(phone);
    }

    /**
     * Saves the token, user and organisation data from the response, plus the submitted phone
     * number. It then posts the sticky LOGIN event, so subscribers that register later still
     * receive it. If either password flag is set, ChangePswActivity is opened with type 1 before
     * this screen finishes; otherwise the screen just finishes.
     */
    @Override
    public void onLoginSuccess(BaseModel<LoginData> result) {
        LoginData data = result.getData();
        SPUtils.getInstance().put(Contents.TOKEN, data.getToken());
        SPUtils.getInstance().put(Contents.USERID, data.getUserId());//用户id
        SPUtils.getInstance().put(Contents.USERNAME, data.getUserName());//用户名称
        SPUtils.getInstance().put(Contents.PHONE, phone);
        SPUtils.getInstance().put(Contents.ORGKEY, data.getOrgKey());
        SPUtils.getInstance().put(Contents.ORGNAME, data.getOrgName());
        SPUtils.getInstance().put(Contents.ORGLOGO, data.getOrgLogo());

        EventBus.getDefault().postSticky(Contents.LOGIN);
        if (data.isIsInitPwd()
                || data.isUpdatePwdFlag()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            startActivity(ChangePswActivity.class, bundle);
        }
        finish();
    }

    @Override
    public void onSDKLoginSuccess(String token) {
        SPUtils.getInstance().put(Contents.TOKEN, token);
    }

    /**
     * Starts the countdown and blocks further requests until onFinish clears the flag.
     */
    @Override
    public void onSendSmsSuccess(String msg) {
        isCountdown = true;
        if (timer != null) timer.start();
    }

    @Override
    public void onSendSmsError(String msg) {
        ToastUtils.show(msg);
        // Clears the flag so the user can retry at once.
        isCountdown = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from updating tv_get after the screen is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
