// Stand-in for the StarrySky audio player library, which no registry serves: only what the app calls.
package com.lzx.starrysky.notification;

/** The screen a player notification opens. */
public class NotificationConfig {
    private final String targetClass;

    private NotificationConfig(String targetClass) {
        this.targetClass = targetClass;
    }

    public String getTargetClass() {
        return targetClass;
    }

    public static class Builder {
        private String targetClass;

        public Builder setTargetClass(String targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(targetClass);
        }
    }
}
