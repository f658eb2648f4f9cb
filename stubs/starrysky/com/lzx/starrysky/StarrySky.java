// Stand-in for the StarrySky audio player library, which no registry serves: only what the app calls.
package com.lzx.starrysky;

import android.app.Application;

import com.lzx.starrysky.notification.NotificationConfig;
import com.lzx.starrysky.notification.imageloader.ImageLoaderStrategy;

public class StarrySky {
    private static Application sApplication;
    private static PlayerControl sControl;

    /** Starts a fresh player for the application; apply() puts the settings in force. */
    public static Config init(Application application) {
        if (sControl != null) {
            sControl.release();
        }
        sApplication = application;
        sControl = new PlayerControl();
        return new Config();
    }

    /** The player control, the same one until the next init. */
    public static PlayerControl with() {
        return sControl;
    }

    public static class Config {
        private boolean notificationSwitch;
        private NotificationConfig notificationConfig;
        private ImageLoaderStrategy imageLoader;
        private GlobalPlaybackStageListener stageListener;

        public Config setNotificationSwitch(boolean notificationSwitch) {
            this.notificationSwitch = notificationSwitch;
            return this;
        }

        /** There is one notification style; the type is not used. */
        public Config setNotificationType(int type) {
            return this;
        }

        public Config setGlobalPlaybackStageListener(GlobalPlaybackStageListener listener) {
            stageListener = listener;
            return this;
        }

        public Config setNotificationConfig(NotificationConfig config) {
            notificationConfig = config;
            return this;
        }

        public Config setImageLoader(ImageLoaderStrategy imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public void apply() {
            PlayerControl control = with();
            control.stageListener = stageListener;
            if (notificationSwitch && notificationConfig != null) {
                control.notification = new PlayerNotification(sApplication, notificationConfig, imageLoader);
            }
        }
    }
}
