// Stand-in for the StarrySky audio player library, which no registry serves: only what the app calls.
package com.lzx.starrysky;

import com.lzx.starrysky.manager.PlaybackStage;

public interface GlobalPlaybackStageListener {
    void onPlaybackStageChange(PlaybackStage stage);
}
