// Stand-in for the video cloud SDK (com.bokecc.sdk.mobile), which no registry serves: only what the app calls.
// The video cloud that turns a video id into a stream is not reached: the player keeps the
// same state as IjkMediaPlayer, from a data source or from the video id (its length is read
// from the id's metadata, 0 when unknown).
package com.bokecc.sdk.mobile.play;

import android.content.Context;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class DWIjkMediaPlayer extends IjkMediaPlayer {
    private boolean autoPlay;
    private String videoId;

    /** The id names a video at the video cloud, which is not reached here. */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verify, Context context) {
        this.videoId = videoId;
    }

    /** The video set by setVideoPlayInfo stays: the app resets the player after setting it. */
    @Override
    public void reset() {
        super.reset();
        if (videoId != null) {
            try {
                setDataSource(videoId);
            } catch (IOException ignored) {
            }
        }
    }

    /** With auto play on, playing starts as soon as the video is prepared. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    protected void onPrepareDone() {
        super.onPrepareDone();
        if (autoPlay) {
            start();
        }
    }
}
