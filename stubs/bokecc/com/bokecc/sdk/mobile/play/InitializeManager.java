// Stand-in for the video cloud SDK (com.bokecc.sdk.mobile), which no registry serves: only what the app calls.
package com.bokecc.sdk.mobile.play;

import android.content.Context;

public class InitializeManager {
    private static final InitializeManager INSTANCE = new InitializeManager();

    public static InitializeManager getInstance(Context context) {
        return INSTANCE;
    }

    /** The SDK's start-up fetches from the video cloud; without a network there is nothing to fetch. */
    public void initialize() {
    }
}
