// Stand-in for the StarrySky audio player library, which no registry serves: only what the app calls.
package com.lzx.starrysky.notification.imageloader;

import android.content.Context;

/** Loads a cover image for the player notification. */
public interface ImageLoaderStrategy {
    void loadImage(Context context, String url, ImageLoaderCallBack callBack);
}
