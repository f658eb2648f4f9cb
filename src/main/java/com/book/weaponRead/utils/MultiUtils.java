/*
 * Small activity and traffic helpers. getNetSpeed keeps the previous byte count and time in static
 * fields shared by all calls.
 */
package com.book.weaponRead.utils;

import android.app.Activity;
import android.net.TrafficStats;
import android.os.SystemClock;

public class MultiUtils {
    private static long lastRxBytes;
    private static long lastTime;

    public static boolean isActivityAlive(Activity activity) {
        // False for null, for an activity that is finishing and for one already destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Download speed of the given uid since the previous call, e.g. "120 kb/s".
     */
    public static synchronized String getNetSpeed(int uid) {
        long rx = TrafficStats.getUidRxBytes(uid);
        long now = SystemClock.elapsedRealtime();
        long speed = 0;
        // Yields 0 on the first call, when the counter reads negative, when no time has passed, or
        // when the counter went backwards.
        if (rx >= 0 && lastTime > 0 && now > lastTime && rx >= lastRxBytes) {
            // Bytes per millisecond scaled to per second, then divided into KiB with integer
            // division. For example, 245760 bytes over 2000 ms gives 122880 B/s, which yields 120.
            speed = (rx - lastRxBytes) * 1000 / (now - lastTime) / 1024;
        }
        lastRxBytes = Math.max(rx, 0);
        lastTime = now;
        return speed + " kb/s";
    }
}
