/*
 * Runs the app's main screen: a five-tab host that swaps fragments into fl_main, plus a small
 * floating audio player window laid over other apps through WindowManager. initData builds the
 * popups, the floating player and the tabs, then asks the presenter for index config; the
 * presenter answers through the MainView callbacks, which show agreement text, offer an upgrade,
 * or launch the installer for a downloaded APK. Sticky EventBus events set isShowPri, and while it
 * is true, tab taps and play requests show the agreement popup instead. A userId query parameter
 * on the launch intent builds an auth popup, shown on the next window focus, that can log the user
 * in. The floating player's visibility follows saved voice ids, login state and whether the user
 * closed it, and pressing back twice within two seconds ends the process.
 */
package com.book.weaponRead;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.application.ZYReaderSdkHelper;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.ConfigData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.HelpData;
import com.book.weaponRead.bean.LoginData;
import com.book.weaponRead.bean.OrgConfigData;
import com.book.weaponRead.bean.event.CommEvent;
import com.book.weaponRead.bean.event.PlayEvent;
import com.book.weaponRead.bean.event.SaveEvent;
import com.book.weaponRead.main.fragment.BookcaseHomeFragment;
import com.book.weaponRead.main.fragment.BookshelfFragment;
import com.book.weaponRead.main.fragment.NewMineFragment;
import com.book.weaponRead.main.fragment.SubscribeFragment;
import com.book.weaponRead.main.version2.HomeMainFragment;
import com.book.weaponRead.presenter.LoginPresenter;
import com.book.weaponRead.presenter.MainPresenter;
import com.book.weaponRead.presenter.view.LoginView;
import com.book.weaponRead.presenter.view.MainView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.StringUtil;
import com.book.weaponRead.utils.TimeUtils;
import com.book.weaponRead.view.CircleImageView;
import com.book.weaponRead.view.FastFragmentTabHost;
import com.book.weaponRead.view.popup.AgreementPopup;
import com.book.weaponRead.view.popup.AuthPopup;
import com.book.weaponRead.view.popup.UpgradePopup;
import com.dalralia.plug.api.ZYReaderPluginApi;
import com.lzx.starrysky.StarrySky;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView {
    /**
     * Container that initTabHost passes to the tab host, so each tab's fragment is placed here.
     */
    @BindView(R.id.fl_main)
    FrameLayout fl_main;
    /**
     * Unselected tab icons indexed by tab position, parallel to mPreImageArray, mTextArray and
     * fragmentArray; all four arrays have five entries. Index 2 uses the same image in both icon
     * arrays, and updateTab marks that tab as selected by swapping iv_bookcase instead.
     */
    private int[] mImageArray = new int[]{R.mipmap.icon_home, R.mipmap.icon_bookself, R.mipmap.icon_white_back, R.mipmap.icon_subscribe, R.mipmap.icon_mine};
    private int[] mPreImageArray = new int[]{R.mipmap.icon_press_home, R.mipmap.icon_press_bookself, R.mipmap.icon_white_back, R.mipmap.icon_press_subscribe, R.mipmap.icon_press_mine};
    /**
     * These labels also serve as tab tags, which is how setCurrentTabByTag(mTextArray[0]) selects
     * the first tab.
     */
    private String[] mTextArray = new String[]{"首页", "书架", "书柜", "订阅", "我的"};
    private LayoutInflater layoutInflater;
    @BindView(R.id.tab_host)
    FastFragmentTabHost tab_host;

    /**
     * Order sets the tab index: updateTab(2) selects the bookcase fragment, and
     * CommEvent.showIndex refers to these positions.
     */
    private Class[] fragmentArray = {
            HomeMainFragment.class,
            BookshelfFragment.class,
            BookcaseHomeFragment.class,
            SubscribeFragment.class,
            NewMineFragment.class
    };
    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    /**
     * Single agreement popup shared by tab clicks, goPlay, onConfigSuccess and the event handlers;
     * each of them rebuilds it if it is null.
     */
    private AgreementPopup popup;
    /**
     * While true, tab switches and goPlay show the agreement popup instead of acting. It is loaded
     * in initData and changed only by the PRISHOW and PRIHIDE events.
     */
    private boolean isShowPri = false;
    private UpgradePopup upgradePopup;
    /**
     * Starts true and is cleared after the auth popup is first shown, so onWindowFocusChanged
     * shows it at most once per activity instance.
     */
    private boolean isShowAuth = true;
    private WindowManager wm;
    /**
     * Taken from the application object rather than created here. The drag handler edits its x and
     * y directly before calling updateViewLayout.
     */
    private WindowManager.LayoutParams wmParams;

    private View ll_play;
    private LinearLayout ll_all;
    private CircleImageView iv_img;
    private ImageView iv_close;
    private ImageView iv_play;
    /**
     * Set by getShowStatus: true when either the ZHANGYUEVOICEID or the VOICEID preference holds a
     * saved value.
     */
    private boolean isShowAudio;
    private boolean isActive;
    private Animation operatingAnim;
    /**
     * Becomes true when the user taps iv_close, and stays true so getShowStatus keeps the player
     * hidden. Only setImg(true) clears it, once playback starts again.
     */
    private boolean isClose=false;
    /**
     * Screen height in pixels, used by setPlay to place the floating player 210dp above the bottom
     * edge.
     */
    private int heightPixels;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    private AuthPopup authPopup;
    @BindView(R.id.iv_bookcase)
    ImageView iv_bookcase;

    /**
     * Shows the auth popup that onResume built, anchored to ll_root, at the first focus gain after
     * the popup exists. Clearing isShowAuth stops later focus changes from showing it again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (authPopup != null && isShowAuth) {
                authPopup.show(ll_root);
                isShowAuth = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data of the launching intent. A deep link carrying a userId query parameter starts the
        // login flow.
        Uri data = getIntent().getData();
        if (data != null) {
            // The assignment inside the condition stores userId in the field that goLogin later
            // passes to login.
            if (!TextUtils.isEmpty(userId = data.getQueryParameter("userId"))) {
                // The auth popup is built only when no user is logged in and it has not yet been
                // shown. Its button runs goLogin.
                if (!MainApplication.isLogin() && isShowAuth) {
                    isShowAuth = true;
                    Log.e("$$$$$$$$$$$$$$$$$$", "loging");
                    authPopup = new AuthPopup(this);
                    authPopup.setOnClickListener(new AuthPopup.OnClickListener() {
                        @Override
                        public void onAuthClick() {
                            goLogin();
                        }
                    });
                }
            }
        }
        if (!isActive) {
            isActive = true;
        }
        // Refreshes the floating player's visibility on each resume, since saved voice ids or
        // login state may have changed while another screen was in front.
        getShowStatus();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initData() {
        // Registered before the popup and views exist, so sticky handlers that show the agreement
        // popup create it themselves if it is null.
        EventBus.getDefault().register(this);
        // Defaults to true when nothing is saved, so on a first run the agreement gate is active.
        isShowPri = SPUtils.getInstance().getBoolean(Contents.ISSHOWPRI, true);
        popup = new AgreementPopup(MainActivity.this);
        upgradePopup = new UpgradePopup(this);
        // The upgrade prompt cannot be dismissed by an outside tap, the back key or a back press.
        // It closes only through its own buttons, a "0" auto-update download, or onActivityResult.
        upgradePopup.setOutsideCancel(false);
        upgradePopup.setKeyBackCancel(false);
        upgradePopup.setBackPressedCancel(false);
        layoutInflater = LayoutInflater.from(this);
        setPlay();
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.play);
        operatingAnim.setInterpolator(new LinearInterpolator());
        RxPermissions rxPermissions = new RxPermissions(this);
        initTabHost();
        ImageUtil.loadImageUser(SPUtils.getInstance().getString(Contents.EBOOKIMAGE, ""), iv_img);
        // Results come back through the MainView callbacks further down.
        mPresenter.getIndexConfig();
    }

    /**
     * 获取步数的传感器
     */
    private void getWalkNum() {
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        SensorEventListener sensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                //开机到现在的步数
                int t1 = (int) event.values[0];
                //获取当前日期
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar ca = Calendar.getInstance();
                int hour = ca.get(ca.HOUR_OF_DAY);// 获取当前小时数(24小时制)
                String dateStr = sf.format(ca.getTime());
                String StepsDate = SPUtils.getInstance().getString("StepsDate", null);
                int StepsTotal = SPUtils.getInstance().getInt("StepsTotal", 0);
                int StepsHour = SPUtils.getInstance().getInt("StepsHour", 0);
                Log.d("StepCounter", "Today's steps: " + event.values[0] + "----总数：" + StepsTotal + "---日期：" + StepsDate + "---小时：" + hour);
                // First reading ever: only a baseline is stored, nothing is uploaded.
                if (StepsDate == null) {
                    SPUtils.getInstance().put("StepsTotal", t1);
                    SPUtils.getInstance().put("StepsDate", dateStr);
                    SPUtils.getInstance().put("StepsHour", hour);
                    return;
                }
                // Same day: uploads t1 minus the stored baseline. For example, a baseline of 3000
                // and a reading of 5200 give "2200". StepsTotal is left unchanged, so every later
                // reading that day still counts from the same baseline.
                if (dateStr.equals(StepsDate)) {//同一天
                    if (!isUpload) {
                        isUpload = true;
                        mPresenter.stepRanking((t1 - StepsTotal) + "", dateStr);
                        SPUtils.getInstance().put("StepsDate", dateStr);
                        SPUtils.getInstance().put("StepsHour", hour);
                    }
                } else {//非同一天
                    // The day changed. The difference is uploaded only when it is between 1 and
                    // 59999; a reboot resets the counter, which makes it negative. A skipped
                    // difference leaves the stored baseline untouched.
                    int culSteps = t1 - StepsTotal;
                    if (culSteps > 0 && culSteps < 60000) {
                        if (!isUpload) {
                            isUpload = true;
                            if (TimeUtils.isYesterday(StepsDate)) {//如果是昨天
                                // For example, with a baseline saved at hour 20 yesterday, 24 - 20
                                // = 4, so a reading at hour 3 counts for yesterday and one at hour
                                // 5 counts for today.
                                if ((24 - StepsHour) > hour) {//当前小时数小于24-StepsHour时记为昨天的
                                    mPresenter.stepRanking(culSteps + "", TimeUtils.yesterday());
                                } else {
                                    mPresenter.stepRanking(culSteps + "", dateStr);
                                }
                            } else {//如果不是昨天,则相差了多天
                                // With more than a day between readings, all the accumulated steps
                                // are booked under yesterday's date.
                                mPresenter.stepRanking(culSteps + "", TimeUtils.yesterday());
                            }
                            // After an upload on a new day, the current reading becomes the new
                            // baseline.
                            SPUtils.getInstance().put("StepsDate", dateStr);
                            SPUtils.getInstance().put("StepsTotal", t1);
                            SPUtils.getInstance().put("StepsHour", hour);
                        }
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Flips the StarrySky player between pause and restore, then redraws the play icon and the
     * spinning cover from the state the player reports.
     */
    private void setPlayStatus() {
        if (StarrySky.with().isPlaying()) {
            StarrySky.with().pauseMusic();
        } else {
            StarrySky.with().restoreMusic();
        }
        setImg(StarrySky.with().isPlaying());
    }

    /**
     * Shared with the step listener so each activity instance uploads step counts at most once.
     */
    private boolean isUpload = false;

    /**
     * Builds the floating player as a separate window and sets its size and start position, plus
     * the handlers for dragging, play, close and cover taps. It is added to the window manager
     * only when overlay drawing is allowed.
     */
    private void setPlay() {
        wm = (WindowManager) getApplicationContext().getSystemService(getApplicationContext().WINDOW_SERVICE);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
        wmParams = ((MainApplication) getApplication()).getMywmParams();
        // From Android 8.0, app windows drawn over other apps must use TYPE_APPLICATION_OVERLAY;
        // older releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // NOT_FOCUSABLE leaves key input to the windows behind, and NOT_TOUCH_MODAL lets touches
        // outside the small window reach them.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With a top-left gravity, x and y are pixel offsets from the screen corner, which lets
        // the drag handler add raw finger deltas to them directly.
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.format = PixelFormat.RGBA_8888;
        // For example, at density 3 on a 2340 px tall screen, 210dp is 630 px, so y = 1710 and the
        // 45dp (135 px) tall window sits near the bottom.
        wmParams.y = heightPixels - SizeUtils.dp2px(210);
        wmParams.width = SizeUtils.dp2px(115);
        wmParams.height = SizeUtils.dp2px(45);
        ll_play = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_play, null);
        iv_close = ll_play.findViewById(R.id.iv_close);
        iv_img = ll_play.findViewById(R.id.iv_img);
        iv_play = ll_play.findViewById(R.id.iv_play);
        ll_all = ll_play.findViewById(R.id.ll_all);
        // Moves the window by the finger's raw screen movement. The returned isMove decides
        // whether the event is consumed.
        ll_all.setOnTouchListener(new View.OnTouchListener() {
            private int mTouchStartX;
            private int mTouchStartY = wmParams.y;
            private int mTouchCurrentX = wmParams.x;
            private int mTouchCurrentY;
            private int mStopX;
            private int mStopY;
            private int mStartX;
            private int mStartY = wmParams.y;
            private boolean isMove;
            private long startTime = 0;
            private long endTime = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    // Raw coordinates track the drag across the screen; view-local ones are kept
                    // for the check on release.
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        startTime = System.currentTimeMillis();
                        // 获取初始位置
                        mTouchStartX = (int) event.getRawX();
                        mTouchStartY = (int) event.getRawY();
                        mStartX = (int) event.getX();
                        mStartY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isMove = true;
                        // 获取移动位置
                        mTouchCurrentX = (int) event.getRawX();
                        mTouchCurrentY = (int) event.getRawY();
                        wmParams.x += mTouchCurrentX - mTouchStartX;
                        LogUtils.e(mTouchCurrentY + "--" + mTouchStartY);
                        wmParams.y += mTouchCurrentY - mTouchStartY;
                        wm.updateViewLayout(ll_play, wmParams);
                        mTouchStartX = mTouchCurrentX;
                        mTouchStartY = mTouchCurrentY;
                        break;
                    case MotionEvent.ACTION_UP:
                        // 获取抬起位置
                        mStopX = (int) event.getX();
                        mStopY = (int) event.getY();
                        if (Math.abs(mStartX - mStopX) == 1 || Math.abs(mStartY - mStopY) == 1) {
                            isMove = true;
                        }
                        endTime = System.currentTimeMillis();
                        // 按下超过100毫秒视为长按
                        if (endTime - startTime > 100) {
                            isMove = true;
                        } else {
                            isMove = false;
                        }
                        break;
                    default:
                        break;
                }
                return isMove;
            }
        });
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 is the default when no ZHANGYUEVOICEID is saved. Any other value routes
                // playback to ZYReaderSdkHelper.
                int ZHANGYUEVOICEID = SPUtils.getInstance().getInt(Contents.ZHANGYUEVOICEID, -1);
                if (-1 != ZHANGYUEVOICEID) {
                   ZYReaderSdkHelper.enterVoicePlay(mContext,ZHANGYUEVOICEID);
                } else {
                    // With a list loaded the button only pauses or resumes it; without one it
                    // opens the saved audio.
                    setPlayStatus();
                    if (StarrySky.with().getPlayList().size() <= 0) {
                        goPlay();
                    }
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a saved ZHANGYUEVOICEID this button opens the SDK voice player. Otherwise
                // it pauses playback, posts a sticky PlayEvent(false) that subscribers registering
                // later also receive, hides the window and sets isClose.
                int ZHANGYUEVOICEID = SPUtils.getInstance().getInt(Contents.ZHANGYUEVOICEID, -1);
                if (-1 != ZHANGYUEVOICEID) {
                    ZYReaderSdkHelper.enterVoicePlay(mContext,ZHANGYUEVOICEID);
                } else {
                    if (StarrySky.with().isPlaying()) {
                        StarrySky.with().pauseMusic();
                    }
                    EventBus.getDefault().postSticky(new PlayEvent(false));
                    ll_play.setVisibility(View.GONE);
                    isClose=true;
                }
            }
        });
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full player for the saved audio, behind the same agreement gate.
                goPlay();
            }
        });
        // The player floats over other apps, which the system allows only once the user has let
        // the app draw over them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            // When permission is missing the view is never added, which is why onDestroy checks
            // getParent before removing it.
            wm.addView(ll_play, wmParams);
        }
    }

    /**
     * Attaches the tab host to fl_main, then gives each tab an indicator view and its own click
     * listener. The listener routes every switch through updateTab, or shows the agreement popup
     * while isShowPri is true.
     */
    private void initTabHost() {
        tab_host.setup(this, getSupportFragmentManager(), R.id.fl_main);
        int count = fragmentArray.length;
        for (int index = 0; index < count; index++) {
            TabHost.TabSpec tabSpec = tab_host.newTabSpec(mTextArray[index]).setIndicator(getTabItemView(index));
            tab_host.addTab(tabSpec, fragmentArray[index], null);
            tab_host.getTabWidget().getChildAt(index).setBackgroundResource(R.color.white);

            // Copied into an effectively final local so the anonymous listener can capture the
            // loop index.
            int finalIndex = index;
            tab_host.getTabWidget().getChildAt(index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isShowPri) {
                        if (popup == null) {
                            popup = new AgreementPopup(mContext);
                        }
                        popup.show(ll_root);
                    } else {
                        updateTab(finalIndex);
                    }
                }
            });
        }
        // getTabItemView already drew index 0 as selected, so this initial tab matches the
        // indicators.
        tab_host.setCurrentTabByTag(mTextArray[0]);
        tab_host.getTabWidget().setDividerDrawable(null);
        tab_host.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
            }
        });
        tab_host.showDataView();

    }

    /**
     * Inflates one tab indicator without a parent. Only index 0 starts with the pressed icon and
     * the selected label.
     */
    private View getTabItemView(int index) {
        View view = layoutInflater.inflate(R.layout.tab_home_item, null);
        ImageView imageView = view.findViewById(R.id.icon);
        TextView textView = view.findViewById(R.id.name);
        if (index == 0) {
            textView.setSelected(true);
            imageView.setImageResource(mPreImageArray[index]);
        } else {
            textView.setSelected(false);
            imageView.setImageResource(mImageArray[index]);
        }
        textView.setText(mTextArray[index]);
        return view;
    }

    /**
     * Selects the tab, then redraws every indicator, giving the pressed icon only to the current
     * index. The separate iv_bookcase image is highlighted only when tab 2 is current.
     */
    private void updateTab(int index) {
        tab_host.setCurrentTab(index);
        TabWidget tabWidget = tab_host.getTabWidget();
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View view = tabWidget.getChildAt(i);
            ImageView imageView = view.findViewById(R.id.icon);
            if (tab_host.getCurrentTab() == 2) {
                iv_bookcase.setImageResource(R.mipmap.icon_bookcase_press);
            } else {
                iv_bookcase.setImageResource(R.mipmap.icon_bookcase);
            }
            if (i == tab_host.getCurrentTab()) {//选中
                TextView textView = view.findViewById(R.id.name);
                textView.setSelected(true);
                imageView.setImageResource(mPreImageArray[i]);
            } else {//不选中
                TextView textView = view.findViewById(R.id.name);
                textView.setSelected(false);
                imageView.setImageResource(mImageArray[i]);
            }
        }
    }

    private LoginPresenter loginPresenter;

    /**
     * Logs in with the userId taken from the deep link. The callback object reacts only to
     * onSDKLoginSuccess, by saving the token; every other callback does nothing.
     */
    private void goLogin() {
        loginPresenter = new LoginPresenter(new LoginView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(String msg) {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void onErrorCode(BaseModel model) {

            }

            @Override
            public void onProgress(int number) {

            }

            @Override
            public void showProgress() {

            }

            @Override
            public void onLoginSuccess(BaseModel<LoginData> data) {
            }

            @Override
            public void onSDKLoginSuccess(String token) {
                // Stored under Contents.TOKEN for other code that reads the saved token.
                SPUtils.getInstance().put(Contents.TOKEN, token);
            }

            //验证码
            @Override
            public void onSendSmsSuccess(String data) {
            }

            @Override
            public void onSendSmsError(String message) {
            }
        });
        if (loginPresenter != null) {
            loginPresenter.login(userId);
        }
    }

    /**
     * Audio counts as available when either voice id is saved. The window shows only when audio is
     * available, the user is logged in and the user has not closed it. For example, a saved
     * VOICEID with a login shows it, but after a close tap it stays hidden until playback
     * restarts.
     */
    private void getShowStatus() {
        int ZHANGYUEVOICEID = SPUtils.getInstance().getInt(Contents.ZHANGYUEVOICEID, -1);
        String VOICEID = SPUtils.getInstance().getString(Contents.VOICEID, null);
        if (-1 != ZHANGYUEVOICEID) {
            isShowAudio = true;
        } else if (VOICEID != null) {
            isShowAudio = true;
        } else {
            isShowAudio = false;
        }
        if (!isClose && isShowAudio && MainApplication.isLogin()) {
            ll_play.setVisibility(View.VISIBLE);
        } else {
            ll_play.setVisibility(View.GONE);
        }
    }

    /**
     * The agreement gate runs first. A saved ZHANGYUEVOICEID then takes priority over VOICEID,
     * which resumes at VOICEPLAYPOS (default 0); with neither saved nothing happens.
     */
    private void goPlay() {
        if (isShowPri) {
            if (popup == null) {
                popup = new AgreementPopup(mContext);
            }
            popup.show(ll_root);
        } else {
            int ZHANGYUEVOICEID = SPUtils.getInstance().getInt(Contents.ZHANGYUEVOICEID, -1);
            String VOICEID = SPUtils.getInstance().getString(Contents.VOICEID, null);
            int VOICEPLAYPOS = SPUtils.getInstance().getInt(Contents.VOICEPLAYPOS, 0);
            if (-1 != ZHANGYUEVOICEID) {
                ZYReaderSdkHelper.enterVoicePlay(mContext,ZHANGYUEVOICEID);
            } else if (VOICEID != null) {
                JumpUtils.goVideoPlay(mContext, VOICEID, VOICEPLAYPOS);
            }
        }

    }


    /******************************************* P  *************************************************/
    @Override
    public void onConfigSuccess(BaseModel<List<HelpData>> data) {
        // Shows the first entry's content in the agreement popup. A null or empty list shows
        // nothing.
        if (popup != null && data.getData() != null && data.getData().size() > 0) {
            List<HelpData> infoList = data.getData();
            popup.setContent(infoList.get(0).getContent());
            popup.show(ll_root);
        }
    }

    private String sdFilePath;
    private String userId;
    private String sdBookPath;

    /**
     * Returns early when the server version equals the installed one or is not newer.
     * Contents.ISCHECK holds the version whose prompt was last cancelled. For example, after
     * cancelling 2.1.0 with flag "0" that version is not offered again, but with any other flag
     * the prompt returns every time.
     */
    @Override
    public void onVersionSuccess(ConfigData config) {
        if (config == null) {
            return;
        }
        String version = config.getVersion();
        boolean isNewer = StringUtil.isNewerVersion(AppUtils.getAppVersionName(), version);
        LogUtils.e(version + "版本号：" + AppUtils.getAppVersionName() + "--" + isNewer);
        if (AppUtils.getAppVersionName().equals(version) || !isNewer) {
            return;
        }
        String fileUrl = config.getDownloadUrl();
        String content = config.getUpdateLog();
        sdFilePath = BaseContent.apkDownPath;
        sdBookPath = sdFilePath + "/" + version;
        String com = SPUtils.getInstance().getString(Contents.ISCHECK, "");
        if (com.equals(version) && "0".equals(config.getAutoUpdateFlag())) {
            return;
        }
        if (upgradePopup != null) {
            upgradePopup.setNoShow(config.getAutoUpdateFlag());
            upgradePopup.setTitle("V" + version);
            upgradePopup.setContent(content);
            upgradePopup.setOnRetryClickListener(new UpgradePopup.OnRetryClickListener() {
                @Override
                public void onReportClick() {
                    // Downloads into BaseContent.apkDownPath. With flag "0" the prompt closes at
                    // once; otherwise it stays open until onActivityResult dismisses it.
                    mPresenter.downFile(fileUrl, sdFilePath, version);
                    if ("0".equals(config.getAutoUpdateFlag())) {
                        upgradePopup.dismiss();
                    }
                }

                @Override
                public void onCancel() {
                    // Records the refused version, checked against ISCHECK on the next version
                    // check.
                    SPUtils.getInstance().put(Contents.ISCHECK, version);
                }
            });
            upgradePopup.show(ll_root);
        }
    }

    @Override
    public void onFileSuccess(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.book.weaponread.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        //兼容8.0
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later, a missing install permission produces only a toast.
            // setAction below replaces this action with ACTION_VIEW, so every branch launches the
            // same install intent.
            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            boolean haveInstallPermission;
            haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                ToastUtils.showLong("没有访问权限！");
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Request code 1 is matched in onActivityResult to close the upgrade prompt when the
        // result is RESULT_OK.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onStepRankingSuccess(Object data) {
    }

    @Override
    public void onGetAudioPageSuccess(EBookData data) {

    }

    @Override
    public void onOrgConfigSuccess(BaseModel<OrgConfigData> data) {

    }

    @Override
    public void onActFollowSuccess(Object data) {

    }

    /******************************************* P  *************************************************/


    /**
     * 接收字符串事件
     *
     * @param msg 事件类型
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Sticky, so the last string posted before registration is delivered as soon as initData
        // registers. PRISHOW and PRIHIDE switch the agreement gate, ISSHOWPRI shows the agreement,
        // and LOGOUT and LOGIN cause no action here.
        if (msg.equals(Contents.PRISHOW)) {
            isShowPri = true;
        } else if (Contents.PRIHIDE.equals(msg)) {
            isShowPri = false;
        } else if (Contents.ISSHOWPRI.equals(msg)) {
            if (popup == null) {
                popup = new AgreementPopup(mContext);
            }
            popup.show(ll_root);
        } else if (msg.equals(Contents.LOGOUT)) {
        } else if (Contents.LOGIN.equals(msg)) {
        }
    }

    /**
     * 接收通用事件
     *
     * @param msg 事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CommEvent msg) {
        // MAINTAB switches to showIndex through the agreement gate. For CHECKSHOW, res "onStop"
        // with isOn false clears isActive, and any other res sets it and refreshes the floating
        // player's visibility.
        String type = msg.type;
        if (type.equals(Contents.MAINTAB)) {
            if (isShowPri) {
                if (popup == null) {
                    popup = new AgreementPopup(mContext);
                }
                popup.show(ll_root);
            } else {
                updateTab(msg.showIndex);
            }
        } else if (type.equals(Contents.CHECKSHOW)) {
            if ("onStop".equals(msg.res)) {
                if (!msg.isOn) {
                    isActive = false;
                }
            } else {
                if (!isActive) {
                    isActive = true;
                }
                getShowStatus();
            }
        }
    }


    /**
     * 关注
     *
     * @param msg 事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SaveEvent msg) {
        // Passes follow requests to the presenter; the result arrives in onActFollowSuccess.
        mPresenter.actFollow(msg.targetId, msg.flag, msg.targetType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(PlayEvent msg) {
        // Not sticky, so only events posted while registered reach it. The cover is reloaded
        // because EBOOKIMAGE may now point to another book.
        ImageUtil.loadImageUser(SPUtils.getInstance().getString(Contents.EBOOKIMAGE, ""), iv_img);
        setImg(msg.isPlaying());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the installer launch from onFileSuccess uses request code 1.
        if (resultCode == RESULT_OK && requestCode == 1) {
            upgradePopup.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * While playing, the cover spins and isClose is cleared, so the next getShowStatus may show
     * the player again; when paused, the spin stops.
     */
    private void setImg(boolean isPlaying) {
        if (isPlaying) {
            iv_img.startAnimation(operatingAnim);
            isClose=false;
            iv_play.setImageResource(R.mipmap.logo_white_play_2);
        } else {
            iv_img.clearAnimation();
            iv_play.setImageResource(R.mipmap.logo_white_pause_2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The parent is set only if setPlay added the view, and removing a view that was never
        // added would throw.
        if (ll_play.getParent() != null) {
            wm.removeView(ll_play);
        }
    }

    /**
     * Time of the last back press that showed the exit toast. Its start value of 0 makes the first
     * press always show the toast.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 stops a held back key from counting as a second press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {

        // 两次按键间隔大于2秒则不退出
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            // For example, a first press at 10,000 ms stores that time; a second press at 11,500
            // ms is within 2000 ms and exits, while one at 12,500 ms only shows the toast again.
            ToastUtils.showLong("再按一次退出");
            mExitTime = System.currentTimeMillis();
        } else {
            ZYReaderPluginApi.exitAPP(getApplication());
            // System.exit sits in finally, so the process ends even when finishing the activities
            // throws.
            try {
                ActivityUtils.finishAllActivities();
            } catch (Exception e) {
            } finally {
                System.exit(0);
            }
            EventBus.getDefault().unregister(this);
        }
    }
}
