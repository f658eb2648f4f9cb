/*
 * Sets up process-wide services when the app starts: shared utilities, toasts, crash reporting,
 * EventBus, the default pull-to-refresh header and footer, the StarrySky audio player with its
 * notification and cover loader, and FBReader. The reader plugin, player SDK, QbSdk web core and
 * DRM server start here only when the stored ISSHOWPRI flag is false. Otherwise they start later,
 * when the "priHide" string event reaches onEvent, which runs the same steps. The StarrySky stage
 * listener tracks listening time in startTime and sends the elapsed seconds to the server through
 * readCountSave on a background thread. Static getters expose the context, the DRM server and its
 * port, and a few values stored in SPUtils.
 */
package com.book.weaponRead.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.welveto.reader.application.App;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bokecc.sdk.mobile.drm.DRMServer;
import com.bokecc.sdk.mobile.play.InitializeManager;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.event.PlayEvent;
import com.book.weaponRead.network.ApiRetrofit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hd.http.util.TextUtils;
import com.hjq.toast.ToastUtils;
import com.dalralia.plug.api.ZYReaderPluginApi;
import com.lzx.starrysky.GlobalPlaybackStageListener;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.notification.NotificationConfig;
import com.lzx.starrysky.notification.imageloader.ImageLoaderCallBack;
import com.lzx.starrysky.notification.imageloader.ImageLoaderStrategy;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

import org.geometerplus.android.fbreader.FBReaderApplication;
import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 在程序运行期间，在整个App的生命周期中，会有且只有一个Application实例。
 * <p>
 * Application对象是运行期间持续不断有的一个对象，它会伴随之程序的所有Activity的声明周期
 * <p>
 * 为什么会有Application对象，而且生命周期会最长？
 * 当一个程序运行时，操作系统会为这个程序专门分配一个Linux进程，而Application对象会持有这个进程的一个引用，
 * 因此它的生命周期就可以不会受到其他对象的声明周期的干扰
 * <p>
 * Application最基本的功能：
 * 1.保存全略的状态
 * 2.初始化全局变量和第三方组件
 * <p>
 */
public class MainApplication extends App {

    /**
     * Wall-clock millis when the current listening segment began; 0 means no segment is open.
     * PLAYING sets it, a reported PAUSE resets it to 0, and a reported SWITCH or BUFFERING moves
     * it to the current time.
     */
    private long startTime;
    /**
     * Created once with the application and never reassigned, so every getMywmParams caller gets
     * this same object.
     */
    private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
    /**
     * Null until onCreate assigns it; getContext, ZYReaderSdkHelper.initSdk and the consented
     * setup steps all read it.
     */
    private static Context mContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The attach-time plugin hook must run after super.attachBaseContext, so that the
        // application already has its base context when the plugin is set up.
        //add zyreaderplugin sdk start
        ZYReaderPluginApi.disallowPrivacy(true);
        ZYReaderPluginApi.initPlugWhenAPPAttachBaseContext(this, base);
        //add zyreaderplugin sdk end
    }

    /**
     * The order of steps matters: the EventBus registration is what lets onEvent run the deferred
     * setup, and mContext must be set before the consent branch because that branch reads it
     * through getContext.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ToastUtils.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Registering here lets onEvent receive the "priHide" string, which runs the same setup as
        // the consented branch below.
        EventBus.getDefault().register(this);
        initRefresh();
        // Assigned before the consent branch, because initSdk and
        // InitializeManager.getInstance(getContext()) need a non-null context.
        mContext = this;
        // Privacy-sensitive plugin behaviour stays disallowed until consent. The consented branch
        // below, or onEvent when "priHide" arrives, re-allows it.
        ZYReaderPluginApi.disallowPrivacy(true);

        // ISSHOWPRI defaults to true when it was never stored, so on a first launch this branch is
        // skipped and setup waits for onEvent. Example: a stored false starts the plugin, player
        // SDK, QbSdk and DRM server right here.
        if (!SPUtils.getInstance().getBoolean(Contents.ISSHOWPRI, true)) {
            LogUtils.e("我同意了初始化掌阅");
            ZYReaderPluginApi.disallowPrivacy(false);
            ZYReaderPluginApi.initPlugWhenAPPOncreate(this);

            ZYReaderSdkHelper.initSdk();//初始化Sdk信息

            //初始化播放 SDK
            InitializeManager.getInstance(getContext()).initialize();
            ///腾讯内核解析

            QbSdk.initX5Environment(mContext, new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    LogUtils.e("腾讯内核加载" + b);
                }
            });
            //非wifi情况下可以下载内核
            QbSdk.setDownloadWithoutWifi(true);
            // The same two TBS flags are built and passed in onEvent, so a change here must be
            // made there as well.
            HashMap<String, Object> map = new HashMap();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            startDRMServer();
        }
        // The notification target is given by fully qualified name as a string, so renaming that
        // activity needs this value updated too.
        NotificationConfig.Builder builder = new NotificationConfig.Builder();
        builder.setTargetClass("com.book.weaponRead.audio.AudioPlayActivity");
        StarrySky.init(this)
                .setNotificationSwitch(true)
                .setNotificationType(2)
                .setGlobalPlaybackStageListener(new GlobalPlaybackStageListener() {
                    @Override
                    public void onPlaybackStageChange(PlaybackStage stage) {
                        // 播放器状态的监听、获取 音频id，可以实现 当前播放音频的 UI 更新
                        switch (stage.getStage()) {
                            // Opens a segment and posts a sticky PlayEvent(true), so subscribers
                            // that register later still receive the latest play state.
                            case "PLAYING":
                                LogUtils.e("执行了播放");
                                startTime = System.currentTimeMillis();
                                EventBus.getDefault().postSticky(new PlayEvent(true));
                                break;
                            case "PAUSE":
                                LogUtils.e("执行了暂停");
                                EventBus.getDefault().postSticky(new PlayEvent(false));
                                // Whole seconds since startTime, truncated by integer division.
                                // Example: 3,500 ms gives 3 and is reported; 1,900 ms gives 1 and
                                // is not, because stopTime must exceed 1.
                                long stopTime = ((System.currentTimeMillis() - startTime) / 1000);
                                // Nothing is reported while Contents.audioType is empty; startTime
                                // then keeps its value.
                                if (!TextUtils.isEmpty(Contents.audioType)) {
                                    if (startTime > 0 && stopTime > 1) {
                                        readCountSave(Contents.audioId, Contents.audioType, String.valueOf(stopTime));
                                        // Clearing here keeps a reported interval from being
                                        // counted again, also by a SWITCH while paused. An
                                        // unreported interval of 1 s or less is not cleared.
                                        startTime = 0;
                                    }
                                }
                                break;
                            // A source switch or a buffering stall ends the current segment in the
                            // same way a pause does. Before the first PLAYING or after a reported
                            // pause (startTime 0) no segment is open, so nothing is reported.
                            case "SWITCH":
                            case "BUFFERING":
                                LogUtils.e("执行了切换");//切换源认为是重新播放
                                // Uses the same seconds rule as PAUSE. After a report, startTime
                                // moves to the current time, so the next segment starts at the
                                // switch or stall instead of the segment being closed.
                                stopTime = ((System.currentTimeMillis() - startTime) / 1000);
                                if (!TextUtils.isEmpty(Contents.audioType)) {
                                    if (startTime > 0 && stopTime > 1) {
                                        readCountSave(Contents.audioId, Contents.audioType, String.valueOf(stopTime));
                                        startTime = System.currentTimeMillis();
                                    }
                                }
                                // Only a SWITCH saves the now-playing index under VOICEPLAYPOS;
                                // BUFFERING leaves the saved position unchanged.
                                if ("SWITCH".equals(stage.getStage())) {
                                    SPUtils.getInstance().put(Contents.VOICEPLAYPOS, StarrySky.with().getNowPlayingIndex());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setNotificationConfig(builder.build())
                .setImageLoader(new ImageLoaderStrategy() {
                    @Override
                    public void loadImage(Context context, String url, final ImageLoaderCallBack imageLoaderCallBack) {
                        // Loads the cover as a Bitmap and passes it to StarrySky with 2 dp rounded
                        // corners; on failure the error drawable is passed instead.
                        Glide.with(context).asBitmap()
                                .load(url)
                                .into(new CustomTarget<Bitmap>() {

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }


                                    /**
                                     * 图片加载成功时被调用
                                     */
                                    @Override
                                    public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        imageLoaderCallBack.onBitmapLoaded(ImageUtils.toRoundCorner(resource, SizeUtils.dp2px(2)));

                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        imageLoaderCallBack.onBitmapFailed(errorDrawable);

                                    }
                                });
                    }
                }).apply();
        //初始化 FBReader
        FBReaderIntents.DEFAULT_PACKAGE = getPackageName();
        // DEFAULT_PACKAGE is assigned on the line above, so it already holds this app's package
        // name when FBReader is initialized.
        FBReaderApplication.init(this);
    }

    //刷新头部与底部
    private void initRefresh() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The creators are registered statically on SmartRefreshLayout, so they act as
                // app-wide defaults; that is why they are set in onCreate, before any activity
                // builds a layout.
                return new MaterialHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * One server per process. startDRMServer creates it lazily and onTerminate stops it;
     * getDRMServer returns null until the first startDRMServer call.
     */
    private static DRMServer drmServer;

    /**
     * Reuses an existing server and sets the retry count of 20 only when creating one. If start()
     * or getPort() throws, the exception is dropped and setDrmServerPort is skipped, so the port
     * keeps its earlier value (0 if no start ever succeeded). Both onCreate and onEvent call this
     * method, so a second call runs start() again on the same instance.
     */
    public void startDRMServer() {
        if (drmServer == null) {
            drmServer = new DRMServer();
            drmServer.setRequestRetryCount(20);
        }
        try {
            drmServer.start();
            setDrmServerPort(drmServer.getPort());
        } catch (Exception e) {
        }
    }

    public static DRMServer getDRMServer() {
        return drmServer;
    }

    /**
     * Sends one listening interval as sourceId, sourceType and readTimeTotal, where tiem holds the
     * seconds as a string. Each call starts a new Thread that subscribes to the request, and
     * replies and errors are ignored, so a failed report is not retried. The arguments are
     * captured when the call is made, so later changes to Contents.audioId do not affect a pending
     * report.
     */
    private void readCountSave(String audioId, String audioType, String tiem) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("sourceId", audioId);
                map.put("sourceType", audioType);
                map.put("readTimeTotal", tiem);
                ApiRetrofit.getInstance().getApiService().readCountSave(map)
                        .subscribe(new DisposableObserver<BaseModel<Object>>() {
                            @Override
                            public void onNext(BaseModel<Object> objectBaseModel) {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }).start();
    }

    /**
     * Returns the instance stored in onCreate; null if called before that assignment.
     */
    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onTerminate() {
        // The server exists only if startDRMServer has run, so a null check is needed before
        // stopping it.
        if (drmServer != null) {
            drmServer.stop();
        }

        super.onTerminate();
    }

    /**
     * Static so that readers do not need the application instance. Only setDrmServerPort writes
     * it, after a successful start; it is 0 until then.
     */
    private static int drmServerPort;

    public static int getDrmServerPort() {
        return drmServerPort;

    }

    /**
     * Instance method that writes the static port shared by every getDrmServerPort caller.
     */
    public void setDrmServerPort(int server_port) {
        drmServerPort = server_port;
    }

    /**
     * 书城类型
     */
    public static String showType() {
        // Returns "1" when no value has been stored.
        return SPUtils.getInstance().getString(Contents.SHOWTYPE, "1");
    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        // The user counts as logged in only when the stored token is non-empty; a missing key
        // yields the "" default and so false.
        String token = SPUtils.getInstance().getString(Contents.TOKEN, "");
        if (token == null || "".equals(token)) {
            return false;
        }
        return true;
    }

    /**
     * 获取用户名称
     */
    public static String getUserName() {
        // Empty string when no name has been stored.
        return SPUtils.getInstance().getString(Contents.USERNAME, "");
    }

    /**
     * 获取用户Id
     */
    public static String getUserId_2() {
        // Empty string when no id has been stored.
        return SPUtils.getInstance().getString(Contents.USERID, "");
    }

    public WindowManager.LayoutParams getMywmParams() {
        return wmParams;
    }

    /**
     * Receives every String posted on the default EventBus and ignores any value other than
     * "priHide". For "priHide" it lifts the privacy restriction and repeats the consented setup
     * from onCreate. A repeated "priHide" repeats every step, including another startDRMServer
     * call on the existing server.
     */
    @Subscribe
    public void onEvent(String event) {
        if (event.equals("priHide")) {
            ZYReaderPluginApi.disallowPrivacy(false);
            ZYReaderPluginApi.initPlugWhenAPPOncreate(this);

            ZYReaderSdkHelper.initSdk();//初始化Sdk信息

            //初始化播放 SDK
            InitializeManager.getInstance(getContext()).initialize();
            ///腾讯内核解析

            QbSdk.initX5Environment(mContext, new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    LogUtils.e("腾讯内核加载" + b);
                }
            });
            //非wifi情况下可以下载内核
            QbSdk.setDownloadWithoutWifi(true);
            HashMap<String, Object> map = new HashMap();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            startDRMServer();
        }
    }
}
