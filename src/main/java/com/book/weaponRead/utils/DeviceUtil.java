package com.book.weaponRead.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtil {

    /**
     * Version name of the installed app, or "" when the package cannot be read.
     */
    public static String packageCode(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
