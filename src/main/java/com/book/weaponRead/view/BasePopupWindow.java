package com.book.weaponRead.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Base of the app's popups; it holds a PopupWindow (it cannot be one, since subclasses name their
 * layout through getContentView()). show(View) covers the window with a dimmed layer and places
 * the content in the centre (bottom for slide-in animations) unless the layout sets its own
 * layout_gravity; showAsDropDown shows the bare content under an anchor. Taps outside the content
 * and the back key close the popup unless turned off.
 */
public abstract class BasePopupWindow implements View.OnClickListener {
    protected Context mContext;
    private final Window mWindow;
    private final FrameLayout mRoot;
    private final View mContentView;
    private boolean outsideCancel = true;
    private boolean keyBackCancel = true;
    private boolean backPressedCancel = true;
    private boolean dropDown;
    private boolean dismissing;

    /**
     * The window itself calls dismiss() for the back key; outside taps are taken by the touch
     * interceptor; code calls the popup's dismiss().
     */
    private class Window extends PopupWindow {
        Window(Context context) {
            super(context);
        }

        @Override
        public void dismiss() {
            if (keyBackCancel && backPressedCancel) {
                BasePopupWindow.this.dismiss();
            }
        }

        void close() {
            super.dismiss();
        }
    }

    public BasePopupWindow(Context context) {
        mContext = context;
        mRoot = new FrameLayout(context);
        mContentView = LayoutInflater.from(context).inflate(getContentView(), mRoot, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity = getEnterAnimation() instanceof TranslateAnimation ? Gravity.BOTTOM : Gravity.CENTER;
        }
        mRoot.addView(mContentView, lp);
        // Taps on the content itself must not reach the dimmed layer below it.
        mContentView.setClickable(true);
        mRoot.setOnClickListener(this);
        mWindow = new Window(context);
        mWindow.setContentView(mRoot);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setFocusable(true);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mWindow.setTouchInterceptor((v, event) -> {
            boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
                    || (event.getAction() == MotionEvent.ACTION_DOWN
                    && (event.getX() < 0 || event.getX() >= v.getWidth()
                    || event.getY() < 0 || event.getY() >= v.getHeight()));
            if (outside && dropDown && outsideCancel) {
                dismiss();
            }
            return outside;
        });
        onViewCreated();
    }

    protected abstract void onViewCreated();

    protected abstract Animation getEnterAnimation();

    protected abstract Animation getExitAnimation();

    protected abstract int getContentView();

    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void show(View parent) {
        if (mWindow.isShowing()) {
            return;
        }
        dropDown = false;
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setOutsideTouchable(false);
        mRoot.setBackgroundColor(0x80000000);
        mWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        startEnter();
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (mWindow.isShowing()) {
            return;
        }
        dropDown = true;
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setOutsideTouchable(outsideCancel);
        mRoot.setBackgroundColor(Color.TRANSPARENT);
        mWindow.showAsDropDown(anchor, xoff, yoff);
        startEnter();
    }

    private void startEnter() {
        dismissing = false;
        Animation enter = getEnterAnimation();
        if (enter != null) {
            mContentView.startAnimation(enter);
        }
    }

    /**
     * Plays the exit animation, then closes the window when it has run its duration.
     */
    public void dismiss() {
        if (!mWindow.isShowing() || dismissing) {
            return;
        }
        Animation exit = getExitAnimation();
        if (exit == null) {
            mWindow.close();
            return;
        }
        dismissing = true;
        mContentView.startAnimation(exit);
        mRoot.postDelayed(() -> {
            dismissing = false;
            mWindow.close();
        }, exit.getDuration());
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mWindow.setOnDismissListener(listener);
    }

    public void setOutsideCancel(boolean outsideCancel) {
        this.outsideCancel = outsideCancel;
    }

    public void setKeyBackCancel(boolean keyBackCancel) {
        this.keyBackCancel = keyBackCancel;
    }

    public void setBackPressedCancel(boolean backPressedCancel) {
        this.backPressedCancel = backPressedCancel;
    }

    /**
     * Taps on the dimmed layer outside the content.
     */
    @Override
    public void onClick(View v) {
        if (v == mRoot && outsideCancel) {
            dismiss();
        }
    }
}
