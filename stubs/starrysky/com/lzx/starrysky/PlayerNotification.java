// Stand-in for the StarrySky audio player library, which no registry serves: only what the app calls.
// The player notification: song name, artist and cover; a tap opens the configured screen.
package com.lzx.starrysky;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.notification.NotificationConfig;
import com.lzx.starrysky.notification.imageloader.ImageLoaderCallBack;
import com.lzx.starrysky.notification.imageloader.ImageLoaderStrategy;

/**
 * Posts a plain notification with the song name, artist, cover and a tap intent, but with no play,
 * pause, next or previous buttons, unlike the notification in the StarrySky library, which carries
 * these controls.
 */
class PlayerNotification {
    private static final String CHANNEL_ID = "starrysky_player";
    private static final int NOTIFICATION_ID = 0x5157;

    private final Context context;
    private final NotificationConfig config;
    private final ImageLoaderStrategy imageLoader;
    private SongInfo coverSong;
    private Bitmap cover;

    PlayerNotification(Context context, NotificationConfig config, ImageLoaderStrategy imageLoader) {
        this.context = context;
        this.config = config;
        this.imageLoader = imageLoader;
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Player", NotificationManager.IMPORTANCE_LOW));
        }
    }

    void show(PlaybackStage stage, boolean playing) {
        final SongInfo song = stage.getSongInfo();
        if (song == null) {
            return;
        }
        if (song != coverSong) {
            // a new song: its cover arrives later and redraws the notification
            coverSong = song;
            cover = null;
            if (imageLoader != null && song.getSongCover() != null) {
                imageLoader.loadImage(context, song.getSongCover(), new ImageLoaderCallBack() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        if (song == coverSong) {
                            cover = bitmap;
                            post(song, StarrySky.with().isPlaying());
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                    }
                });
            }
        }
        post(song, playing);
    }

    private void post(SongInfo song, boolean playing) {
        PendingIntent open = null;
        if (config.getTargetClass() != null) {
            Intent intent = new Intent().setClassName(context, config.getTargetClass())
                    .putExtra("songId", song.getSongId())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            open = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(song.getSongName())
                .setContentText(song.getArtist())
                .setLargeIcon(cover)
                .setContentIntent(open)
                .setOngoing(playing)
                .setOnlyAlertOnce(true);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
