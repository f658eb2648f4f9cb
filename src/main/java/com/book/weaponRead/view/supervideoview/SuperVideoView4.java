/*
 * A RelativeLayout that plays one video on a TextureView through a DWIjkMediaPlayer, with
 * play/pause, seek bar, speed dialog and portrait/landscape switching. setVideoPath loads a source
 * and prepares it asynchronously, and onPrepared starts playback at the stored position. A Handler
 * drives two loops on shared fields: a 100 ms progress refresh, and a 30 s report of watched time
 * sent to the server by readCountSave. Watched time is always scaled by the playback speed, and
 * pausing, changing speed or reaching the end flushes the partial time. register must be called
 * before the screen button, configuration changes or the network-speed label can work, and
 * onDestroy releases the player and stops the timer.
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
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.inter.SelectSpeed;
import com.book.weaponRead.network.ApiRetrofit;
import com.book.weaponRead.utils.MultiUtils;
import com.book.weaponRead.view.SelectSpeedDialog;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 控制视屏播放的控件
 */
public class SuperVideoView4 extends RelativeLayout implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {

    /**
     * Handler message that refreshes the seek bar and time labels, then re-posts itself every 100
     * ms while playing.
     */
    private static final int UPDATE_PROGRESS = 1;
    private ImageView btnController;
    public TextureView videoView;
    private LinearLayout ll_load_video;

    /**
     * Created in initView so setVideoPath can be called before any surface exists; set to null
     * when the surface is destroyed and rebuilt when a new one arrives.
     */
    public DWIjkMediaPlayer player;
    private Context mContext;
    private View videoLayout;

    // 屏幕宽高
    private int screenWidth;
    private int screenHeight;
    // 状态： 0：初始    1：已开始播放
    private int state = 0;
    //当前是否是竖屏的状态
    private boolean isVerticalScreen = true;

    private Activity mActivity;
    private String videoId;
    private String id;
    private AudioManager mAudioManager;
    /**
     * Set when playback reaches the end, so the next play request restarts from position 0.
     */
    private boolean isFinish = false;
    private Timer netSpeedTimer;
    private NetSpeedTask netSpeedTask;
    /**
     * Wall-clock millis when the current timing period began, used to turn elapsed time into
     * watched seconds.
     */
    private long startTime;
    /**
     * Playback position in milliseconds that is restored after preparing, resuming or recreating
     * the player.
     */
    private long videoPos;
    private RelativeLayout rlContainer;
    private TextView tvCurrentProgress;
    private TextView tvTotalProgress;
    /**
     * True after a pause, which stops the report callbacks from scheduling the next 30 s report.
     */
    private boolean isPause;
    /**
     * Marks whether startTime belongs to a running period, so a second pause reports zero instead
     * of counting the same time again.
     */
    private boolean isTiming;
    private TextView tv_loading;
    private String netSpeed;
    private SeekBar seekbarProgress;
    private ImageView btnScreen;
    private TextView tv_speed;
    private float currentSpeed = 1.0f;
    private Surface surface;
    /**
     * Handler message for the periodic watched-time report; its value also enters the reported
     * amount (2 × 15 = 30 seconds).
     */
    private static final int SENDTIME = 2;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_PROGRESS) {
                if (player != null) {
                    long currentPosition = player.getCurrentPosition();
                    // The end is treated as 100 ms before the real duration, so a stream that
                    // stops just short of its duration still counts as finished.
                    long totalDuration = player.getDuration() - 100;
                    if (currentPosition >= totalDuration) {
                        // Flushes watched time and stops both loops before pausing, and the
                        // progress loop is not re-posted.
                        onVPause2();
                        isFinish = true;
                        player.pause();
                        btnController.setImageResource(R.drawable.btn_play_style);
                        updateTextViewFormat(tvCurrentProgress, (int) totalDuration);
                    } else {
                        seekbarProgress.setMax((int) totalDuration);
                        seekbarProgress.setProgress((int) currentPosition);
                        videoPos = currentPosition;
                        updateTextViewFormat(tvCurrentProgress, (int) currentPosition);
                        updateTextViewFormat(tvTotalProgress, (int) totalDuration);
                        mHandler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 100);
                    }
                }

            } else if (msg.what == SENDTIME) {

                isPause = false;
                // Each report covers one 30 s period scaled by speed; at 1.5X this is (long)(1.5 ×
                // 2 × 15) = 45 seconds.
                long countTime = (long) (currentSpeed * SENDTIME * 15);
                if (player != null) {
                    // The next SENDTIME is posted only from the report's callbacks, so reports
                    // stay 30 s apart measured from each response.
                    readCountSave(id, "videoSource", String.valueOf(countTime), player.getCurrentPosition());
                }

            }
        }
    };

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogUtils.e("执行了这里" + videoId);
        // The Surface is kept so setVideoPath can attach it to a player that is created later.
        this.surface = new Surface(surface);
        // A player released with an earlier surface is recreated for the same video and position.
        if (player == null && videoId != null) {
            // Stale loops from the released player are cleared before the replacement starts its
            // own.
            mHandler.removeMessages(UPDATE_PROGRESS);
            mHandler.removeMessages(SENDTIME);
            player = new DWIjkMediaPlayer();
            setVideoPath(videoId, id, videoPos);
        }
        //设置Surface
        if (player != null) {
            player.setSurface(this.surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player cannot outlive its surface, so it is stopped and released here and rebuilt in
        // onSurfaceTextureAvailable.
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

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogUtils.e("预备了" + iMediaPlayer + "--" + videoPos);
        if (iMediaPlayer != null) {
            // Playback starts and then jumps to the saved position, which resumes from where the
            // user stopped or from the position passed to setVideoPath.
            iMediaPlayer.start();
            iMediaPlayer.seekTo(videoPos);
            player.seekTo(videoPos);
            // A fresh timing period and both loops begin only once the media is ready.
            startTime = System.currentTimeMillis();
            isTiming = true;
            mHandler.sendEmptyMessage(UPDATE_PROGRESS);
            mHandler.sendEmptyMessageDelayed(SENDTIME, 1000*30);
            btnController.setImageResource(R.drawable.btn_pause_style);
        }
    }

    public SuperVideoView4(Context context) {
        this(context, null);
    }

    public SuperVideoView4(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperVideoView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
        initView();
        // init and initView must run before initListener, because the listeners are attached to
        // views and a player created in initView.
        initListener();
    }


    /**
     * 绑定所在的Activity，用于横竖屏切换、窗口设置和网速显示
     *
     * @param activity
     */
    public void register(Activity activity) {
        this.mActivity = activity;

        // Hardware acceleration is added to the window because TextureView only renders in a
        // hardware-accelerated window.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

    }

    /**
     * userViewLongSec is stored as the start position in videoPos and is later passed to seekTo in
     * onPrepared.
     */
    public void setVideoPath(String path, String id, long userViewLongSec) {
        videoId = path;
        this.id = id;
        videoPos = userViewLongSec;
        videoView.setVisibility(VISIBLE);
        // Reset returns a reused player to the idle state so a new data source can be set.
        player.reset();
        try {
            player.setDataSource(videoId);
        } catch (IOException e) {
            // An IOException is only printed and preparation still continues.
            e.printStackTrace();
        }


        LogUtils.e(videoId);

        player.setOnErrorListener(this);
        player.setOnPreparedListener(this);
        player.setOnInfoListener(this);


        //设置Surface
        if (surface != null) {
            player.setSurface(surface);
            // The DRM server is reset only when a surface is already attached.
            MainApplication.getDRMServer().reset();
        }

        player.setAutoPlay(true);

        // Preparation is asynchronous; onPrepared, registered above, starts playback.
        player.prepareAsync();

        // The network-speed label is refreshed each second while the new source loads.
        startNetSpeedTimer();


    }

    private void init() {
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
    }

    private void initView() {
        // Attaching the layout to this view makes the layout's views direct children of this
        // control.
        videoLayout = LayoutInflater.from(mContext).inflate(R.layout.video_layout2, this, true);
        ll_load_video = (LinearLayout) videoLayout.findViewById(R.id.ll_load_video);
        tv_loading = (TextView) videoLayout.findViewById(R.id.tv_loading);
        seekbarProgress = (SeekBar) videoLayout.findViewById(R.id.seekbar_progress);
        btnController = (ImageView) videoLayout.findViewById(R.id.btn_controller);
        btnScreen = (ImageView) videoLayout.findViewById(R.id.btn_screen);
        tvCurrentProgress = (TextView) videoLayout.findViewById(R.id.tv_currentProgress);
        tvTotalProgress = (TextView) videoLayout.findViewById(R.id.tv_totalProgress);
        rlContainer = videoLayout.findViewById(R.id.rl_container);
        tv_speed = videoLayout.findViewById(R.id.tv_speed);

        videoView = videoLayout.findViewById(R.id.videoView);
        // The video view stays hidden until setVideoPath shows it, so its surface is created only
        // when a video is set.
        videoView.setVisibility(GONE);
        player = new DWIjkMediaPlayer();
        videoView.setSurfaceTextureListener(this);

    }

    private void showSpeedDialog() {

        new SelectSpeedDialog(mContext, currentSpeed, new SelectSpeed() {
            @Override
            public void selectedSpeed(float speed) {
                // The current position is saved first so the report below carries the position at
                // the moment the speed changed.
                videoPos = player.getCurrentPosition();
                // Partial time is elapsed wall-clock seconds times the speed it was played at.
                // For example, 20 s at 2.0X gives 40.
                long cutTime = System.currentTimeMillis() - startTime;
                long second = cutTime / 1000;
                // The time played so far is counted at the old speed, before currentSpeed is
                // replaced.
                long countTime = (long) (currentSpeed * second);
                currentSpeed = speed;
                tv_speed.setText(currentSpeed + "X");

                //关闭定时任务
                mHandler.removeMessages(SENDTIME);

                if (player.isPlaying()) {
                    // When the video is paused, onVPause2 has already reported this period, so
                    // nothing is sent and no new report loop starts.
                    readCountSave(id, "videoSource", String.valueOf(countTime), videoPos);
                }

                player.setSpeed(speed);
            }
        }).show();
    }


    private void initListener() {


        tv_speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSpeedDialog();
            }
        });


        btnScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mActivity must already be set by register; isVerticalScreen itself is updated in
                // onConfigurationChanged once the rotation happens.
                if (isVerticalScreen) {
                    btnScreen.setImageResource(R.mipmap.ic_screen2);
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    btnScreen.setImageResource(R.mipmap.ic_screen);
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });


        btnController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player.isPlaying()) {
                    btnController.setImageResource(R.drawable.btn_play_style);
                    player.pause();
                    onVPause2();
                } else {
                    if (isFinish) {
                        // After the end the video restarts from the beginning instead of staying
                        // at the last frame.
                        player.seekTo(0);
                    }
                    btnController.setImageResource(R.drawable.btn_pause_style);
                    player.start();
                    // Starts a new timing period and clears isFinish, so the next pause reports
                    // only the time since this press.
                    setStartTime();
                    mHandler.sendEmptyMessageDelayed(SENDTIME, 1000 * 30);

                    mHandler.sendEmptyMessage(UPDATE_PROGRESS);

                    // state only moves from 0 to 1 on the first manual start and is never reset
                    // here.
                    if (state == 0) {
                        state = 1;
                    }
                }
            }
        });

        seekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateTextViewFormat(tvCurrentProgress, progress);
                // Programmatic updates from the progress loop also pass through here, so videoPos
                // follows both playback and dragging.
                videoPos = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player seeks only when the drag ends, not on every change, so dragging does
                // not trigger repeated seeks.
                player.seekTo(seekBar.getProgress());
            }
        });

        // Tapping the video toggles playback in the same way as the play/pause button.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    btnController.setImageResource(R.drawable.btn_play_style);
                    player.pause();
                    onVPause2();
                } else {

                    if (isFinish) {
                        player.seekTo(0);
                    }


                    btnController.setImageResource(R.drawable.btn_pause_style);
                    player.start();
                    mHandler.sendEmptyMessage(UPDATE_PROGRESS);
                    mHandler.sendEmptyMessageDelayed(SENDTIME, 1000 * 30);

                    setStartTime();
                    if (state == 0) {
                        state = 1;
                    }
                }
            }
        });

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait uses full width and a fixed 190 dp height with the status bar shown. Landscape
        // fills the screen in full-screen mode and is the only mode that shows the speed button.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isVerticalScreen = true;
            tv_speed.setVisibility(GONE);
            setVideoViewScale(-1, SizeUtils.dp2px(190));
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            isVerticalScreen = false;
            tv_speed.setVisibility(VISIBLE);
            setVideoViewScale(-1, -1);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * A value of -1 equals MATCH_PARENT. rlContainer must sit in a RelativeLayout, because its
     * params are cast to RelativeLayout.LayoutParams.
     */
    public void setVideoViewScale(int width, int height) {
        ViewGroup.LayoutParams sf = videoView.getLayoutParams();
        sf.width = width;
        sf.height = height;
        videoView.setLayoutParams(sf);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rlContainer.getLayoutParams();
        rl.width = width;
        rl.height = height;
        rlContainer.setLayoutParams(rl);
    }


    /**
     * 更新时间
     *
     * @param textView
     * @param millisecond
     */
    private void updateTextViewFormat(TextView textView, int millisecond) {
        // For example, 3 725 000 ms gives 3725 s, so hh = 1, mm = 2, ss = 5 and the text is
        // "01:02:05"; 65 000 ms shows "01:05" because the hour is zero.
        int second = millisecond / 1000;
        int hh = second / 3600;
        int mm = second % 3600 / 60;
        int ss = second % 60;
        String strTemp;
        if (0 != hh) {
            strTemp = String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            strTemp = String.format("%02d:%02d", mm, ss);
        }
        textView.setText(strTemp);
    }

    /**
     * Pause handling shared by the button, the video tap and the end of playback; it flushes the
     * time watched since startTime.
     */
    public void onVPause2() {

        if (player == null) return;
        //获取此刻的播放位置
        videoPos = player.getCurrentPosition();

        mHandler.removeMessages(UPDATE_PROGRESS);

        mHandler.removeMessages(SENDTIME);

        long cutTime = System.currentTimeMillis() - startTime;

        long second = cutTime / 1000;
        // For example, 40 s watched at 2.0X reports 80; a call when no period is running reports
        // 0.
        long countTime = isTiming ? (long) (currentSpeed * second) : 0;
        isTiming = false;

        // isPause stops the report callbacks from restarting the 30 s loop after this flush.
        isPause = true;
        readCountSave(id, "videoSource", String.valueOf(countTime), videoPos);

    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        LogUtils.e("播放出现异常" + i + "----" + i1);
        // Returning false leaves the error unhandled here; it is only logged.
        return false;
    }


    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                // The loading overlay with the network speed is shown while the player buffers and
                // hidden when buffering ends.
                ll_load_video.setVisibility(VISIBLE);
                break;


            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                ll_load_video.setVisibility(GONE);
                break;
        }

        return false;
    }


    private void startNetSpeedTimer() {
        // Any earlier timer is cancelled so that only one speed task runs; a cancelled Timer
        // cannot be rescheduled, so a new one is created.
        cancelNetSpeedTimer();
        netSpeedTimer = new Timer();
        netSpeedTask = new NetSpeedTask();
        //立即开始任务，每隔1s执行一次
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
        // All pending progress and report messages are dropped, so no report runs after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        MainApplication.getDRMServer().disconnectCurrentStream();
        cancelNetSpeedTimer();
        if (player != null) {
            player.pause();
            player.stop();
            player.release();
            player = null;
        }

    }


    /**
     * Begins a timing period; shared by every path that starts playback manually.
     */
    public void setStartTime() {
        isFinish = false;
        isTiming = true;
        startTime = System.currentTimeMillis();
    }


    public void onResume() {
        if (player != null) {
            // Returns to the position saved at the last pause or progress refresh.
            player.seekTo(videoPos);
        }


    }

    /**
     * 阅读时长保存
     *
     * @param sourceId       资源的id
     * @param sourceType     资源类型
     * @param readTimeTotal  阅读总时长 单位[秒]
     * @param playPosition   播放的位置（视频、音频）
     */
    private void readCountSave(String sourceId, String sourceType, String readTimeTotal, long playPosition) {

        // The request is made on a new thread so the caller, often the UI thread, does not block.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();

                params.put("sourceId", sourceId);
                params.put("sourceType", sourceType);
                params.put("readTimeTotal", readTimeTotal);
                // playPosition is in milliseconds, while readTimeTotal is in whole seconds scaled
                // by speed.
                params.put("playPosition", playPosition + "");

                ApiRetrofit.getInstance().getApiService()
                        .readCountSave(params)
                        .subscribe(new DisposableObserver<BaseModel<Object>>() {
                            @Override
                            public void onNext(BaseModel<Object> objectBaseModel) {
                                if (!isPause) {
                                    // A successful report starts the next timing period now and
                                    // schedules the next report, unless the user paused in the
                                    // meantime.
                                    startTime = System.currentTimeMillis();
                                    mHandler.sendEmptyMessageDelayed(SENDTIME, 1000 * 30);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (!isPause) {
                                    // On failure the next report is still scheduled, but startTime
                                    // is left unchanged.
                                    mHandler.sendEmptyMessageDelayed(SENDTIME, 1000 * 30);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        }).start();
    }

    public void setProgressBg(Drawable progressBg) {
        seekbarProgress.setProgressDrawable(progressBg);
    }


    /**
     * 定时刷新加载中的网速显示
     */
    class NetSpeedTask extends TimerTask {

        @Override
        public void run() {
            // The task runs on the Timer thread, so the label is updated on the UI thread and only
            // while the bound activity is alive.
            if (MultiUtils.isActivityAlive(mActivity)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The speed is read for this app's uid and shown in the loading overlay.
                        netSpeed = MultiUtils.getNetSpeed(mActivity.getApplicationInfo().uid);
                        tv_loading.setText(String.format("加载中 %s", netSpeed));
                    }
                });

            }

        }
    }

}
