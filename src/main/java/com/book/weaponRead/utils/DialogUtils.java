package com.book.weaponRead.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class DialogUtils {

    /**
     * When notifications are off for the app, asks the user to turn them on in the system
     * settings. Returns the dialog shown, or null when notifications are already on.
     */
    public static AlertDialog getNotification(final Context context) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return null;
        }
        return new AlertDialog.Builder(context)
                .setTitle("开启通知")
                .setMessage("通知未开启，开启后可在通知栏控制播放")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent;
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                    } else {
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()));
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .show();
    }
}
