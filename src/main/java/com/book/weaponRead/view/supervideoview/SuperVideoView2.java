/*
 * Wraps a DWIjkMediaPlayer in a layout with a TextureView, play/pause, seek bar, rotate and speed
 * controls, a buffering panel with network speed, and reports of watch time to the server. The
 * host calls register with its Activity, then setVideoPath, which prepares the player
 * asynchronously; onPrepared starts playback at the saved position and starts two handler loops:
 * UPDATE_PROGRESS every 100 ms for the seek bar and text, and SENDTIME after 30 s for a time
 * report. Each report runs through readCountSave, whose response schedules the next SENDTIME
 * unless playback was paused. When the TextureView's surface is destroyed the player is released,
 * and a new one is built when a surface returns. The host must call onDestroy to stop the timer
 * and release the player.
 */
package com.book.weaponRead.view.supervideoview;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.book.weaponRead.R;
import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.inter.SelectSpeed;
import com.book.weaponRead.network.ApiRetrofit;
import com.book.weaponRead.utils.MultiUtils;
import com.book.weaponRead.view.SelectSpeedDialog;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 自定义视频控件
 */

public class SuperVideoView2 extends RelativeLayout implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {

    private Context mContext;
    private int screenWidth;             //屏幕宽
    private int screenHeight;            //屏幕高
    private Activity mActivity;          //上下文Activity
    /**
     * 0 until playback first starts, then 1; onStopTrackingTouch reads it to decide whether to
     * restart the progress loop.
     */
    private int state = 0;               //当前播放器状态
    private String videoId;              //视频id
    private boolean isVerticalScreen = true;  //当前是否是竖屏
    /**
     * Position passed to seekTo on prepare and in onResume; refreshed from getCurrentPosition on
     * pause and on a speed change, and sent as playPosition.
     */
    private long videoPos;                    //视频当前位置
    /**
     * Message code for the 100 ms loop that refreshes the seek bar and time text.
     */
    private static final int UPDATE_PROGRESS = 1;    //和handler通信
    /**
     * Message code posted 30 s after each interval starts, which triggers one watch-time report.
     */
    private static final int SENDTIME = 2;    //和handler通信
    private String id;
    private String netSpeed;
    /**
     * Set when the progress loop reaches the end; both play handlers then seek to 0 before
     * starting. Cleared by setStartTime.
     */
    private boolean isFinish = false;//是否播放结束了
    /**
     * Wall-clock milliseconds at which the current reporting interval began; onVPause2 and the
     * speed dialog use it to compute elapsed seconds.
     */
    private long startTime;
    /**
     * True after onVPause2 and false again when SENDTIME fires; the readCountSave callbacks
     * schedule the next report only while it is false.
     */
    private boolean isPause;
    private Timer netSpeedTimer;    //更新网速时间的定时器
    private NetSpeedTask netSpeedTask;//更新网速任务
    public DWIjkMediaPlayer player;
    public TextureView videoView;
    private View videoLayout;
    private TextView tvCurrentProgress;
    private ImageView btnScreen;
    private ImageView btnController;
    private SeekBar seekbarProgress;
    private TextView tvTotalProgress;
    private RelativeLayout rlContainer;
    private LinearLayout ll_load_video;
    private TextView tv_loading;
    private TextView tv_speed;//倍速
    /**
     * Multiplies elapsed wall-clock seconds to get the reported content time, e.g. 30 s at 1.5
     * reports 45.
     */
    private float currentSpeed = 1.0f;
    /**
     * Wraps the TextureView's SurfaceTexture; null before it is available and after it is
     * destroyed.
     */
    private Surface surface;

    private AudioManager mAudioManager;

    /**
     * init and initView must run before initListener, which attaches listeners to the views that
     * initView looks up.
     */
    public SuperVideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
        initView();
        initListener();
    }

    public SuperVideoView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperVideoView2(Context context) {
        this(context, null);
    }

    /**
     * The Activity stored here is used for orientation requests, window flags and the
     * network-speed task.
     */
    public void register(Activity activity) {
        //注册当前页面，加入标记
        mActivity = activity;
        mActivity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);//允许提速
    }

    /**
     * Either this method or onSurfaceTextureAvailable runs second, and whichever does attaches the
     * surface; the rest happens in onPrepared once prepareAsync finishes.
     */
    public void setVideoPath(String videoId,String id,long userViewLongSec){
        this.videoId = videoId;
        this.id = id;
        this.videoPos = userViewLongSec;
        videoView.setVisibility(VISIBLE);
        player.setVideoPlayInfo(this.videoId, BaseContent.USERID, BaseContent.API_KEY, "",mContext);
        LogUtils.e(videoId+"--"+BaseContent.USERID);
        // Listeners are attached after the reset, so the prepare that follows reports to this
        // view.
        player.reset();
        player.setOnErrorListener(this);
        player.setOnPreparedListener(this);
        player.setOnInfoListener(this);
        // With no surface yet, onSurfaceTextureAvailable attaches it when the TextureView creates
        // one.
        if (surface != null) {
            player.setSurface(surface);
            MainApplication.getDRMServer().reset();
        }
        player.setAutoPlay(true);
        player.prepareAsync();
        // The loading text shows network speed once per second until onDestroy cancels the timer.
        startNetSpeedTimer();
    }

    private void init() {
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        // 获取系统音频管理类
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
    }

    private void initView() {
        // attachToRoot is true, so the returned view is this layout and each lookup below searches
        // its children.
        videoLayout = LayoutInflater.from(mContext).inflate(R.layout.video_layout2, this, true);
        ll_load_video = videoLayout.findViewById(R.id.ll_load_video);
        tv_loading = videoLayout.findViewById(R.id.tv_loading);
        seekbarProgress = videoLayout.findViewById(R.id.seekbar_progress);
        btnController = videoLayout.findViewById(R.id.btn_controller);
        btnScreen = videoLayout.findViewById(R.id.btn_screen);
        tvCurrentProgress = videoLayout.findViewById(R.id.tv_currentProgress);
        tvTotalProgress = videoLayout.findViewById(R.id.tv_totalProgress);
        rlContainer = videoLayout.findViewById(R.id.rl_container);
        tv_speed = videoLayout.findViewById(R.id.tv_speed);
        videoView = videoLayout.findViewById(R.id.videoView);
        // Hidden until setVideoPath makes it visible.
        videoView.setVisibility(GONE);
        // Created once here; after onSurfaceTextureDestroyed releases it,
        // onSurfaceTextureAvailable builds a replacement.
        player = new DWIjkMediaPlayer();
        videoView.setSurfaceTextureListener(this);

    }

    private void showSpeedDialog() {
        // The callback closes the current interval at the old speed before switching, e.g. 20 s
        // since startTime at 2.0 reports 40, then applies the new speed.
        new SelectSpeedDialog(mContext, currentSpeed, new SelectSpeed() {
            @Override
            public void selectedSpeed(float d) {
                videoPos = player.getCurrentPosition();
                // Computed before currentSpeed is replaced, so the elapsed time is valued at the
                // speed that was in effect.
                long time = (System.currentTimeMillis() - startTime) / 1000;
                long realTime = (long) (currentSpeed * time);
                currentSpeed = d;
                tv_speed.setText(currentSpeed + "X");
                // Removing the pending report avoids counting the interval twice; the response to
                // the report made here schedules the next one.
                mHandler.removeMessages(SENDTIME);
                if (player.isPlaying()) {
                    readCountSave(id, "videoSource", String.valueOf(realTime), videoPos);
                }
                player.setSpeed(d);
            }
        }).show();
    }

    private void initListener() {
        //倍速
        tv_speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpeedDialog();
            }
        });

        //旋转屏幕
        btnScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the icon and requested orientation change here; isVerticalScreen is updated
                // in onConfigurationChanged once the rotation happens.
                if (isVerticalScreen) {
                    //竖屏切横屏
                    btnScreen.setImageResource(R.mipmap.ic_screen2);
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    //横屏切竖屏
                    btnScreen.setImageResource(R.mipmap.ic_screen);
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        //开始暂停
        btnController.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing goes through onVPause2, which stops both loops and reports the time
                // since startTime.
                if (player.isPlaying()) {
                    //是播放状态  则变成暂停状态
                    btnController.setImageResource(R.drawable.btn_play_style);
                    player.pause();
                    onVPause2();
                } else {
                    //是结束状态，则将播放进度设置为0
                    if (isFinish) {
                        // After the end was reached, playback restarts from the beginning instead
                        // of staying at the end.
                        player.seekTo(0);
                    }
                    //不是播放状态  则变成播放状态
                    btnController.setImageResource(R.drawable.btn_pause_style);
                    player.start();
                    // setStartTime clears isFinish and begins a new interval, so the SENDTIME
                    // posted next measures from this moment.
                    setStartTime();
                    mHandler.sendEmptyMessageDelayed(SENDTIME, 30 * 1000);
                    mHandler.sendEmptyMessage(UPDATE_PROGRESS);
                    if (state == 0)
                        state = 1;
                }
            }
        });

        //拖动进度条
        seekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //更新当前时间进度文字
                updateTextViewFormat(tvCurrentProgress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //移除handler
                mHandler.removeMessages(UPDATE_PROGRESS);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //开始播放handler
                if (state != 0)
                    mHandler.sendEmptyMessage(UPDATE_PROGRESS);
                // Progress is in the same units as getCurrentPosition because the loop sets the
                // bar's max from getDuration.
                player.seekTo(seekBar.getProgress());
            }
        });

        //点击播放器开始暂停
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    //是播放状态  则变成暂停状态
                    btnController.setImageResource(R.drawable.btn_play_style);
                    player.pause();
                    onVPause2();
                } else {
                    if (isFinish) {
                        player.seekTo(0);
                    }
                    //不是播放状态  则变成播放状态
                    btnController.setImageResource(R.drawable.btn_pause_style);
                    player.start();
                    mHandler.sendEmptyMessage(UPDATE_PROGRESS);
                    mHandler.sendEmptyMessageDelayed(SENDTIME, 30 * 1000);
                    setStartTime();
                    if (state == 0) {
                        state = 1;

                    }
                }
            }
        });
    }

    //分发configuration数据
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait gives the video a 190 dp height, hides the speed button and leaves fullscreen;
        // landscape fills the view, shows the speed button and enters fullscreen.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //转为竖屏了。
            isVerticalScreen = true;
            tv_speed.setVisibility(GONE);
            //显示状态栏
            setVideoViewScale(RelativeLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(190));
            // Each branch clears the opposite flag before adding its own, so the two flags are
            // never set together.
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            //转到横屏了。
            isVerticalScreen = false;
            tv_speed.setVisibility(VISIBLE);
            //隐藏状态栏
            setVideoViewScale(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    //设置视频区域的宽高
    public void setVideoViewScale(int width, int height) {
        // Both the TextureView and its container get the same size; the cast requires
        // rlContainer's layout params to be RelativeLayout params.
        ViewGroup.LayoutParams vp = videoView.getLayoutParams();
        vp.width = width;
        vp.height = height;
        videoView.setLayoutParams(vp);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlContainer.getLayoutParams();
        lp.width = width;
        lp.height = height;
        rlContainer.setLayoutParams(lp);
    }

    //更新TextView时间格式
    private void updateTextViewFormat(TextView tv, int progress) {
        // Milliseconds to text: 3725000 gives s=3725, h=1, i=2, s1=5 and "01:02:05"; 65000 gives
        // h=0 and "01:05".
        int s = progress / 1000;
        int h = s / (60 * 60);
        int i = (s % (60 * 60)) / 60;
        int s1 = s % 60;
        String progressStr;
        if (h != 0) {
            progressStr = String.format("%02d:%02d:%02d", h, i, s1);
        } else {
            progressStr = String.format("%02d:%02d", i, s1);
        }
        LogUtils.e("播放时间结果" + progressStr);
        tv.setText(progressStr);
    }

    /**
     * Both loops run on the thread that created this view, so player and view calls here need no
     * hop.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_PROGRESS) {
                if (player != null) {
                    long currentPosition = player.getCurrentPosition();
                    // Positions in the last 100 ms count as finished, e.g. a duration of 60000
                    // ends playback at 59900.
                    long duration = player.getDuration() - 100;
                    LogUtils.e("播放时间" + currentPosition);
                    if (currentPosition >= duration) {
                        //播放结束
                        player.pause();
                        isFinish = true;
                        btnController.setImageResource(R.drawable.btn_play_style);
                        // The current-time text is set to the trimmed duration so it reads as the
                        // end.
                        updateTextViewFormat(tvCurrentProgress, (int) duration);

                        onVPause2();
                    } else {
                        // The max is reset on every tick so the bar follows the duration reported
                        // once the player is prepared.
                        seekbarProgress.setMax((int) duration);
                        seekbarProgress.setProgress((int) currentPosition);

                        //更新文字
                        updateTextViewFormat(tvCurrentProgress, (int) currentPosition);
                        updateTextViewFormat(tvTotalProgress, (int) duration);

                        //延时循环
                        mHandler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 100);
                    }
                }
            } else if (msg.what == SENDTIME) {
                // Clearing isPause lets this report's response schedule the next SENDTIME, keeping
                // the 30 s cycle going.
                isPause = false;
                // A full 30 s interval scaled by speed, e.g. 2.0 reports 60.
                long time = (long) (currentSpeed * 30);
                if (player != null) {
                    readCountSave(id, "videoSource", String.valueOf(time), player.getCurrentPosition());
                }

            }
        }
    };

    /**
     * Stops both loops, saves the position for onResume, and reports the open interval; setting
     * isPause keeps a response still in flight from restarting the cycle.
     */
    public void onVPause2() {
        videoPos = player.getCurrentPosition();
        mHandler.removeMessages(UPDATE_PROGRESS);
        mHandler.removeMessages(SENDTIME);

        // e.g. 12 s since startTime at 1.0 reports "12".
        long time = (System.currentTimeMillis() - startTime) / 1000;
        long realTime = (long) (currentSpeed * time);
        isPause = true;
        readCountSave(id, "videoSource", String.valueOf(realTime), videoPos);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogUtils.e("执行了这里" + videoId);
        this.surface = new Surface(surface);
        // A player released with an earlier surface is recreated for the same video and position.
        if (player == null && videoId != null) {
            // Clears messages left from before the release so they do not run against the new
            // player.
            mHandler.removeMessages(UPDATE_PROGRESS);
            mHandler.removeMessages(SENDTIME);
            player = new DWIjkMediaPlayer();
            setVideoPath(videoId, id, videoPos);
        }
        if (player != null) {
            player.setSurface(this.surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Setting player to null makes the handler's null checks skip work until a new player is
        // built.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            Log.e("test", "销毁了");
        }
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Starts playback, seeks to the saved position, opens a reporting interval and starts both
     * loops.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogUtils.e("预备了" + iMediaPlayer + "--" + videoPos);
        if (iMediaPlayer != null) {
            iMediaPlayer.start();
            iMediaPlayer.seekTo(videoPos);
            player.seekTo(videoPos);
            startTime = System.currentTimeMillis();
            if (state == 0)
                state = 1;
            mHandler.sendEmptyMessage(UPDATE_PROGRESS);
            mHandler.sendEmptyMessageDelayed(SENDTIME, 30 * 1000);
            btnController.setImageResource(R.drawable.btn_pause_style);

        }

    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        LogUtils.e("播放出现异常" + i + "----" + i1);
        // Only logs the error codes.
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        // Shows the loading panel while buffering and hides it when buffering ends; other info
        // codes are ignored.
        switch (i) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START://视频卡顿
                ll_load_video.setVisibility(VISIBLE);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END://视频缓冲区执行完了
                ll_load_video.setVisibility(GONE);
                break;

        }
        return false;
    }

    /**
     * Runs on the Timer thread and posts the text change to the UI thread, only while the Activity
     * is alive.
     */
    class NetSpeedTask extends TimerTask {
        @Override
        public void run() {
            if (MultiUtils.isActivityAlive(mActivity)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        netSpeed = MultiUtils.getNetSpeed(mActivity.getApplicationInfo().uid);
                        tv_loading.setText(String.format("加载中 %s", netSpeed));
                    }
                });
            }
        }
    }

    private void startNetSpeedTimer() {
        // Cancels any earlier timer so repeated setVideoPath calls do not stack tasks; a cancelled
        // Timer cannot be rescheduled, so new objects follow.
        cancelNetSpeedTimer();

        netSpeedTimer = new Timer();
        netSpeedTask = new NetSpeedTask();
        // First run immediately, then every 1000 ms.
        netSpeedTimer.schedule(netSpeedTask, 0, 1000);
    }

    private void cancelNetSpeedTimer() {
        if (netSpeedTimer != null) {
            netSpeedTimer.cancel();
        }
        if (netSpeedTask != null) {
            netSpeedTask.cancel();
        }
    }

    public void onDestroy() {
        // Removes every pending message so neither loop runs after teardown.
        mHandler.removeCallbacksAndMessages(null);
        MainApplication.getDRMServer().disconnectCurrentStream();// 释放服务端资源
        cancelNetSpeedTimer();
        if (player != null) {
            player.pause();
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Starts a new reporting interval and clears the finished flag; called whenever playback is
     * started by the user.
     */
    public void setStartTime() {
        isFinish = false;
        startTime = System.currentTimeMillis();
    }

    public void onResume() {
        if (player != null) {
            // Only seeks to the position saved by onVPause2; it does not start playback.
            player.seekTo(videoPos);
        }

    }

    /**
     * 上传视频阅读时长
     *
     * @param sourceId
     * @param sourceType
     * @param time
     * @param videoPos
     */
    private void readCountSave(final String sourceId, final String sourceType, final String time, long videoPos) {
        // The request is built on a new thread; readTimeTotal carries seconds as text and
        // playPosition the player position.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("sourceId", sourceId);
                map.put("sourceType", sourceType);
                map.put("readTimeTotal", time);
                // This is the videoPos parameter, not the field.
                map.put("playPosition", videoPos + "");
                ApiRetrofit.getInstance().getApiService()
                        .readCountSave(
                                map
                        )
                        .subscribe(new DisposableObserver<BaseModel<Object>>() {
                            @Override
                            public void onNext(BaseModel<Object> map) {
                                // A response restarts the 30-second reporting cycle; a failed
                                // upload reschedules it in onError. isPause keeps a response that
                                // arrives after a pause from restarting the cycle.
                                if (!isPause) {
                                    startTime = System.currentTimeMillis();
                                    mHandler.sendEmptyMessageDelayed(SENDTIME, 30 * 1000);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (!isPause) {
                                    mHandler.sendEmptyMessageDelayed(SENDTIME, 30 * 1000);
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }).start();
    }

    /**
     * Replaces the seek bar's progress drawable.
     */
    public void setProgressBg(Drawable speedBag) {
        seekbarProgress.setProgressDrawable(speedBag);
    }
}
