/*
 * Rolls a list of article titles in a ViewFlipper. setViews replaces the children with one
 * single-line TextView per article, and the flipper slides the shown row up and out while the next
 * slides in from below. Each row's click handler reads the listener field at click time, so a
 * listener set after setViews still gets the row's position and article.
 */
package com.book.weaponRead.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.book.weaponRead.bean.ArticleBean;

import java.util.List;

/**
 * One-line notice roller: shows one article title at a time and rolls up to the next every three
 * seconds. A tap reports the title currently shown.
 */
public class UpRollView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public UpRollView(Context context) {
        this(context, null);
    }

    public UpRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three seconds between flips; each roll below takes 500 ms of that.
        setFlipInterval(3000);
        setInAnimation(roll(1f, 0f));
        setOutAnimation(roll(0f, -1f));
    }

    /**
     * The offsets are fractions of the view's own height: 1 is one height below, -1 one height
     * above, 0 in place.
     */
    private static Animation roll(float fromY, float toY) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(500);
        return anim;
    }

    public void setViews(final List<ArticleBean> list) {
        // Stopping and clearing first means a second call never keeps rows or a running flip from
        // the earlier list. A null list leaves the view empty and still.
        stopFlipping();
        removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            final ArticleBean bean = list.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(bean.getArticleTitle());
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            });
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single title stays still, as does an empty list.
        if (list.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ArticleBean bean);
    }
}
