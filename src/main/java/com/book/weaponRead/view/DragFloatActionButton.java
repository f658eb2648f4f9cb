/*
 * A floating playback control: a LinearLayout that inflates view_play with a round cover image, a
 * play/pause button and a close button, and sends both button taps to one listener. startRun sets
 * isFinish and starts a countdown on a Handler that clears the flag about three seconds later;
 * both points call welt with the stored x. The one- and two-argument constructors chain down to
 * the three-argument one. Only the two-argument step inflates the children and reads the display
 * metrics that dip2px uses.
 */
package com.book.weaponRead.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewConfigurationCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.utils.ImageUtil;

public class DragFloatActionButton extends LinearLayout {

    /**
     * Parent size in pixels, converted from fixed dp values when the view is built; isRightSide
     * measures against parentWidth.
     */
    private int parentHeight = SizeUtils.dp2px(1080);
    private int parentWidth = SizeUtils.dp2px(1020);
    private int lastX;
    private int lastY;
    private int type = 1;
    private Context context;
    private boolean isDrag;
    private CircleImageView iv_img;
    private ImageView iv_play, iv_close;
    private Animation operatingAnim;
    private onClickListener onClickListener;
    public boolean isFinish = false;
    /**
     * Countdown ticks left before the handler ends the running state; startRun resets it to 2.
     */
    private int num = 2;

    public DragFloatActionButton(Context context) {
        this(context, null);
        this.context = context;

        mMetrics = context.getResources().getDisplayMetrics();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        addView(context);
        this.context = context;
        mMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Used on its own, this constructor neither inflates the children nor sets mMetrics, so the
     * view setters and dip2px depend on one of the other two constructors.
     */
    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        ViewConfiguration vc = ViewConfiguration.get(context);
        slop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);

    }

    public void setFinish(boolean finish) {
        isFinish = finish;
        if (finish) {
            welt(rawX);
        }
    }

    private void addView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_play, this, true);
        iv_img = findViewById(R.id.iv_img);
        iv_play = findViewById(R.id.iv_play);
        iv_close = findViewById(R.id.iv_close);
        operatingAnim = AnimationUtils.loadAnimation(context, R.anim.play);
        operatingAnim.setInterpolator(new LinearInterpolator());

        iv_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onPlayClick();
                }
            }
        });
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onCloseClick();
                }
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While isDrag is true, every event is consumed here, so the base class's press and click
        // handling does not run.
        if (isDrag) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isDrag() {
        return isDrag;
    }

    private boolean isLeftSide() {
        return getX() == 0;
    }

    private boolean isRightSide() {
        return getX() == parentWidth - getWidth();
    }

    /**
     * 根据分辨率从 dp 转成为 px
     */
    public int dip2px(float dpValue) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, cast to 5.
        final float scale = mMetrics.density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void startRun() {
        isFinish = true;
        num = 2;
        welt(rawX);
        // The first message at 1 s sees num 2, reschedules itself and drops num to 1; at 2 s num
        // drops to 0; the message at 3 s finds 0, clears isFinish and stops rescheduling.
        timeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timeHandler.sendEmptyMessage(1);
            }
        }, 1000);
    }

    /**
     * A Handler made without a Looper binds to the looper of the thread that builds the view,
     * normally the main thread, so handleMessage runs there.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (num == 0) {
                isFinish = false;
                welt(rawX);
            } else {
                timeHandler.sendEmptyMessageDelayed(1, 1000);
                num--;
            }


        }
    };

    private void showView(int left, int right) {
        // Horizontal padding comes from the arguments, while top and bottom are fixed at 8 dp.
        int padding = dip2px(8);
        this.setPadding(left, padding, right, padding);
    }

    public void setImgUrl(String imgUrl) {
        ImageUtil.loadImageUser(imgUrl, iv_img);
    }

    public void setPlayStatus(boolean isPlay) {
        if (isPlay) {
            iv_play.setImageResource(R.mipmap.logo_white_play_2);
        } else {
            iv_play.setImageResource(R.mipmap.logo_white_pause_2);
        }
    }

    /**
     * Overload that takes this class's own interface, separate from View.setOnClickListener; with
     * none set, taps on play and close are ignored.
     */
    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void onPlayClick();

        void onCloseClick();
    }

    private void welt(int x) {

    }

    private int rawX;
    private int slop;
    DisplayMetrics mMetrics;
    public void cancel() {

    }
}
