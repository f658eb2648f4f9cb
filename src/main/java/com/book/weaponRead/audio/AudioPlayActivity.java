/*
 * Drives an audio-book player screen on top of the StarrySky playback library. initData picks the
 * audio to show from the intent extras, or from the last id and track index saved in SPUtils, then
 * asks the presenter for its details. onGetAudioSuccess fills the header, builds songList from the
 * source list and starts playback at the saved track. StarrySky progress callbacks and
 * playback-state observations keep the seek bar, time labels, play icon and saved index current.
 * The click handler and three bottom dialogs (track list, sleep timer, speed) send commands back
 * to the player, and all of them share the field position as the current track index.
 */
package com.book.weaponRead.audio;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ClosePlayAdapter;
import com.book.weaponRead.adapter.ListAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.bean.AudioDetailData;
import com.book.weaponRead.bean.CloseTimeData;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.SourceListBean;
import com.book.weaponRead.bean.event.PlayEvent;
import com.book.weaponRead.presenter.AudioDetailPresenter;
import com.book.weaponRead.presenter.view.AudioDetailView;
import com.book.weaponRead.utils.DialogUtils;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.SelectableRoundedImageView;
import com.lzx.starrysky.OnPlayProgressListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AudioPlayActivity extends BaseActivity<AudioDetailPresenter> implements AudioDetailView {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_save)
    ImageView iv_save;

    @BindView(R.id.iv_img)
    SelectableRoundedImageView iv_img;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_author)
    TextView tv_author;

    @BindView(R.id.iv_speed)
    ImageView iv_speed;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.tv_curr_time)
    TextView tv_curr_time;

    @BindView(R.id.tv_all_time)
    TextView tv_all_time;

    @BindView(R.id.iv_play)
    ImageView iv_play;

    @BindView(R.id.iv_last)
    ImageView iv_last;

    @BindView(R.id.iv_next)
    ImageView iv_next;

    @BindView(R.id.tv_list)
    TextView tv_list;

    @BindView(R.id.tv_timing)
    TextView tv_timing;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.ll_speed)
    LinearLayout ll_speed;

    @BindView(R.id.sb_bar)
    SeekBar sb_bar;

    @BindView(R.id.ll_save)
    LinearLayout ll_save;

    @BindView(R.id.iv_rewind)
    ImageView iv_rewind;

    @BindView(R.id.iv_forward)
    ImageView iv_forward;


    /**
     * Null until onGetAudioSuccess creates it, so the observer, the next button and the list
     * dialog each check it for null before use.
     */
    private ArrayList<SongInfo> songList;
    private String id;
    private Dialog listDialog;
    private long startTime;
    private CountDownTimer countDownTimer;
    private Dialog timeDialog;
    private List<CloseTimeData> closeTimeData;
    /**
     * Index into closeTimeData of the chosen sleep option; 0 is the off entry, and onFinish resets
     * it to 0. ClosePlayAdapter receives it to mark the selected row.
     */
    private int clostPos = 0;
    private Dialog speedDialog;
    private List<CloseTimeData> speedData;
    /**
     * Starts at 2, the "1.0倍速" entry, to match the 1.0 rate that initData sets.
     */
    private int speedPos = 2;
    private int sortType = 0;
    /**
     * Index into songList of the current track; clicks, the list dialog and SWITCH events change
     * it, and it is persisted under VOICEPLAYPOS.
     */
    private int position;
    private String type;
    private ListAdapter adapter;
    private boolean hasCollect;
    private String audioImg;

    @Override
    protected AudioDetailPresenter createPresenter() {
        return new AudioDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_audio_play;
    }

    /**
     * Indexed by the parsed id string of each speedData entry, so these nine images must stay in
     * the same order as speedData ids 0 to 8.
     */
    private int[] mImageArray = {
            R.mipmap.logo_speed_5, R.mipmap.logo_speed_75, R.mipmap.logo_speed_1,
            R.mipmap.logo_speed_125, R.mipmap.logo_speed_15, R.mipmap.logo_speed_175,
            R.mipmap.logo_speed_2, R.mipmap.logo_speed_25, R.mipmap.logo_speed_3};

    @Override
    protected void initData() {
        // getExtras() is dereferenced directly; when the id extra is absent, both the id and the
        // position read here are replaced by the last saved values.
        id = getIntent().getExtras().getString("id");
        position = getIntent().getExtras().getInt("position");
        if (id == null) {
            id = SPUtils.getInstance().getString(Contents.VOICEID, null);
            position = SPUtils.getInstance().getInt(Contents.VOICEPLAYPOS, 0);
        }
        // Resets the playback rate to 1.0 on every open, in line with the default speedPos of 2.
        StarrySky.with().onDerailleur(false, 1.0F);
        initCloseData();
        initListener();
        // Listeners are registered before this request, so they are already in place when
        // onGetAudioSuccess starts playback.
        mPresenter.getAudio(id);
        //检测是否开启了通知
        DialogUtils.getNotification(mContext);
    }


    /**
     * The second constructor argument is later parsed as an integer: minutes for the timer
     * entries, an mImageArray index for the speed entries.
     */
    private void initCloseData() {
        closeTimeData = new ArrayList<>();
        closeTimeData.add(new CloseTimeData("不开启", "0"));
        closeTimeData.add(new CloseTimeData("10分钟", "10"));
        closeTimeData.add(new CloseTimeData("20分钟", "20"));
        closeTimeData.add(new CloseTimeData("30分钟", "30"));
        closeTimeData.add(new CloseTimeData("60分钟", "60"));
        speedData = new ArrayList<>();
        speedData.add(new CloseTimeData("0.5倍速", "0"));
        speedData.add(new CloseTimeData("0.75倍速", "1"));
        speedData.add(new CloseTimeData("1.0倍速", "2"));
        speedData.add(new CloseTimeData("1.25倍速", "3"));
        speedData.add(new CloseTimeData("1.5倍速", "4"));
        speedData.add(new CloseTimeData("1.75倍速", "5"));
        speedData.add(new CloseTimeData("2.0倍速", "6"));
        speedData.add(new CloseTimeData("2.5倍速", "7"));
        speedData.add(new CloseTimeData("3.0倍速", "8"));
    }

    private void initListener() {


        // Positions arrive in milliseconds and are cast to int. Because the bar's max is the
        // duration, its progress maps straight back to a millisecond position for seekTo.
        StarrySky.with().setOnPlayProgressListener(new OnPlayProgressListener() {
            @Override
            public void onPlayProgress(long currPos, long duration) {
                sb_bar.setMax((int) duration);
                sb_bar.setProgress((int) currPos);
                updateTextViewFormat(tv_curr_time, (int) currPos);
                updateTextViewFormat(tv_all_time, (int) duration);
            }
        });
        // The observer is bound to this activity's lifecycle, so it stops receiving stages once
        // the activity is destroyed.
        StarrySky.with().playbackState().observe(this, new Observer<PlaybackStage>() {
            @Override
            public void onChanged(PlaybackStage stateEvent) {
                switch (stateEvent.getStage()) {
                    case "PLAYING":
                        // Posted sticky so subscribers that register later still receive the
                        // latest play or pause state.
                        EventBus.getDefault().postSticky(new PlayEvent(true));
                        break;
                    case "PAUSE":
                        EventBus.getDefault().postSticky(new PlayEvent(false));
                        break;
                    case "SWITCH":
                        // The library's index is adopted only when it is valid (0 or more);
                        // otherwise the local position stays. Either value is persisted, so
                        // reopening the screen resumes at that track.
                        int nowIndex = StarrySky.with().getNowPlayingIndex();
                        if (nowIndex >= 0) {
                            position = nowIndex;
                        }
                        SPUtils.getInstance().put(Contents.VOICEPLAYPOS, position);
                        break;
                }
                // adapter exists only after the list dialog has been opened once; refreshing it
                // lets its rows reflect the new state.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                LogUtils.e(stateEvent.getSongInfo().getSongName() + "状态改变了" + position + "--" + stateEvent.getStage());
                // Skips events that arrive before songList exists or while position is out of
                // range. The name shown is the artist field, which setListData fills with each
                // source's name.
                if (songList != null && songList.size() > position) {
                    setUiData(songList.get(position).getArtist());
                }
                //设置当先展示数据
            }
        });
        sb_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, using the bar's progress as a millisecond
                // position.
                StarrySky.with().seekTo(seekBar.getProgress(), true);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_save, R.id.iv_last, R.id.iv_next, R.id.iv_play, R.id.ll_speed, R.id.tv_list, R.id.tv_timing, R.id.iv_forward, R.id.iv_rewind})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_rewind:
                // Steps back 15 s. At 10 000 ms the target is −5 000, below 1 000, so a toast
                // appears and nothing seeks; at 20 000 ms it seeks to 5 000.
                long cureentPos = StarrySky.with().getPlayingPosition() - 15 * 1000;
                if (cureentPos < 1000) {
                    ToastUtils.showLong("已无法快退");
                    return;

                }
                StarrySky.with().seekTo(cureentPos, false);
                break;
            case R.id.iv_forward:
                long audioDuration = StarrySky.with().getDuration();
                // Steps forward 15 s only if the result stays before the end. With a 60 000 ms
                // duration, 40 000 seeks to 55 000, while 50 000 gives 65 000 and shows a toast.
                long audioCureentPos = StarrySky.with().getPlayingPosition() + 15 * 1000;
                if (audioDuration > audioCureentPos) {
                    StarrySky.with().seekTo(audioCureentPos, false);

                } else {
                    ToastUtils.showLong("已无法快进");
                }
                break;
            case R.id.ll_speed:
                showSpeedDialog();
                break;
            case R.id.tv_timing:
                showTimeDialog();
                break;
            case R.id.tv_list:
                showListDialog();
                break;
            case R.id.iv_last:
                // position is decremented locally before skipping; a later SWITCH event may
                // overwrite it with the library's own index.
                if (position == 0) {
                    ToastUtils.showLong("暂无上一首");

                } else {
                    position--;
                    StarrySky.with().skipToPrevious();
                }
                LogUtils.e(position);
                break;
            case R.id.iv_next:
                // position + 1 equal to the list size means the current track is the last one.
                if (songList == null || position + 1 == songList.size()) {
                    ToastUtils.showLong("暂无下一首");
                } else {
                    position += 1;
                    StarrySky.with().skipToNext();
                }
                LogUtils.e(position + "--" + StarrySky.with().getPlayList().size() + "--" + StarrySky.with().getPlayingPosition() + "--" + StarrySky.with().getNowPlayingSongUrl());
                break;
            case R.id.ll_save:
                // Sends 1 when already collected and 0 otherwise; hasCollect itself flips only in
                // onActFollowSuccess, after the request succeeds.
                if (hasCollect) {
                    mPresenter.actFollow(id, 1, type);
                } else {
                    mPresenter.actFollow(id, 0, type);

                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_play:
                // restoreMusic resumes the paused track instead of restarting the list.
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().pauseMusic();
                } else {
                    StarrySky.with().restoreMusic();
                }
                break;
        }


    }

    /**
     * Shows the given track name and picks the play button icon from the player's live isPlaying
     * state.
     */
    private void setUiData(String name) {
        tv_name.setText(name);
        if (StarrySky.with().isPlaying()) {
            iv_play.setImageResource(R.mipmap.icon_playing);
        } else {
            iv_play.setImageResource(R.mipmap.icon_pause);
        }
    }

    /**
     * Renders the bookshelf button from hasCollect; it is called after load and after each
     * successful toggle.
     */
    private void setBtn() {
        if (hasCollect) {
            iv_save.setImageResource(R.mipmap.logo_add_bookshelf_press);
            tv_save.setText("已加书架");
            tv_save.setTextColor(mContext.getResources().getColor(R.color.color_ccc));

        } else {
            iv_save.setImageResource(R.mipmap.logo_add_bookshelf);
            tv_save.setText("加书架");
            tv_save.setTextColor(mContext.getResources().getColor(R.color.color_666));
        }
    }


    /**
     * Stores what initData needs to reopen this audio without extras, and writes −1 under
     * ZHANGYUEVOICEID.
     */
    private void saveCurrInfo(String audioCover) {
        SPUtils.getInstance().put(Contents.EBOOKIMAGE, audioCover);
        SPUtils.getInstance().put(Contents.VOICEID, id);
        SPUtils.getInstance().put(Contents.VOICEPLAYPOS, position);
        SPUtils.getInstance().put(Contents.ZHANGYUEVOICEID, -1);
    }

    private void showListDialog() {
        if (songList != null && songList.size() > 0) {
            // The dialog is created once and reused. Its adapter and click listener are rebuilt on
            // every open, so they always use the current songList and position.
            if (listDialog == null) {
                listDialog = new Dialog(this, R.style.custom_dialog);
                listDialog.setContentView(R.layout.dialog_show_list);
            }
            ImageView iv_sort = listDialog.findViewById(R.id.iv_sort);
            ListView listView = listDialog.findViewById(R.id.play_list_view);
            adapter = new ListAdapter(this, songList, songList.get(position).getArtist(), audioImg);
            listView.setAdapter(adapter);
            // The lambda's position parameter shadows the field, so the field is assigned through
            // this.position. Tapping the track that is already playing pauses it; tapping any
            // other row plays it.
            listView.setOnItemClickListener((parent, view1, position, id1) -> {
                this.position = position;
                // A plain, non-sticky string event; only subscribers that are currently registered
                // receive it.
                EventBus.getDefault().post("updateListen");
                LogUtils.e(StarrySky.with().getNowPlayingIndex() + "---" + StarrySky.with().isPlaying());
                if (StarrySky.with().isPlaying() && StarrySky.with().getNowPlayingIndex() == position) {
                    StarrySky.with().pauseMusic();
                } else {
                    StarrySky.with().playMusicByInfo(songList.get(position));
                }
                adapter.setCurrName(songList.get(position).getArtist());
            });
            listDialog.show();
            // The full-width layout and bottom gravity are applied after show(), when the dialog
            // window exists.
            WindowManager.LayoutParams wl = listDialog.getWindow().getAttributes();
            wl.width = ScreenUtils.getScreenWidth();
            listDialog.getWindow().setAttributes(wl);
            listDialog.getWindow().setGravity(Gravity.BOTTOM);
        } else {
            ToastUtils.showLong("暂无列表");
        }

    }

    private void showTimeDialog() {

        if (timeDialog == null) {
            timeDialog = new Dialog(this, R.style.custom_dialog);
            timeDialog.setContentView(R.layout.dialog_show_list2);
        }
        TextView tvTip = timeDialog.findViewById(R.id.tv_tip);
        ListView listView = timeDialog.findViewById(R.id.play_list_view);
        TextView tvClose = timeDialog.findViewById(R.id.tv_close);
        tvTip.setText("定时设置");
        listView.setAdapter(new ClosePlayAdapter(mContext, closeTimeData, clostPos));
        // The chosen entry's id is parsed as minutes; "0" turns the timer off.
        listView.setOnItemClickListener((parent, view1, position, id1) -> {
            clostPos = position;
            timeDialog.cancel();
            timeDialog.dismiss();
            setTimer(Integer.valueOf(closeTimeData.get(position).id));
        });
        timeDialog.show();
        WindowManager.LayoutParams wl = timeDialog.getWindow().getAttributes();
        wl.width = ScreenUtils.getScreenWidth();
        timeDialog.getWindow().setAttributes(wl);
        timeDialog.getWindow().setGravity(Gravity.BOTTOM);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeDialog.cancel();
                timeDialog.dismiss();
            }
        });
    }

    private void showSpeedDialog() {

        if (speedDialog == null) {
            speedDialog = new Dialog(this, R.style.custom_dialog);
            speedDialog.setContentView(R.layout.dialog_show_list2);
        }
        TextView tvTip = speedDialog.findViewById(R.id.tv_tip);
        ListView listView = speedDialog.findViewById(R.id.play_list_view);
        TextView tvClose = speedDialog.findViewById(R.id.tv_close);
        tvTip.setText("倍速设置");
        listView.setAdapter(new ClosePlayAdapter(mContext, speedData, speedPos));
        listView.setOnItemClickListener((parent, view1, position, id1) -> {
            speedPos = position;
            speedDialog.cancel();
            speedDialog.dismiss();
            // The rate is parsed from the title by stripping the suffix, so "1.25倍速" becomes
            // 1.25f. Its id "3" selects mImageArray[3], logo_speed_125, so the title and id of
            // each entry must agree.
            StarrySky.with().onDerailleur(false, Float.valueOf(speedData.get(position).title.replace("倍速", "")));
            iv_speed.setImageResource(mImageArray[Integer.valueOf(speedData.get(position).id)]);
        });
        speedDialog.show();
        WindowManager.LayoutParams wl = speedDialog.getWindow().getAttributes();
        wl.width = ScreenUtils.getScreenWidth();
        speedDialog.getWindow().setAttributes(wl);
        speedDialog.getWindow().setGravity(Gravity.BOTTOM);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speedDialog.cancel();
                speedDialog.dismiss();
            }
        });
    }

    /**
     * s is in minutes; 30 gives 1 800 000 ms with a tick every second, and onTick does nothing.
     * Only onFinish has an effect: it pauses playback.
     */
    private void setTimer(int s) {
        if (s != 0) {
            // a newly chosen timer replaces the running one
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(s * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Resets the selection to the off entry so the dialog no longer marks an
                    // expired timer.
                    clostPos = 0;
                    StarrySky.with().pauseMusic();
                }
            }.start();
        } else {

            // A value of 0 cancels any running timer and clears the reference.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }


    }

    //存入歌单数据
    private void setListData(List<SourceListBean> list) {
        // Builds one SongInfo per source. The song name is copied from tv_name, so the audio name
        // must already be set there, as onGetAudioSuccess does before calling this. The tag holds
        // the source duration.
        for (int i = 0; i < list.size(); i++) {
            SourceListBean bean = list.get(i);
            SongInfo info = new SongInfo();
            info.setSongId(bean.getId());
            info.setSongUrl(bean.getLocalUrl());
            info.setSongCover(audioImg);
            info.setSongName(tv_name.getText().toString());
            info.setArtist(bean.getSourceName());
            info.setTag(bean.getDuration());
            songList.add(info);
            LogUtils.e(bean.getLocalUrl());
        }
        // A saved index past the end of the list falls back to the first track; for example, a
        // saved 7 with only 5 tracks becomes 0.
        if (songList.size() <= position) {
            position = 0;
        }
            // Replaces the player's list and starts playback at once at position.
            StarrySky.with().playMusic(songList, position);
        LogUtils.e(StarrySky.with().getPlayList().size() + "--" + songList.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onGetBookSuccess(Object data) {

    }

    @Override
    public void onGetAudioSuccess(AudioDetailData data) {
        // A null response leaves the screen unchanged and starts no playback.
        if (data != null) {
            type = data.getAudioCategory();
            audioImg = data.getAudioImg();
            // Publishes the current type and id through static Contents fields for use outside
            // this screen.
            Contents.audioType = type;
            Contents.audioId = id;
            ImageUtil.loadImage(data.getAudioImg(), iv_img);
            ImageUtil.loadBlurImage(data.getAudioImg(), iv_bg);
            tv_name.setText(data.getAudioName());
            tv_author.setText(data.getAuthor());
            // A fresh list on each success drops any tracks from an earlier load.
            songList = new ArrayList<>();
            hasCollect = data.isHasCollect();
            setBtn();
            if (data.getSourceList() != null) {
                setListData(data.getSourceList());
            }
            // Runs after setListData, so the position that is saved is the already clamped one.
            saveCurrInfo(data.getAudioImg());
        }
    }


    @Override
    public void onActFollowSuccess(Object data) {
        // The local flag flips on success, and the button is redrawn from the new value.
        hasCollect = !hasCollect;
        setBtn();
        // Sticky, so a screen that subscribes later still learns the collection changed.
        EventBus.getDefault().postSticky(Contents.UPDATEAUDIO);

    }

    @Override
    public void onBookListSuccess(List<EbookBean> beans) {

    }


    /**
     * Converts milliseconds to a clock string, adding hours only when they are non-zero. For
     * example, 3 725 000 ms is 3 725 s, shown as 01:02:05, while 125 000 ms is shown as 02:05.
     */
    private void updateTextViewFormat(TextView textView, int time) {
        int seconds = time / 1000;
        int h = seconds / 3600;
        int m = (seconds % 3600) / 60;
        int s = seconds % 60;
        if (h != 0) {
            String timeFormat = String.format("%02d:%02d:%02d", h, m, s);
            textView.setText(timeFormat);
        } else {
            String timeFormat = String.format("%02d:%02d", m, s);
            textView.setText(timeFormat);
        }
    }


    @Override
    public void onLikeSuccess() {
    }

    @Override
    public void onSaveSuccess(Object data) {

    }

    @Override
    public void onCommentSuccess(CommentData data) {

    }

    @Override
    public void onCommentError(String error) {

    }
}
