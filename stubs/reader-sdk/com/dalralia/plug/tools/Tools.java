// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package com.dalralia.plug.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class Tools {
    /** the plug-in runs in the host's ":plugin" process when it has one */
    public static boolean isPlugProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) return info.processName.endsWith(":plugin");
        }
        return false;
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dipToPixel(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
