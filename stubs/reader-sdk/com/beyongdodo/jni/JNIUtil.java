// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package com.beyongdodo.jni;

import android.os.Build;

public class JNIUtil {
    public static boolean isArm64V8a() {
        return Build.SUPPORTED_ABIS.length > 0 && "arm64-v8a".equals(Build.SUPPORTED_ABIS[0]);
    }
}
