/*
 * Builds new Animation objects for popups, each lasting 200 ms and held at its final state. The
 * scale pair grows from 80% to full size around the view's centre while fading in, and reverses on
 * exit. The translate pair moves the view up from one own height below its place, and back down on
 * exit.
 */
package com.book.weaponRead.view;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Default popup animations: a scale-and-fade in the centre, or a slide from the bottom.
 */
public class PopupAnimUtil {
    private static final long DURATION = 200;

    public static Animation getDefScaleEnterAnim() {
        return scale(0.8f, 1f, 0f, 1f);
    }

    public static Animation getDefScaleExitAnim() {
        return scale(1f, 0.8f, 1f, 0f);
    }

    public static Animation getDefTranslateEnterAnim() {
        return translate(1f, 0f);
    }

    public static Animation getDefTranslateExitAnim() {
        return translate(0f, 1f);
    }

    private static Animation scale(float fromScale, float toScale, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(DURATION);
        // Keeping the end state leaves an exiting view faded out until it is removed instead of
        // snapping back.
        set.setFillAfter(true);
        return set;
    }

    private static Animation translate(float fromY, float toY) {
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(DURATION);
        anim.setFillAfter(true);
        return anim;
    }
}
