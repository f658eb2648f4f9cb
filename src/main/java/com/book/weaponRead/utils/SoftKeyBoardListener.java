/*
 * Registers a global-layout listener on the decor view that compares the window's visible height
 * with a stored baseline. The first layout only records the baseline. After that, a drop of more
 * than 200 px reports keyBoardShow and a rise of more than 200 px reports keyBoardHide, and each
 * report moves the baseline to the new height.
 */
package com.book.weaponRead.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches the visible height of the activity's window and reports the soft keyboard opening and
 * closing.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    /**
     * 0 until the first layout pass records the visible height.
     */
    private int rootViewVisibleHeight;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            // For example, with a baseline of 2000, opening the keyboard to 1200 visible gives
            // diff 800, so keyBoardShow(800) is reported and the baseline becomes 1200. Closing
            // back to 2000 gives diff -800 and keyBoardHide(800).
            int diff = rootViewVisibleHeight - visibleHeight;
            // Changes under 200 px are bars or insets, not the keyboard.
            if (diff > 200) {
                listener.keyBoardShow(diff);
                rootViewVisibleHeight = visibleHeight;
            } else if (diff < -200) {
                listener.keyBoardHide(-diff);
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is not returned; the registered layout listener keeps working through the
        // view tree observer.
        new SoftKeyBoardListener(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
