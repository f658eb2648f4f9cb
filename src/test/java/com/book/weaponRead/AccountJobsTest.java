/*
 * Robolectric tests that walk through the start-up and account screens as a user would: tapping
 * views, typing into fields and waiting for screens to finish. They then check stored preferences,
 * the login flag, toasts and shown texts. The test server hands out SMS codes through
 * server.smsCode. The static helpers at the end chain steps into register, login and
 * password-reset flows that the tests reuse. clearStatics gives each test the same starting state.
 */
package com.book.weaponRead;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.main.StartActivity;
import com.book.weaponRead.mine.AgreementActivity;
import com.book.weaponRead.mine.ChangePswActivity;
import com.book.weaponRead.mine.LoginActivity;
import com.book.weaponRead.mine.RegisterActivity;
import com.book.weaponRead.mine.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** §1 Start-up & account (J1-J10). */
public class AccountJobsTest extends AppTestBase {
    /**
     * Tests that register with PSW and then change to PSW2 use these two; both mix letters, digits
     * and symbols.
     */
    static final String PSW = "Abc123!@", PSW2 = "Xyz789#$";

    /**
     * Runs before each test, so no test sees preferences, bus subscribers or a click flag left by
     * an earlier one.
     */
    @Before
    public void clearStatics() throws Exception {
        resetStatics();
    }

    // J1
    @Test
    public void j1_firstLaunchShowsAgreementAndAcceptOpensMain() throws Exception {
        // With no consent stored, the splash shows the agreement popup. Accepting must store
        // consent (ISSHOWPRI false, SHOWTYPE 1) and, once the main looper has run four seconds on,
        // start MainActivity.
        StartActivity splash = start(StartActivity.class, new Intent());
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(R.id.tv_yes));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPUtils.getInstance().getBoolean(Contents.ISSHOWPRI, true));
        assertEquals("1", SPUtils.getInstance().getString(Contents.SHOWTYPE));
    }

    // J2
    @Test
    public void j2_tabsWaitForConsentThenSwitch() {
        // Without consent, tapping tab 4 leaves tab 0 selected and raises the agreement popup. The
        // screen from mainTab(4) must show tab 4 with 我的收藏 in it.
        MainActivity first = start(MainActivity.class, new Intent());
        tab(first, 4);
        assertEquals(0, ((TabHost) first.findViewById(R.id.tab_host)).getCurrentTab());
        assertTrue(latestPopup().isShowing());
        MainActivity main = mainTab(4);
        assertEquals(4, ((TabHost) main.findViewById(R.id.tab_host)).getCurrentTab());
        assertTrue(texts(main.findViewById(R.id.fl_main)).contains("我的收藏"));
    }

    // J3: the installed version is older than the server's 1.0
    @Test
    public void j3_newerVersionOffersUpgradeAndInstallsDownload() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        // the download folder is fixed at class load; Robolectric gives each test its own storage
        BaseContent.apkDownPath = Environment.getExternalStorageDirectory().getPath() + "/weaponRead/apk";
        // Consent is stored first so that the popup found next is the upgrade one, not the
        // agreement.
        SPUtils.getInstance().put(Contents.ISSHOWPRI, false);
        MainActivity main = start(MainActivity.class, new Intent());
        PopupWindow popup = latestPopup();
        assertEquals("V1.0", ((TextView) popup.getContentView().findViewById(R.id.tv_title)).getText().toString());
        tap(popup.getContentView().findViewById(R.id.tv_yes));
        // The download finishes asynchronously, so the test waits for an activity start and then
        // expects the APK install MIME type on it.
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", Shadows.shadowOf(main).getNextStartedActivity().getType());
    }

    // J4
    @Test
    public void j4_loginWithSmsCodeShowsNameOnMine() {
        String phone = register(PSW);
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, phone);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        tap(login.findViewById(R.id.tv_get));
        // A label ending in 秒 shows the countdown has started; only then is the server's code for
        // this phone typed into et_psw.
        waitFor(() -> ((TextView) login.findViewById(R.id.tv_get)).getText().toString().endsWith("秒"));
        type(login, R.id.et_psw, server.smsCode(phone));
        tap(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        // Expects 用户 followed by the last four digits; for 13712345678, substring(7) is 5678.
        assertTrue(texts(mainTab(4).findViewById(R.id.fl_main)).contains("用户" + phone.substring(7)));
    }

    @Test
    public void j4_wrongPasswordIsRefused() {
        // The same number logs in with 123456 in j10; here a different password must give the
        // error toast, keep the screen open and leave the app logged out.
        LoginActivity login = loginWithPassword("13800000000", "654321");
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(MainApplication.isLogin());
    }

    @Test
    public void j4_emptyPhoneIsRefusedBeforeAsking() {
        // The toast is read at once, before settle, and settle then lets pending work run before
        // checking that the screen stays open.
        LoginActivity login = loginWithPassword("", "123456");
        assertEquals(login.getString(R.string.empty_phone), toast());
        settle();
        assertFalse(login.isFinishing());
    }

    // J5 (its entry button is hidden: the screen is started by intent)
    @Test
    public void j5_registerThenLogInWithTheNewAccount() {
        String phone = register(PSW);
        waitFor(loginWithPassword(phone, PSW)::isFinishing);
        assertTrue(MainApplication.isLogin());
    }

    @Test
    public void j5_mismatchedPasswordIsRefused() {
        // No code is requested; the refusal expected here comes from the two different passwords.
        RegisterActivity reg = start(RegisterActivity.class, new Intent());
        type(reg, R.id.et_phone, "13712345678");
        type(reg, R.id.et_code, "123456");
        type(reg, R.id.et_psw, PSW);
        type(reg, R.id.et_confirm_psw, PSW2);
        ((CheckBox) reg.findViewById(R.id.check_box)).setChecked(true);
        tap(reg.findViewById(R.id.btn_sure));
        waitFor(() -> "两次密码不一致".equals(toast()));
        assertFalse(reg.isFinishing());
    }

    // J6
    @Test
    public void j6_forgottenPasswordResetBySmsCode() throws Exception {
        String phone = register(PSW);
        // forgotPassword has already typed PSW2 as the new password, so logging in with PSW2
        // afterwards shows the reset took effect.
        ChangePswActivity reset = forgotPassword(phone);
        type(reset, R.id.et_code, server.smsCode(phone));
        tap(reset.findViewById(R.id.btn_sure));
        waitFor(reset::isFinishing);
        waitFor(loginWithPassword(phone, PSW2)::isFinishing);
    }

    @Test
    public void j6_wrongSmsCodeIsRefused() throws Exception {
        String phone = register(PSW);
        ChangePswActivity reset = forgotPassword(phone);
        // Picks a code sure to differ from the real one: 111111, or 222222 if the real code is
        // 111111.
        type(reset, R.id.et_code, server.smsCode(phone).equals("111111") ? "222222" : "111111");
        tap(reset.findViewById(R.id.btn_sure));
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(reset.isFinishing());
        // The old password still logs in, so the refused reset changed nothing.
        waitFor(loginWithPassword(phone, PSW)::isFinishing);
    }

    // J7
    @Test
    public void j7_changePasswordInSettings() throws Exception {
        String phone = register(PSW);
        waitFor(loginWithPassword(phone, PSW)::isFinishing);
        // Settings is opened after a real login. Success is proven by logging in again with PSW2,
        // not by anything on the change screen.
        SettingActivity settings = start(SettingActivity.class, new Intent());
        tap(settings.findViewById(R.id.tv_change));
        ChangePswActivity change = next(settings);
        type(change, R.id.et_old_psw, PSW);
        type(change, R.id.et_new_psw, PSW2);
        type(change, R.id.et_confirm_psw, PSW2);
        tap(change.findViewById(R.id.btn_sure));
        waitFor(change::isFinishing);
        waitFor(loginWithPassword(phone, PSW2)::isFinishing);
    }

    // J8
    @Test
    public void j8_privacyPolicyFromSettings() throws Exception {
        SettingActivity settings = start(SettingActivity.class, new Intent());
        tap(settings.findViewById(R.id.tv_privacy));
        AgreementActivity agreement = next(settings);
        waitFor(() -> "隐私政策".equals(((TextView) agreement.findViewById(R.id.tv_top_title)).getText().toString()));
        // The policy page is loaded as Base64-encoded data, so the WebView's last loaded data is
        // decoded before searching for the sentence.
        ShadowWebView web = Shadows.shadowOf((android.webkit.WebView) agreement.findViewById(R.id.web_view));
        assertTrue(new String(Base64.decode(web.getLastLoadData().data, Base64.DEFAULT)).contains("我们重视您的隐私"));
    }

    // J9: a launch link carrying ?userId= while logged out
    @Test
    public void j9_externalLinkLogsInThroughAuthPopup() {
        // Consent is stored first, so the popup taken after the hand-delivered focus change is the
        // auth popup for the link's userId.
        SPUtils.getInstance().put(Contents.ISSHOWPRI, false);
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("weaponread://open?userId=u2")));
        main.onWindowFocusChanged(true);
        tap(latestPopup().getContentView().findViewById(R.id.btn_auth));
        waitFor(MainApplication::isLogin);
        tab(main, 4);
        waitFor(() -> texts(main.findViewById(R.id.fl_main)).contains("读者小李"));
    }

    // J10
    @Test
    public void j10_logoutOnMine() {
        waitFor(loginWithPassword("13800000000", "123456")::isFinishing);
        MainActivity main = mainTab(4);
        // The mine fragment is found by its tag 我的. The test waits until the name has moved off
        // the 请登录 placeholder, then logs out through the exit button and dialog and expects the
        // placeholder back.
        View mine = main.getSupportFragmentManager().findFragmentByTag("我的").getView();
        TextView name = mine.findViewById(R.id.tv_name), exit = mine.findViewById(R.id.tv_exit_login);
        waitFor(() -> !"请登录".equals(name.getText().toString()));
        assertTrue(exit.isShown());
        tap(exit);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        waitFor(() -> !MainApplication.isLogin());
        assertEquals("请登录", name.getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    /**
     * What Robolectric's per-test reset does not reach: SPUtils keeps its SharedPreferences object,
     * EventBus keeps the screens of earlier tests subscribed, and ButterKnife's click debounce flag
     * stays off when a test ended right after a click.
     */
    static void resetStatics() throws Exception {
        SPUtils.getInstance().clear();
        // With the private static defaultInstance set to null, the next EventBus.getDefault()
        // builds a new bus with no subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The class is loaded by name and its flag set by reflection because it is not public;
        // true lets the next click through.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Robolectric records popups shown anywhere in the application; this takes the one shown last.
     */
    static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void tab(MainActivity main, int index) {
        // Taps the tab's indicator view, as a user would, so that listeners which hold back
        // switching (as in j2) run.
        tap(((TabHost) main.findViewById(R.id.tab_host)).getTabWidget().getChildAt(index));
        settle();
    }

    /** password login through LoginActivity; the screen finishes once the login succeeded */
    static LoginActivity loginWithPassword(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Switches the screen to password login. The SMS-code login in j4 skips this and types the
        // code into the same et_psw field.
        tap(login.findViewById(R.id.tv_login_type));
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_psw, password);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        return login;
    }

    /** a fresh account made through RegisterActivity; returns its phone */
    static String register(String password) {
        // Makes an 11-digit number from 13710000000 to 13799999999: nextInt gives 0 to 89999999,
        // and adding 10000000 keeps it at eight digits.
        String phone = "137" + (10000000 + new Random().nextInt(90000000));
        RegisterActivity reg = start(RegisterActivity.class, new Intent());
        type(reg, R.id.et_phone, phone);
        tap(reg.findViewById(R.id.btn_get));
        // The code request is asynchronous, so the test waits until the server holds a code for
        // this phone.
        waitFor(() -> server.smsCode(phone) != null);
        type(reg, R.id.et_code, server.smsCode(phone));
        type(reg, R.id.et_psw, password);
        type(reg, R.id.et_confirm_psw, password);
        ((CheckBox) reg.findViewById(R.id.check_box)).setChecked(true);
        tap(reg.findViewById(R.id.btn_sure));
        waitFor(reg::isFinishing);
        return phone;
    }

    /** Login 忘记密码 -> ChangePswActivity type 2 with phone, new password and a code sent */
    static ChangePswActivity forgotPassword(String phone) throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.tv_login_type));
        tap(login.findViewById(R.id.tv_forget));
        ChangePswActivity reset = next(login);
        type(reset, R.id.et_phone, phone);
        tap(reset.findViewById(R.id.btn_get));
        // As in j4, a label ending in 秒 marks the code as sent. Callers type the code themselves,
        // as j6 does.
        waitFor(() -> ((TextView) reset.findViewById(R.id.btn_get)).getText().toString().endsWith("秒"));
        type(reset, R.id.et_new_psw, PSW2);
        type(reset, R.id.et_confirm_psw, PSW2);
        return reset;
    }
}
