// Stand-in for the StarrySky audio player library, which no registry serves: only what the app calls.
// Keeps the play list and the current song, plays it through Android's MediaPlayer and reports
// every state change to the LiveData, the global listener and the notification.
package com.lzx.starrysky;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lzx.starrysky.manager.PlaybackStage;

import java.util.ArrayList;
import java.util.List;

public class PlayerControl {
    private static final long PROGRESS_INTERVAL = 1000;

    private final List<SongInfo> playList = new ArrayList<>();
    private final MutableLiveData<PlaybackStage> stageData = new MutableLiveData<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index = -1;
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenReady;
    private boolean playing;
    private float speed = 1f;
    private OnPlayProgressListener progressListener;
    GlobalPlaybackStageListener stageListener;
    PlayerNotification notification;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (progressListener != null) {
                progressListener.onPlayProgress(getPlayingPosition(), getDuration());
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    /** Replaces the play list and plays the song at index. */
    public void playMusic(List<SongInfo> songs, int index) {
        List<SongInfo> copy = new ArrayList<>(songs);
        playList.clear();
        playList.addAll(copy);
        play(index);
    }

    /** Plays the song with this id from the list, adding it at the end when it is not there. */
    public void playMusicByInfo(SongInfo info) {
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getSongId() != null && playList.get(i).getSongId().equals(info.getSongId())) {
                play(i);
                return;
            }
        }
        playList.add(info);
        play(playList.size() - 1);
    }

    public List<SongInfo> getPlayList() {
        return playList;
    }

    public int getNowPlayingIndex() {
        return index;
    }

    public String getNowPlayingSongUrl() {
        SongInfo song = currentSong();
        return song != null && song.getSongUrl() != null ? song.getSongUrl() : "";
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pauseMusic() {
        playWhenReady = false;
        if (playing) {
            player.pause();
            playing = false;
            changeStage(PlaybackStage.PAUSE);
        }
    }

    /** Continues the current song; a released song is loaded again. */
    public void restoreMusic() {
        playWhenReady = true;
        if (player == null) {
            play(index);
        } else if (prepared && !playing) {
            startPlayer();
        }
    }

    public void skipToNext() {
        if (index + 1 < playList.size()) {
            play(index + 1);
        }
    }

    public void skipToPrevious() {
        if (index > 0) {
            play(index - 1);
        }
    }

    /** pos in milliseconds; isPlayWhenPaused also continues a paused song. */
    public void seekTo(long pos, boolean isPlayWhenPaused) {
        if (prepared) {
            player.seekTo((int) pos);
            if (isPlayWhenPaused && !playing) {
                restoreMusic();
            }
        }
    }

    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public long getPlayingPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    /** Sets the speed to multiple, or multiplies the current speed by it when refer is true. */
    public void onDerailleur(boolean refer, float multiple) {
        speed = refer ? speed * multiple : multiple;
        if (playing) {
            applySpeed();
        }
    }

    public void setOnPlayProgressListener(OnPlayProgressListener listener) {
        progressListener = listener;
    }

    public LiveData<PlaybackStage> playbackState() {
        return stageData;
    }

    private SongInfo currentSong() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    private void play(int newIndex) {
        if (newIndex < 0 || newIndex >= playList.size()) {
            return;
        }
        release();
        index = newIndex;
        playWhenReady = true;
        changeStage(PlaybackStage.SWITCH);
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (playWhenReady) {
                    startPlayer();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                if (index + 1 < playList.size()) {
                    play(index + 1);
                } else {
                    // the end of the list leaves the last song paused
                    changeStage(PlaybackStage.PAUSE);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                changeStage(PlaybackStage.ERROR);
                return true;
            }
        });
        try {
            player.setDataSource(currentSong().getSongUrl());
            player.prepareAsync();
        } catch (Exception e) {
            release();
            changeStage(PlaybackStage.ERROR);
        }
    }

    private void startPlayer() {
        player.start();
        playing = true;
        applySpeed();
        changeStage(PlaybackStage.PLAYING);
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (IllegalArgumentException | IllegalStateException e) {
                // a speed the device cannot play keeps the previous one
            }
        }
    }

    /** Frees the MediaPlayer; the list and the current index stay. */
    void release() {
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        playing = false;
    }

    private void changeStage(String stage) {
        handler.removeCallbacks(progressTick);
        if (playing) {
            handler.post(progressTick);
        }
        PlaybackStage playbackStage = new PlaybackStage(stage, currentSong());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stageData.setValue(playbackStage);
        } else {
            stageData.postValue(playbackStage);
        }
        if (stageListener != null) {
            stageListener.onPlaybackStageChange(playbackStage);
        }
        if (notification != null) {
            notification.show(playbackStage, playing);
        }
    }
}
