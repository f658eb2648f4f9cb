/*
 * Registration screen: the user enters phone, SMS code and password twice, and ticks the agreement
 * before RegisterPresenter is asked to register. The code button asks the presenter to send an
 * SMS. Only when onSendSmsSuccess reports back does a 60-second CountDownTimer start, showing the
 * seconds left on the button. isCountdown blocks further sends until the timer's onFinish or an
 * error clears it. Results come back through the RegisterView callbacks; a successful registration
 * closes the screen, and failures are shown as toasts.
 */
package com.book.weaponRead.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.presenter.RegisterPresenter;

/** 注册的页面 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterPresenter.RegisterView{

    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.tv_top_title) TextView tv_top_title;

    @BindView(R.id.et_phone) EditText et_phone;
    @BindView(R.id.et_code) EditText et_code;
    @BindView(R.id.btn_get) Button btn_get;

    @BindView(R.id.et_psw) EditText et_psw;
    @BindView(R.id.et_confirm_psw) EditText et_confirm_psw;

    @BindView(R.id.ll_agree) LinearLayout ll_agree;
    @BindView(R.id.check_box) CheckBox check_box;
    @BindView(R.id.tv_agree) TextView tv_agree;

    @BindView(R.id.btn_sure) Button btn_sure;

    private CountDownTimer timer;
    /**
     * True from onSendSmsSuccess until the timer's onFinish, or until onSendSmsError resets it.
     * While true, sendValidateSms returns at once.
     */
    private Boolean isCountdown = false;        //是否在倒计时中

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    protected void initData() {
        tv_top_title.setText(getResources().getString(R.string.txt_register));
        tv_agree.setText(Html.fromHtml(getResources().getString(R.string.txt_agree_register)));
        // The timer is built once here and restarted by each successful send. onDestroy cancels
        // it.
        initTime();
    }

    private void initTime() {
        // 60 000 ms total with a tick every 1 000 ms. Integer division truncates, so
        // millisUntilFinished of 42 500 shows "42秒".
        timer = new CountDownTimer(1000*60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_get.setText(millisUntilFinished/1000+"秒");
                btn_get.setTextColor(getResources().getColor(R.color.color_666));
            }
            @Override
            public void onFinish() {
                btn_get.setText("获取验证码");
                btn_get.setTextColor(getResources().getColor(R.color.mainColor));
                isCountdown = false;
            }
        };
    }

    @OnClick({R.id.iv_back,R.id.btn_get,R.id.btn_sure,R.id.ll_agree})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                //退出页面
                finish();
                break;
            case R.id.btn_get:
                //获取验证码
                sendValidateSms();
                break;
            case R.id.btn_sure:
                //执行注册
                goRegister();
                break;
            case R.id.ll_agree:
                //阅读协议
                Bundle bundle = new Bundle();
                bundle.putString("type", "userPrivacy");
                startActivity(AgreementActivity.class,bundle);
                break;
        }
    }

    /** 获取验证码 */
    private void sendValidateSms() {
        //如果在倒计时中，直接退出
        if (isCountdown) return;
        //如果是在倒计时外，进行相关操作
        String phone = et_phone.getText().toString().trim();
        // Only emptiness is checked before sending; the mobile-number format is checked only in
        // goRegister.
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showLong("请输入手机号！");
            return;
        }
        // isCountdown is not set here. The countdown starts only when the presenter calls
        // onSendSmsSuccess.
        mPresenter.sendValidateSms(phone);
    }

    /** 注册操作 */
    private void goRegister() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String psw = et_psw.getText().toString().trim();
        String confirmPsw = et_confirm_psw.getText().toString().trim();

        //判断用户输入信息填写
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showLong("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)){
            ToastUtils.showLong("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)){
            ToastUtils.showLong("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(psw)){
            ToastUtils.showLong("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPsw)){
            ToastUtils.showLong("请确认密码");
            return;
        }

        // Runs after the empty checks, so an empty password gets "请输入密码" rather than the pattern
        // message.
        if (!RegexUtils.isMatch(Contents.ISNUMBERORLETTER, psw)){
            ToastUtils.showLong("密码至少含有数字，大小写字母以及特殊符号");
            return;
        }

        // Both values were trimmed, so the two entries may differ only in leading or trailing
        // spaces and still match.
        if (!confirmPsw.equals(psw)){
            ToastUtils.showLong("两次密码不一致");
            return;
        }

        if (!check_box.isChecked()){
            ToastUtils.showLong("请阅读并遵守协议方可注册");
            return;
        }

        // Only phone, code and password go to the presenter. The confirmation is used only for the
        // local comparison.
        mPresenter.register(phone,code,psw);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls from writing to btn_get after the activity is
        // gone.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }


    /** 获取验证码成功 */
    @Override
    public void onSendSmsSuccess(String msg) {
        //开启倒计时
        isCountdown = true;
        // timer is null only after onDestroy, so a reply arriving that late starts nothing.
        if (timer != null){
            timer.start();
        }
    }

    /** 获取验证码失败 */
    @Override
    public void onSendSmsError(String msg) {
        ToastUtils.showLong(msg);
        // Reset so the user can request a new code straight away after a failure.
        isCountdown = false;
    }


    /** 注册成功 */
    @Override
    public void onRegisterSuccess(BaseModel<Object> resp) {
        ToastUtils.showLong(R.string.register_success);
        // Closing returns the user to whichever screen opened registration.
        finish();
    }

    /** 注册失败 */
    @Override
    public void onRegisterError(String msg) {
        ToastUtils.showLong(msg);
    }
}
