/*
 * Plays a video in an IjkMediaPlayer drawn into a TextureView, with a seek bar, play/pause, an
 * orientation toggle and a playback-speed picker. setVideoPath resets the player and prepares it
 * asynchronously. onPrepared then starts playback at the saved position and arms two Handler
 * messages: a 100 ms progress poll and a 30-second watch-time report. Each report is sent by
 * readCountSave, whose observer re-arms the next report unless isPause is set. The player is
 * released when the texture is destroyed and rebuilt when it returns, so player can be null
 * between those callbacks; mActivity comes from register.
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
import com.book.weaponRead.R;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.inter.SelectSpeed;
import com.book.weaponRead.network.ApiRetrofit;
import com.book.weaponRead.utils.MultiUtils;
import com.book.weaponRead.view.SelectSpeedDialog;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class SuperVideoView3 extends RelativeLayout implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {


    /**
     * Handler message code for the progress poll, which re-sends itself every 100 ms while
     * playing.
     */
    private static final int UPDATE_PROGRESS = 1;
    /**
     * Handler message code for the periodic watch-time report, sent 30 seconds after playback
     * starts or after the last successful save.
     */
    private static final int SENDTIME = 2;

    private View videoLayout;
    public TextureView videoView;
    private SeekBar seekbarProgress;
    private ImageView btnController;
    private ImageView btnScreen;
    private TextView tvCurrentProgress;
    private TextView tvTotalProgress;
    public IjkMediaPlayer player;
    private RelativeLayout rlContainer;
    private Context mContext;
    private Activity mActivity;
    /**
     * Set to 1 the first time playback starts; onStopTrackingTouch restarts the progress poll only
     * once this is non-zero.
     */
    private int state = 0; //0代表不是自动播放的
    /**
     * Updated only in onConfigurationChanged, so the screen button reads the orientation the
     * activity last reported, not the one just requested.
     */
    private boolean isVerticalScreen = true;
    private Surface surface;

    //网速提示
    private LinearLayout ll_load_video;
    private TextView tv_loading;
    private Timer netSpeedTimer;
    private NetSpeedTask netSpeedTask;
    private String netSpeed;


    private String videoId;
    private String id;
    private AudioManager mAudioManager;


    private TextView tv_speed;

    private int screenWidth;//屏幕宽度
    private int screenHeight;//屏幕高度
    private float currentSpeed = 1f; //播放速率


    /**
     * Position handed to seekTo in onPrepared and onResume; updated on pause, speed change and
     * through setVideoPath.
     */
    private long videoPos; //播放位置

    //记录最开始的播放时间
    private long startTime;

    /**
     * Set by onVPause2 and cleared when a SENDTIME report fires; the network observer reads it to
     * decide whether to schedule the next report.
     */
    private boolean isPause;


    public SuperVideoView3(Context context) {
        this(context, null);
    }

    public SuperVideoView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperVideoView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
        initView();
        initListener();
    }


    /**
     * Keeps the hosting Activity, which the orientation button, onConfigurationChanged and the
     * net-speed task all use.
     */
    public void register(Activity activity) {
        mActivity = activity;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

    }


    /**
     * Resets the existing player, so player must be non-null here; onSurfaceTextureAvailable
     * creates one before calling this after a release. Playback itself begins in onPrepared once
     * prepareAsync finishes.
     */
    public void setVideoPath(String path, String id, long userViewLongSec) {
        this.videoId = path;
        this.id = id;
        this.videoPos = userViewLongSec;
        videoView.setVisibility(VISIBLE);
        try {
            player.reset();
            player.setDataSource(this.videoId);
            LogUtils.e(this.videoId);
            player.setOnErrorListener(this);
            player.setOnPreparedListener(this);
            player.setOnInfoListener(this);
            // If the texture is not available yet, the surface is attached later by
            // onSurfaceTextureAvailable.
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        startNetSpeedTimer();
    }

    private void init() {
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
    }

    private void initView() {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the inflated children.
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
        //调用ijkplayer播放视频
        player = new IjkMediaPlayer();
        videoView.setSurfaceTextureListener(this);
    }

    private void showSpeedDialog() {
        new SelectSpeedDialog(mContext, currentSpeed, new SelectSpeed() {
            @Override
            public void selectedSpeed(float speed) {
                // Position is captured before the speed changes so the report below uses the point
                // reached at the old speed.
                videoPos = player.getCurrentPosition();
                if (player.isPlaying()) {
                    // Example: 20 seconds since startTime at 1.5x gives readTimeTotal 30.
                    long currentSecond = (System.currentTimeMillis() - startTime) / 1000;
                    // currentSpeed still holds the previous speed here, so the elapsed interval
                    // is scaled by it.
                    long readTimeTotal = (long) (currentSpeed * currentSecond);
                    // The pending 30-second report is dropped here; the observer of this save
                    // re-arms it and resets startTime.
                    mHandler.removeMessages(SENDTIME);
                    readCountSave(id, "videoSource", String.valueOf(readTimeTotal), videoPos);
                }
                currentSpeed = speed;
                tv_speed.setText(currentSpeed + "X");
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
        //进入/退出全屏
        btnScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only requests the orientation; the layout and isVerticalScreen change when
                // onConfigurationChanged is delivered.
                if (isVerticalScreen) {
                    btnScreen.setImageResource(R.mipmap.ic_screen2);
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    btnScreen.setImageResource(R.mipmap.ic_screen);
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        //播放/暂停
        btnController.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing goes through onVPause2, which saves the position, stops both messages
                // and reports the elapsed time.
                if (player.isPlaying()) {
                    btnController.setImageResource(R.drawable.btn_play_style);
                    player.pause();
                    onVPause2();
                } else {
                    // Resuming opens a new reporting interval and restarts the progress poll.
                    btnController.setImageResource(R.drawable.btn_pause_style);
                    player.start();
                    setStartTime();
                    mHandler.sendEmptyMessageDelayed(SENDTIME, 1000 * 30);
                    mHandler.sendEmptyMessage(UPDATE_PROGRESS);
                    // state stays 0 until playback first starts. Only after that does releasing
                    // the seek bar resume progress polling.
                    if (state == 0) {
                        state = 1;
                    }
                }
            }
        });
        seekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for the poll's own setProgress calls, so the current-time label
                // follows playback as well as dragging.
                updateTextViewFormat(tvCurrentProgress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Polling stops during a drag so the poll does not move the thumb away from the
                // user's finger.
                mHandler.removeMessages(UPDATE_PROGRESS);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (state != 0) mHandler.sendEmptyMessage(UPDATE_PROGRESS);
                // Progress values are milliseconds, because the poll sets the bar's max to the
                // duration in milliseconds.
                player.seekTo(seekBar.getProgress());
            }
        });
        // Tapping the video behaves the same as the play/pause button.
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player.isPlaying()) {
                    btnController.setImageResource(R.drawable.btn_play_style);
                    player.pause();
                    onVPause2();
                } else {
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

    //根据屏幕状态设置播放器宽高
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows the player 190 dp tall with the speed control hidden; landscape fills the
        // screen in fullscreen mode and shows it.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            isVerticalScreen = true;
            tv_speed.setVisibility(GONE);
            setVideoViewScale(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(190));
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {//横屏
            isVerticalScreen = false;
            tv_speed.setVisibility(VISIBLE);
            setVideoViewScale(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Resizes both the TextureView and its container so they stay the same size.
     */
    public void setVideoViewScale(int width, int height) {
        ViewGroup.LayoutParams videoViewParams = videoView.getLayoutParams();
        videoViewParams.width = width;
        videoViewParams.height = height;
        videoView.setLayoutParams(videoViewParams);


        RelativeLayout.LayoutParams superPlayerParams = (RelativeLayout.LayoutParams) rlContainer.getLayoutParams();
        superPlayerParams.width = width;
        superPlayerParams.height = height;
        rlContainer.setLayoutParams(superPlayerParams);

    }

    //格式化时间
    private void updateTextViewFormat(TextView textView, int milliseconds) {
        // Integer division drops milliseconds. Example: 3,725,000 ms is 3725 s, which gives 1 h 2
        // min 5 s, shown as "01:02:05"; 125,000 ms is shown as "02:05".
        int hour = (milliseconds / 1000) / 3600;
        int minutes = ((milliseconds / 1000) % 3600) / 60;
        int seconds = (milliseconds / 1000) % 60;
        if (hour != 0) {
            textView.setText(String.format("%02d:%02d:%02d", hour, minutes, seconds));
        } else {
            textView.setText(String.format("%02d:%02d", minutes, seconds));
        }
    }

    /**
     * Created without a Looper argument, so messages run on the looper of the thread that built
     * the view; sendEmptyMessage calls from other threads are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_PROGRESS) {
                if (player != null) {
                    long position = player.getCurrentPosition();
                    // The last 100 ms count as the end. Example: a 60,000 ms video ends at 59,900
                    // ms, which is also the seek bar's max.
                    long duration = player.getDuration() - 100;
                    // At the end, playback pauses, rewinds to 0 and resets the UI, and onVPause2
                    // reports the final interval; the poll is not re-sent.
                    if (position >= duration) {
                        player.pause();
                        player.seekTo(0);
                        seekbarProgress.setProgress(0);
                        btnController.setImageResource(R.drawable.btn_play_style);
                        updateTextViewFormat(tvCurrentProgress, 0);
                        onVPause2();
                    } else {
                        seekbarProgress.setMax((int) duration);
                        seekbarProgress.setProgress((int) position);
                        updateTextViewFormat(tvCurrentProgress, (int) position);
                        updateTextViewFormat(tvTotalProgress, (int) duration);
                        mHandler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 100);
                    }
                }
            } else if (msg.what == SENDTIME) {
                // Clearing isPause lets the observer re-arm the next report after this one is
                // saved.
                isPause = false;
                long currentSecond = 30;
                // The interval is fixed at 30 seconds and scaled by speed. Example: at 2x the
                // report says 60.
                long readTimeTotal = (long) (currentSpeed * currentSecond);
                if (player != null) {
                    // With no player, nothing is sent and the 30-second chain stops until playback
                    // restarts.
                    readCountSave(id, "videoSource", String.valueOf(readTimeTotal), player.getCurrentPosition());
                }
            }
        }
    };

    /**
     * Setting isPause before the save stops the observer from starting a new 30-second report
     * after this final one. Example: 45 seconds since startTime at 1x reports 45.
     */
    public void onVPause2() {
        videoPos = player.getCurrentPosition();
        mHandler.removeMessages(UPDATE_PROGRESS);
        mHandler.removeMessages(SENDTIME);
        long currentSecond = (System.currentTimeMillis() - startTime) / 1000;
        long readTimeTotal = (long) (currentSpeed * currentSecond);
        isPause = true;
        readCountSave(id, "videoSource", String.valueOf(readTimeTotal), videoPos);
    }


    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        // Buffering start and end show and hide the loading panel whose text the net-speed timer
        // updates.
        switch (i) {
            case IjkMediaPlayer.MEDIA_INFO_BUFFERING_START:  //开始缓冲
                ll_load_video.setVisibility(VISIBLE);
                break;
            case IjkMediaPlayer.MEDIA_INFO_BUFFERING_END:  //缓存结束
                ll_load_video.setVisibility(GONE);
                break;
        }
        // Returns false for every info code.
        return false;
    }

    private void startNetSpeedTimer() {
        // Any earlier timer is cancelled first, so repeated setVideoPath calls leave one timer
        // running.
        cancelNetSpeedTimer();
        netSpeedTimer = new Timer();
        netSpeedTask = new NetSpeedTask();
        // First run is immediate, then once a second, on the Timer's own thread.
        netSpeedTimer.schedule(netSpeedTask, 0, 1000);//定时器每秒执行一次，用于获取缓冲速率
    }

    private void cancelNetSpeedTimer() {
        //取消定时器
        if (netSpeedTimer != null) {
            netSpeedTimer.cancel();
        }
        if (netSpeedTask != null) {
            netSpeedTask.cancel();
        }
    }

    //销毁播放器以及定时器
    public void onDestroy() {
        cancelNetSpeedTimer();
        // Clearing every message stops the poll and the report chain; player is then nulled, so
        // later null checks skip it.
        mHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.pause();
            player.stop();
            player.release();
            player = null;
        }
    }

    /*******************************************************
     * 通过定时器来更新网速
     ********************************************************/
    class NetSpeedTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread, so the TextView update is posted to the UI thread.
            if (!MultiUtils.isActivityAlive(mActivity)) return;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //获取缓存速率，并且设置给textview
                    netSpeed = MultiUtils.getNetSpeed(mActivity.getApplicationInfo().uid);
                    tv_loading.setText(String.format("加载中 %s", netSpeed));
                }
            });
        }
    }

    public void setStartTime() {
        startTime = System.currentTimeMillis();
    }

    public void onResume() {
        // Returns to the position saved at the last pause, speed change or setVideoPath.
        if (player != null) player.seekTo(videoPos);
    }


    /**
     * 保存阅读量
     */
    private void readCountSave(final String sourceId, final String sourceType, final String readTimeTotal, final long playPosition) {
        // The request is built and subscribed on a new thread; the observer's isPause check
        // decides whether the 30-second report chain continues.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("sourceId", sourceId);
                map.put("sourceType", sourceType);
                map.put("readTimeTotal", readTimeTotal);
                // The position is sent as a decimal string of the same value handed to seekTo.
                map.put("playPosition", "" + playPosition);
                ApiRetrofit.getInstance().getApiService().readCountSave(map)
                        .subscribe(new DisposableObserver<BaseModel<Object>>() {
                            @Override
                            public void onNext(BaseModel<Object> mObjectBaseModel) {
                                // The 30-second report chain is re-armed here, after a save
                                // while not paused, and in onError after a failed save.
                                if (!isPause) {
                                    // Only a successful save restarts startTime; after a failure
                                    // the next pause report still counts from the earlier start.
                                    startTime = System.currentTimeMillis();
                                    mHandler.sendEmptyMessageDelayed(SENDTIME, 1000 * 30);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (!isPause) {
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

    /**
     * 设置进度条的背景
     */
    public void setProgressBg(Drawable drawable) {
        // Replaces only the drawable of the progress track.
        seekbarProgress.setProgressDrawable(drawable);
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        LogUtils.e("执行了这里" + videoId);
        // A new Surface is wrapped around each texture that becomes available;
        // onSurfaceTextureDestroyed releases it.
        surface = new Surface(surfaceTexture);
        // A player released with an earlier surface is recreated for the same video and position.
        if (player == null && videoId != null) {
            mHandler.removeMessages(UPDATE_PROGRESS);
            mHandler.removeMessages(SENDTIME);
            player = new IjkMediaPlayer();
            // setVideoPath re-prepares the same source; onPrepared then seeks to videoPos.
            setVideoPath(videoId, id, videoPos);
        }
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is released and set to null when the texture goes away; the next
        // onSurfaceTextureAvailable creates a new one. Returning true lets the view release the
        // SurfaceTexture.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            Log.e("test", "销毁了");
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Playback starts automatically on prepare, at videoPos, and opens a new reporting
        // interval with the poll, the 30-second report and state set to 1.
        LogUtils.e("预备了" + iMediaPlayer + "--" + videoPos);
        if (iMediaPlayer != null) {
            iMediaPlayer.start();
            iMediaPlayer.seekTo(videoPos);
            player.seekTo(videoPos);
            startTime = System.currentTimeMillis();
            mHandler.sendEmptyMessage(UPDATE_PROGRESS);
            mHandler.sendEmptyMessageDelayed(SENDTIME, 1000 * 30);
            btnController.setImageResource(R.drawable.btn_pause_style);
            state = 1;
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // Errors are only logged here; the UI and the scheduled messages are left as they are.
        LogUtils.e("播放出现异常" + i + "----" + i1);
        return false;
    }
}
