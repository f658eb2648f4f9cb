// Stand-in for the video cloud SDK (com.bokecc.sdk.mobile), which no registry serves: only what the app calls.
// An android MediaPlayer whose video comes from the video cloud, which is not reached: nothing is
// decoded, and the player state (prepare, play, pause) is kept by an
// IjkMediaPlayer stand-in.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class DWMediaPlayer extends MediaPlayer {
    private final IjkMediaPlayer state = new IjkMediaPlayer();
    private boolean autoPlay;
    private OnPreparedListener onPreparedListener;

    /** The id names a video at the video cloud, which is not reached here. */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verify, Context context) {
    }

    /** With auto play on, playing starts as soon as the video is prepared. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void prepareAsync() {
        state.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (autoPlay) {
                    start();
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(DWMediaPlayer.this);
                }
            }
        });
        state.prepareAsync();
    }

    @Override
    public void start() {
        state.start();
    }

    @Override
    public void pause() {
        state.pause();
    }

    @Override
    public void stop() {
        state.stop();
    }

    @Override
    public void reset() {
        state.reset();
    }

    @Override
    public void release() {
        state.release();
        super.release();
    }

    @Override
    public boolean isPlaying() {
        // MediaPlayer's own constructor asks for this before this player's state exists
        return state != null && state.isPlaying();
    }
}
