/*
 * Builds the picker in code: one centred row for each entry of SPEEDS in a white vertical layout,
 * shown as a full-width dialog at the bottom of the window. Each row's click handler passes its
 * own speed to the SelectSpeed callback before dismissing.
 */
package com.book.weaponRead.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.book.weaponRead.inter.SelectSpeed;

/**
 * Playback speed picker. The current speed is highlighted; a tap reports the chosen speed and
 * closes the dialog.
 */
public class SelectSpeedDialog extends Dialog {
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public SelectSpeedDialog(Context context, float currentSpeed, SelectSpeed selectSpeed) {
        super(context);
        // Has to come before setContentView, because a window feature must be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (final float speed : SPEEDS) {
            TextView tv = new TextView(context);
            tv.setText(speed + "X");
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            // This is an exact float comparison, so only a currentSpeed equal to a SPEEDS value
            // such as 1.0f is highlighted. Any other value leaves every row in the plain colour.
            tv.setTextColor(speed == currentSpeed ? Color.parseColor("#C62828") : Color.parseColor("#333333"));
            tv.setOnClickListener(v -> {
                selectSpeed.selectedSpeed(speed);
                dismiss();
            });
            ll.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(ll);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
