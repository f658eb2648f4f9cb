// Stand-in for the StarrySky audio player library, which no registry serves: only what the app calls.
package com.lzx.starrysky.manager;

import com.lzx.starrysky.SongInfo;

/** A player state change and the song it concerns. */
public class PlaybackStage {
    public static final String PLAYING = "PLAYING";
    public static final String PAUSE = "PAUSE";
    public static final String SWITCH = "SWITCH";
    public static final String ERROR = "ERROR";

    private final String stage;
    private final SongInfo songInfo;

    public PlaybackStage(String stage, SongInfo songInfo) {
        this.stage = stage;
        this.songInfo = songInfo;
    }

    public String getStage() {
        return stage;
    }

    public SongInfo getSongInfo() {
        return songInfo;
    }
}
