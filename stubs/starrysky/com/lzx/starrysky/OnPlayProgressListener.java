// Stand-in for the StarrySky audio player library, which no registry serves: only what the app calls.
package com.lzx.starrysky;

public interface OnPlayProgressListener {
    /** both in milliseconds */
    void onPlayProgress(long currPos, long duration);
}
