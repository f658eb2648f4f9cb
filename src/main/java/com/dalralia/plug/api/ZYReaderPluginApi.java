/*
 * Exposes the host app's entry points to an embedded reader plugin as static methods over shared
 * static state. Initialization runs from the host Application's attachBaseContext and onCreate,
 * recording the host package name and context before handing off to PluginInitializer. Install and
 * update requests all funnel into the four-argument installPluginAndCheckUpdate, which stores the
 * listeners and starts a VersionManager check. Many other calls first check isPluginInstalled.
 * They then either send an explicit intent with a key_action string to the plugin service, bind
 * that service through IPCManager and message it from the bind callback, or start the reader
 * activity with user and custom-setting extras.
 */
package com.dalralia.plug.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.beyongdodo.jni.JNIUtil;
import com.dalralia.plug.PluginFeatureFlags;
import com.dalralia.plug.book.IPCManager;
import com.dalralia.plug.tools.LOG;
import com.dalralia.plug.tools.PluginPreferences;
import com.dalralia.plug.tools.TokenGenerator;
import com.dalralia.plug.tools.Tools;
import com.dalralia.plug.tools.TraceLog;
import com.dalralia.plug.update.VersionManager;
import com.dalralia.plug.utils.Constants;
import com.dalralia.plug.utils.PermissionHelper;
import com.dalralia.plug.utils.SchemeUtil;
import com.dalralia.plug.utils.SdkVersionChecker;

import plugin.base.PluginBase;
import plugin.base.PluginContextSetup;
import plugin.base.PluginEnvironmentCheck;
import plugin.base.PluginInitializer;
import plugin.base.PluginRegistry;

import java.lang.ref.SoftReference;

/**
 * 插件对外提供的API
 */
public class ZYReaderPluginApi {
    /**
     * 插件安装回调
     */
    public static OnPluginInstallListener mPluginInstallProcessListener;

    /**
     * 插件下载进度回调
     */
    public static OnPluginUpdateListener mPluginDownloadListener;
    /**
     * Set in this class only through setPluginDownloadMaxTimes, which applies no range check, so
     * zero or a negative count is stored as given.
     */
    public static int mPluginDownloadMaxTimes = 3;//插件下载最大次数
    public static boolean mEnableUpdateInMobileNet = true;//是否允许在移动网络下更新
    public static int mNetworkType = 350;
    /**
     * Checked by installPluginAndCheckUpdate, which refuses a new check while it is true, and by
     * launchReader to report installing instead of not-installed; no method in this class assigns
     * it.
     */
    public static boolean mIsPluginProcessing = false;//插件是否正在处理
    /**
     * Read by launchReader and the private installPluginPre; like the processing flag, it is never
     * assigned in this class.
     */
    public static boolean mIsPluginInstalling = false;//插件是否正在安装
    public static boolean mEnableAutoUpdate = false;//是否开启自动更新

    /**
     * Created lazily by setUserNickAndPortrait or disableProfilePage and merged into the
     * launchReader intent; it stays null, and launchReader skips it, until one of those setters
     * stores something.
     */
    private static Bundle sBundleCustomSettings = null;//传递自定定制的存储集
    /**
     * Defaults to false and is copied as the disallowPrivacy extra into the plugin service intents
     * and the launchReader intent.
     */
    private static boolean sDisallowPrivacy;//插件关闭添加隐私协议功能

    /**
     * 在Application的onCreate中初始化插件
     */
    public static void initPlugWhenAPPOncreate(Application application) {
        // Records the host package and context first, then initializes only when the environment
        // check passes; any exception is printed and swallowed so a plugin failure cannot abort
        // the host's onCreate.
        try {
            updatePluginNecessaryField(application);
            if (PluginEnvironmentCheck.isAvailable(application)) {
                LOG.d("iReaderPro-plugin", "initPlugWhenAPPOncreate start init");
                PluginInitializer.onCreate(application);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When application is null it falls back to the supplied base context, so hostContext is the
     * application whenever one is given, and the base context is still passed separately to
     * PluginInitializer.
     */
    public static void initPlugWhenAPPAttachBaseContext(Application application, Context context) {
        try {
            Context hostContext = application;
            if (application == null) {
                hostContext = context;
            }
            updatePluginNecessaryField(hostContext);
            if (PluginEnvironmentCheck.isAvailable(hostContext)) {
                // Logs which native ABI JNIUtil reports, arm64-v8a or otherwise armeabi.
                LOG.d((JNIUtil.isArm64V8a() ? "CPU：arm64-v8a" : "CPU：armeabi"));
                LOG.d("iReaderPro-plugin", "initPlugWhenAPPAttachBaseContext start init");
                // Host resources and class loader are stored in Constants before
                // PluginInitializer.onAttachBaseContext is called, so both are already set when it
                // runs.
                Constants.HOST_RESOURCES = hostContext.getResources();
                Constants.HOST_CLASSLOADER = hostContext.getClassLoader();
                PluginInitializer.onAttachBaseContext(hostContext, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by both init paths: one chained assignment puts the package name into both
     * SchemeUtil.SCHEME_HOST and Constants.HOST_PACKAGE_NAME before PluginContextSetup is given
     * the context.
     */
    private static void updatePluginNecessaryField(Context context) {
        SchemeUtil.SCHEME_HOST = Constants.HOST_PACKAGE_NAME = context.getPackageName();
        PluginContextSetup.init(context);
    }

    /**
     * 安装插件
     *
     * @param activity 安装所依赖的Activity
     * @param listener 插件安装进度回调
     */
    public static VersionManager installPlugin(Activity activity, OnPluginInstallListener listener) {
        // Activity is a Context, so this resolves to the four-argument overload with no download
        // listener and check type 301.
        return installPluginAndCheckUpdate(activity, listener, null, 301);
    }

    /**
     * 安装并检测更新
     */
    public static VersionManager installPluginAndCheckUpdate(Activity activity, OnPluginInstallListener installListener, OnPluginUpdateListener downloadListener) {
        // Same path as installPlugin, but with both listeners and check type 300.
        return installPluginAndCheckUpdate(activity, installListener, downloadListener, 300);
    }

    public static VersionManager updatePlugin(Activity activity, OnPluginUpdateListener downloadListener){
        // Update-only entry: no install listener and check type 302.
        return installPluginAndCheckUpdate(activity, null, downloadListener, 302);
    }

    /**
     * 安装并检测更新
     */
    public static VersionManager installPluginAndCheckUpdate(Context context, OnPluginInstallListener installListener, OnPluginUpdateListener downloadListener) {
        return installPluginAndCheckUpdate(context, installListener, downloadListener, 300);
    }
    /**
     * 安装、检测并更新插件
     * @param checkType 指定安装的类型
     */
    public static VersionManager installPluginAndCheckUpdate(
            Context context, OnPluginInstallListener installListener, OnPluginUpdateListener downloadListener, int checkType) {
        // The SDK check comes first, so on an unsupported device nothing is recorded, the stored
        // listeners stay as they were and the caller gets null.
        if (!SdkVersionChecker.isSdkSupported()) {
            TraceLog.error("the plugin minSdkVersion is 19");
            return null;
        }
        Constants.HOST_PACKAGE_NAME = context.getPackageName();
        // Listeners are stored before the busy check, so a call refused below still replaces
        // whatever listeners an earlier check registered.
        mPluginDownloadListener = downloadListener;//插件下载进度
        mPluginInstallProcessListener = installListener;//插件安装进度
        // While processing is flagged no second VersionManager is created, and the caller receives
        // null instead of a manager.
        if (mIsPluginProcessing) {
            TraceLog.info("当前正在处理，直接返回");
            return null;
        }
        // A new VersionManager is made per call, its checkUpdate is started with the caller's
        // check type, and that same instance is returned.
        VersionManager version = new VersionManager();
        version.checkUpdate(context,checkType);
        return version;
    }

    /**
     * Starts an install with check type 301 only when the plugin is neither installed nor already
     * installing; otherwise it returns null without touching the stored listeners. A null runnable
     * means a null install listener.
     */
    private static VersionManager installPluginPre(Context context, Runnable runnable) {
        if (!isPluginInstalled() && !mIsPluginInstalling) {
            OnPluginInstallListener getLocalBookInfo = null;
            if (runnable != null) {
                // The runnable is held only through a SoftReference, so if it has been collected
                // by the time onInstall arrives, nothing runs.
                final SoftReference<Runnable> runnableRef = new SoftReference<>(runnable);
                //安装成功后执行runnable
                getLocalBookInfo = new OnPluginInstallListener() {
                    @Override
                    public void onHasUpdate() {}

                    @Override
                    public void onHasNoPluginFile() {}

                    @Override
                    public void onInstall(boolean isSuccess) {
                        // Only a successful install triggers the runnable; the other three
                        // callbacks do nothing here.
                        if (isSuccess && runnableRef != null && runnableRef.get() != null) {
                            runnableRef.get().run();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {}
                };
            }
            return installPluginAndCheckUpdate(context, getLocalBookInfo, null, 301);
        }
        return null;
    }

    /**
     * A null context is rejected up front, since the install path calls getPackageName on it.
     */
    public static void installPluginPre(final Context context) {
        if (context == null) {
            TraceLog.error("installPluginPre, context 不能为空");
            return;
        }

        Runnable runnable = null;
        // SDK_INT above 28 means API 29 and later. Only there does a successful first install bind
        // the plugin service and send the first-install message; on older versions the install
        // runs with no listener.
        if (Build.VERSION.SDK_INT > 28) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    bindPluginService(context, new OnServiceBindListener() {
                        @Override
                        public void onServiceBind(IPCManager ipcManager, boolean isBind) {
                            if (isBind && ipcManager != null) {
                                ipcManager.sendPlugFirstInstallSdk29Msg();
                            }
                        }
                    });
                }
            };
        }
        installPluginPre(context, runnable);
    }

    /**
     * Fully qualified class name of the reader activity that installAndlaunchReader targets inside
     * the host's own package.
     */
    private static String getZYReaderActivityPath() {
        return "com.torbedor.plugin.ZYReaderActivity";
    }

    public static void installAndlaunchReader(Activity activity, String uid, String token, String platform) {
        installAndlaunchReader(activity, uid, token, platform, "");
    }

    /**
     * @param ext 扩展字段
     */
    public static void installAndlaunchReader(Activity activity, String uid, String token, String platform, String ext) {
        // Explicit intent to that activity in the host package, carrying key_action 502 and the
        // account fields; the four-argument overload passes an empty ext.
        // overridePendingTransition(0, 0) removes the transition animation.
        Intent intent = new Intent();
        intent.setClassName(activity, getZYReaderActivityPath());
        intent.putExtra("key_action", 502);
        intent.putExtra("uid", uid);
        intent.putExtra("token", token);
        intent.putExtra("platform", platform);
        intent.putExtra("ext", ext);
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * 插件是否已经安装
     */
    public static boolean isPluginInstalled() {
        // Looks the plugin up by its registry key; an unregistered plugin counts as not installed,
        // and only a registered one is asked isInstalled.
        PluginBase pluginBase = PluginRegistry.getPlugin("plugin_ireader");
        return pluginBase != null && pluginBase.isInstalled(0.0, false);
    }

    /**
     * 卸载插件
     */
    public static boolean uninstallPlugin() {
        PluginBase pluginBase = PluginRegistry.getPlugin("plugin_ireader");
        // Returns false both when the plugin is not registered and when uninstall itself reports
        // failure.
        return pluginBase != null && pluginBase.uninstall();
    }

    /**
     * 是否在插件进程
     */
    public static boolean isPlugProcess(Context context) {
        return Tools.isPlugProcess(context);
    }

    /**
     * 异步，更新书架
     */
    public static void syncBookshelf(final Context context, final int[] arrBook, final int[] arrVoice) {
        // Only starts the plugin service and returns; the sync itself happens in the service. A
        // null context or missing plugin just logs and returns.
        String msg = "同步书架，";
        if (context == null) {
            TraceLog.info(msg + "context 为空");
            return;
        }
        //插件是否安装
        if (!isPluginInstalled()) {
            TraceLog.info(msg + "插件未安装");
            return;
        }
        TraceLog.info(msg + "startService");
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.torbedor.iReader.out.PluginService");
        intent.putExtra("key_action", "ACTION_SYNC_BOOKSHELF");
        // A null array is left out of the intent rather than sent empty, so the service sees that
        // extra as absent.
        if (arrBook != null) {
            intent.putExtra("arrayBookId", arrBook);
        }
        if (arrVoice != null) {
            intent.putExtra("arrayVoiceId", arrVoice);
        }
        // Every service intent here reads the debug switch and privacy setting at call time, so
        // changes made through setDebugMode or disallowPrivacy apply from the next call on.
        intent.putExtra("debugMode", LOG.DEBUG);
        intent.putExtra("disallowPrivacy", sDisallowPrivacy);
        // startService can throw, for example IllegalStateException when an app in the background
        // starts a service on newer Android versions; the failure is only logged.
        try {
            context.startService(intent);
        } catch (Exception e) {
            TraceLog.error(msg + "startService异常，ex=" + e.getMessage());
        }
    }

    /**
     * 退出APP
     */
    public static void exitAPP(Context context) {
        // Same guard-then-startService pattern as syncBookshelf, with action ACTION_EXIT_APP and
        // no book data.
        String msg = "退出APP，";
        if (context == null) {
            TraceLog.info(msg + "context 为空");
            return;
        }
        //插件是否安装
        if (!isPluginInstalled()) {
            TraceLog.info(msg + "插件未安装");
            return;
        }
        TraceLog.info(msg + "startService");
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.torbedor.iReader.out.PluginService");
        intent.putExtra("key_action", "ACTION_EXIT_APP");
        intent.putExtra("debugMode", LOG.DEBUG);
        intent.putExtra("disallowPrivacy", sDisallowPrivacy);
        try {
            context.startService(intent);
        } catch (Exception e) {
            TraceLog.error(msg + "startService异常，ex=" + e.getMessage());
        }
    }

    public static void launchReader(Activity activity, final Uri uri, final OnLaunchPluginCallback callback, String uid, String token, String platform, String ext) {
        LOG.d("iReaderPro-plugin", "launchReader");
        // A null activity returns silently, without calling the callback.
        if (activity == null) {
            return;
        }
        // Outside plugin mode the target is the stored host package name and install state is
        // never checked; in plugin mode install state is checked first and the activity's own
        // package is used.
        String packageName = Constants.HOST_PACKAGE_NAME;
        if (PluginFeatureFlags.pluginMode) {
            // An install in progress takes precedence: the callback hears onPluginInstalling and
            // nothing is launched.
            if (mIsPluginInstalling) {
                if (callback != null) {
                    callback.onPluginInstalling();
                }
                return;
            }
            // Not installed while a check is still processing is also reported as installing; only
            // when nothing is processing does the callback get onPluginNotInstall. Without a
            // callback the call returns silently.
            if (!isPluginInstalled()) {
                if (callback != null) {
                    if (mIsPluginProcessing) {
                        callback.onPluginInstalling();
                    } else {
                        callback.onPluginNotInstall();
                    }
                }
                return;
            }
            packageName = activity.getPackageName();
        }
        Intent intent = new Intent();
        intent.setClassName(packageName, "com.chaozh.iReader.ui.activity.WelcomeActivity");
        intent.setPackage(packageName);
        intent.putExtra("uid", uid);
        intent.putExtra("platform", platform);
        intent.putExtra("token", token);
        intent.putExtra("ext", ext);//预留字段，待扩展
        intent.putExtra("debugMode", LOG.DEBUG);
        intent.putExtra("disallowPrivacy", sDisallowPrivacy);
        // Custom settings are merged after the fixed extras, so a same-named key in the bundle
        // replaces the fixed value.
        if(sBundleCustomSettings != null){
            intent.putExtras(sBundleCustomSettings);
        }
        if (uri != null) {
            intent.setData(uri);
        }

        // onLaunchPlugin receives the intent before startActivity, so extras it adds reach the
        // reader.
        if (callback != null) {
            callback.onLaunchPlugin(intent);
        }

        activity.startActivity(intent);
        if (callback != null) {
            int[] launchAnimResIdArr = callback.onGetLaunchAnimResIdArr();
            // The array needs at least two ids, enter then exit: {enterId, exitId} is used as
            // given, while null or a single element falls back to (0, 0), no animation. Elements
            // past the second are ignored.
            if (launchAnimResIdArr != null && launchAnimResIdArr.length >= 2) {
                //自定义启动阅读器动画
                activity.overridePendingTransition(launchAnimResIdArr[0], launchAnimResIdArr[1]);
            } else {//默认不用动画
                //阅读器启动
                activity.overridePendingTransition(0, 0);
            }
            // Fires right after startActivity returns and the transition is set, not when the
            // reader is actually shown.
            callback.onLaunchComplete();
        } else {
            //阅读器启动
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * 打开阅读器
     */
    @Deprecated
    public static void launchReader(Activity activity, OnLaunchPluginCallback callback) {
    }

    /**
     * 设置插件内部日志开关
     */
    public static void setDebugMode(boolean isDebug) {
        LOG.DEBUG = isDebug;
    }

    /**
     * 设置插件下载最大次数
     */
    public static void setPluginDownloadMaxTimes(int maxTimes) {
        mPluginDownloadMaxTimes = maxTimes;
    }

    /**
     * 设置是否允许在移动网络下更新
     */
    public static void setEnableUpdateInMobileNet(boolean isEnable) {
        mEnableUpdateInMobileNet = isEnable;
    }

    /**
     * 切换网络类型
     */
    public static void setHuiduNetwork() {
        // Switches mNetworkType from its default 350 to 351; no method in this class sets 350
        // again.
        mNetworkType = 351;
    }

    /**
     * 是否开启自动更新
     *
     * @param enableAutoUpdate
     */
    public static void setEnableAutoUpdate(boolean enableAutoUpdate) {
        mEnableAutoUpdate = enableAutoUpdate;
    }

    /**
     * 设置昵称和头像，昵称最多保留16个字符
     */
    public static void setUserNickAndPortrait(String nick, String portrait) {
        // Both values are required; if either is empty nothing is stored and any earlier values
        // remain in the bundle.
        if (TextUtils.isEmpty(nick) || TextUtils.isEmpty(portrait)) {
            return;
        }
        if (sBundleCustomSettings == null) {
            sBundleCustomSettings = new Bundle();
        }
        // Keeps only the first 16 chars: a 20-character nick keeps characters 0 to 15 and drops
        // the last 4.
        if (nick.length() > 16) {
            nick = nick.substring(0, 16);
        }
        sBundleCustomSettings.putString("userNickName", nick);
        sBundleCustomSettings.putString("userPortrait", portrait);
    }
    /**
     * 禁用用户中心
     */
    public static void disableProfilePage() {
        // Same lazy creation as setUserNickAndPortrait; the flag is only ever set true, and
        // nothing in this class removes it.
        if (sBundleCustomSettings == null) {
            sBundleCustomSettings = new Bundle();
        }
        sBundleCustomSettings.putBoolean("disableProfilePage", true);
    }


    /**
     * 不允许插件拥有隐私功能，默认允许隐私
     * @param disallowPrivacy
     */
    public static void disallowPrivacy(boolean disallowPrivacy) {
        sDisallowPrivacy = disallowPrivacy;
    }

    /**
     * 启动加速
     * @param context
     */
    public static void acceleratePlugin(Context context) {
        String msg = "启动加速，";
        // The feature flag is checked before install state, so a disabled build logs and returns
        // without looking up the plugin.
        if (!PluginFeatureFlags.accelerateEnabled) {
            TraceLog.info(msg + "被禁用");
            return;
        }

        //插件是否安装
        if (!isPluginInstalled()) {
            TraceLog.info(msg + "插件未安装");
            return;
        }
        TraceLog.info(msg + "startService");
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.torbedor.iReader.out.PluginService");
        intent.putExtra("key_action", "ACTION_LAUNCH_PLUGIN_ACCELERATE");
        intent.putExtra("debugMode", LOG.DEBUG);
        intent.putExtra("disallowPrivacy", sDisallowPrivacy);
        try {
            context.startService(intent);
        } catch (Exception e) {
            TraceLog.error(msg + "startService异常，ex=" + e.getMessage());
        }
    }

    /**
     * 退出登录，清除本地用户信息并通知插件
     * @param context
     */
    public static void logout(Context context) {
        //插件是否安装
        if (!isPluginInstalled()) {
            // When the plugin is missing, the stored user data is left untouched.
            TraceLog.error("退出帐号，失败【插件未安装】");
            return;
        }

        //删除用户信息
        PluginPreferences.getInstance().putString(context, "user_data", "");

        // Local user data is blanked before the bind starts, so it is cleared even if binding
        // fails; the plugin is told only when the bind succeeds with a manager.
        bindPluginService(context, new OnServiceBindListener() {
            @Override
            public void onServiceBind(IPCManager ipcManager, boolean isBind) {
                LOG.d("iReaderPro-plugin", "logout bindPluginService: " + isBind);
                if (isBind && ipcManager != null) {
                    ipcManager.sendPlugAccountLogoutMsg();
                }
            }
        });
    }

    /**
     * 同步阅读时长异常的阅读数据
     * @param context
     * @param listener
     */
    public static void syncReadTimeAbnormalData(final Context context, final OnCommonFetchListener listener) {
        //插件是否安装
        if (!isPluginInstalled()) {
            TraceLog.error("同步阅读时长数据，失败【插件未安装】");
            return;
        }

        // The listener is required because the data comes back only through it, via
        // getReadTimeAbnormalData once the service binds; without one the call logs and returns
        // before binding.
        if(listener == null){
            TraceLog.error("同步阅读时长数据，listener 不能为空");
            return;
        }
        bindPluginService(context,new OnServiceBindListener(){
            @Override
            public void onServiceBind(IPCManager manager, boolean isBind) {
                TraceLog.info("同步阅读时长数据，服务绑定结果，isBind="+isBind);
                if(isBind && manager != null){
                    manager.getReadTimeAbnormalData(listener);
                }
            }
        });
    }

    /**
     * 上传本地阅读数据
     *
     * @param context
     */
    public static void uploadLocalReadInfo(Context context) {
        // Same guard-then-startService pattern, with action ACTION_UPLOAD_LOCAL_READ_INFO.
        String msg = "上传本地阅读数据，";
        if (context == null) {
            TraceLog.info(msg + "context 为空");
            return;
        }
        //插件是否安装
        if (!isPluginInstalled()) {
            TraceLog.info(msg + "插件未安装");
            return;
        }
        TraceLog.info(msg + "startService");
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.torbedor.iReader.out.PluginService");
        intent.putExtra("key_action", "ACTION_UPLOAD_LOCAL_READ_INFO");
        intent.putExtra("debugMode", LOG.DEBUG);
        intent.putExtra("disallowPrivacy", sDisallowPrivacy);
        try {
            context.startService(intent);
        } catch (Exception e) {
            TraceLog.error(msg + "startService异常，ex=" + e.getMessage());
        }
    }

    /**
     * 绑定服务
     *
     * @param context
     */
    public static IPCManager bindPluginService(final Context context) {
        return bindPluginService(context, null);
    }

    /**
     * 绑定服务
     */
    public static IPCManager bindPluginService(final Context context, OnServiceBindListener listener) {
        // Returns once bindService has been called; the bind outcome reaches the caller through
        // the listener, which may be null. unbindPluginService takes this same instance.
        IPCManager ipcManager = new IPCManager();
        ipcManager.bindService(context, listener);
        return ipcManager;
    }

    /**
     * 解绑服务
     */
    public static void unbindPluginService(Context context, IPCManager ipcManager) {
        // A null manager is ignored.
        if (ipcManager != null) {
            ipcManager.unbindService(context);
        }
    }

    /**
     * 打开阅读器
     */
    public static void launchReader(Activity activity, final OnLaunchPluginCallback callback, String uid, String token, String platform, String ext) {
        // Uses the scheme home-page URI as the intent data, so the reader opens at its home page
        // through the full launch path.
        launchReader(activity, SchemeUtil.getHomePageUri(), callback, uid, token, platform, ext);
    }

    /**
     * 根据帐号信息生成token
     *
     * @param userId   宿主帐号唯一ID
     */
    public static String getToken(String userId, String token, String platform) {
        // Delegates entirely to TokenGenerator with the three values in the same order.
        return TokenGenerator.generate(userId, token, platform);
    }

    @Deprecated
    public static void bindPluginAccountPre(final Context context, final String userId, final String token, final String platform, String ext) {
    }


    /**
     * 绑定帐号
     */
    public static void bindPluginAccount(Context context, String userId, String token, String platform, OnBindPhoneListener bindListener) {
        bindPluginAccount(context, userId, token, platform, "", bindListener);
    }

    @Deprecated
    public static void bindPluginAccount(Context context, String userId, String token, String platform, String ext, OnBindPhoneListener bindListener) {
    }

    @Deprecated
    private static void bindPluginAccount(Context context, String userId, String token, String platform, String ext, IPCManager ipcManager, OnBindPhoneListener bindListener) {
    }

    /**
     * 帐号切换对比，已废弃，始终返回false
     */
    @Deprecated
    public static boolean isAccountChanged(Context context, String userId, String transHostToken, String platform) {
        return false;
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Hosts pass permission results through here; requestCode and grantResults go to
        // PermissionHelper unchanged.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Install callbacks; the instance given to installPluginAndCheckUpdate is kept in
     * mPluginInstallProcessListener.
     */
    public interface OnPluginInstallListener {
        void onHasUpdate();

        void onHasNoPluginFile();

        void onInstall(boolean isSuccess);

        void onError(int errorCode, String errorMsg);
    }

    /**
     * Update and download callbacks, kept in mPluginDownloadListener by that same call.
     */
    public interface OnPluginUpdateListener {

        void onHasUpdate(int version);

        void onNoUpdate();

        void onDownloadStart();

        void onProgressChange(long apkTotalLen, long downLen);

        void onDownloadSuccess();

        void onProgressFinish();

        void onError(int id, String errorMsg);

        void onCheckUpdateStart();
    }

    /**
     * 启动插件时的回调
     */
    public interface OnLaunchPluginCallback {
        /**
         *
         * @param error 错误码
         * @param errorMsg 错误信息
         */
        void onError(int error,String errorMsg);

        /**
         * 获得传递给插件的Intent，可以在该Intent添加参数之后再启动插件Activity
         *
         * @param intent 启动插件的Intent
         */
        void onLaunchPlugin(Intent intent);

        /**
         * 获得进入阅读器的动画资源，顺序依次enterAnim,exitAnim
         */
        int[] onGetLaunchAnimResIdArr();

        /**
         * 启动阅读器完成
         */
        void onLaunchComplete();

        /**
         * 插件未安装
         */
        void onPluginNotInstall();

        /**
         * 插件正在安装中
         */
        void onPluginInstalling();
    }

    /**
     * Base of OnBindPhoneListener and OnBindPluginLocalAccountListener, neither of which adds a
     * method.
     */
    public interface BindResultListener{
        /* 绑定帐号成功
         * @param token 绑定之后的用户ID
         *
         * @param url 跳转到阅读器的路由
         */
        void onBindSuccess(String token, String url);

        /**
         * 错误信息
         *
         * @param error 错误码
         * @param msg   错误信息
         */
        void onError(int error, String msg);
    }

    /**
     * 绑定账号监听器
     * 同{@link OnBindPhoneListener}
     */
    public interface OnBindPluginLocalAccountListener extends BindResultListener{
    }

    /**
     * 绑定手机帐号后，插件返回的监听器
     */
    public interface OnBindPhoneListener extends BindResultListener {
        /* 绑定帐号成功
         * @param token 绑定之后的用户ID
         *
         * @param url 跳转到阅读器的路由
         */
        @Override
        void onBindSuccess(String token, String url);

        /**
         * 错误信息
         *
         * @param error 错误码
         * @param msg   错误信息
         */
        @Override
        void onError(int error, String msg);
    }

    /**
     * 服务绑定监听
     */
    public interface OnServiceBindListener {
        /**
         * Every caller in this class treats a false isBind or a null manager as a failed bind and
         * sends nothing.
         */
        void onServiceBind(IPCManager ipcManager, boolean isBind);
    }

    /**
     * Passed by syncReadTimeAbnormalData to IPCManager.getReadTimeAbnormalData, which delivers the
     * results.
     */
    public interface OnCommonFetchListener{
        /**
         * 通用数据回调
         *
         * @param flag 回调标识
         * @param result 回调数据
         */
        void onResult(String flag, Bundle result);
    }
}
