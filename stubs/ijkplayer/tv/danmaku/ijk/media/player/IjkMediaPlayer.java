// Stand-in for the ijk video player library, which no registry serves: only what the app calls.
// No video is decoded: the player keeps the state its callers read. prepareAsync reads the
// source's duration from its metadata (0 when unknown) and reports onPrepared on the main looper;
// while playing, the position advances with the clock times the speed and stops at the duration.
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.util.HashMap;

public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private int generation;
    private boolean prepared;
    private boolean playing;
    private long duration;
    private long basePosition;
    private long startedAt;
    private float speed = 1f;
    private OnPreparedListener onPreparedListener;

    public void setDataSource(String path) throws IOException {
        dataSource = path;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    /** With nothing decoded there are no errors to report. */
    public void setOnErrorListener(OnErrorListener listener) {
    }

    /** With nothing decoded there is no buffering to report. */
    public void setOnInfoListener(OnInfoListener listener) {
    }

    /** There is no picture to draw on the surface. */
    public void setSurface(Surface surface) {
    }

    public void prepareAsync() {
        final int current = ++generation;
        final String source = dataSource;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long sourceDuration = readDuration(source);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // a reset or release since then drops this result
                        if (current == generation) {
                            duration = sourceDuration;
                            prepared = true;
                            onPrepareDone();
                        }
                    }
                });
            }
        }).start();
    }

    /** Runs on the main looper once prepared. */
    protected void onPrepareDone() {
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    private static long readDuration(String source) {
        if (source == null) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                retriever.setDataSource(source, new HashMap<String, String>());
            } else {
                retriever.setDataSource(source);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value != null ? Long.parseLong(value) : 0;
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The position now; playing ends when it reaches a known duration. */
    private long settle() {
        if (playing) {
            long position = basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
            if (duration > 0 && position >= duration) {
                basePosition = duration;
                playing = false;
            } else {
                return position;
            }
        }
        return basePosition;
    }

    @Override
    public void start() {
        if (prepared && !isPlaying()) {
            startedAt = SystemClock.uptimeMillis();
            playing = true;
        }
    }

    public void pause() {
        basePosition = settle();
        playing = false;
    }

    /** Back to the state before prepareAsync. */
    public void stop() {
        pause();
        prepared = false;
    }

    /** Back to a new player's state. */
    public void reset() {
        generation++;
        dataSource = null;
        prepared = false;
        playing = false;
        duration = 0;
        basePosition = 0;
        speed = 1f;
    }

    public void release() {
        reset();
        onPreparedListener = null;
    }

    public boolean isPlaying() {
        settle();
        return playing;
    }

    @Override
    public void seekTo(long msec) {
        long position = Math.max(0, msec);
        basePosition = duration > 0 ? Math.min(position, duration) : position;
        startedAt = SystemClock.uptimeMillis();
    }

    public void setSpeed(float speed) {
        basePosition = settle();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public long getCurrentPosition() {
        return settle();
    }

    public long getDuration() {
        return duration;
    }
}
