/*
 * Binds MySignActivity's six view fields from the layout. It sends back-button taps through a
 * debounced listener to the no-argument onClick. unbind clears the fields and that listener once,
 * and throws if called again.
 */
package com.book.weaponRead.mine.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

public class MySignActivity_ViewBinding implements Unbinder {
  private MySignActivity target;

  private View ivBackView;

  public MySignActivity_ViewBinding(MySignActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MySignActivity_ViewBinding(final MySignActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the back view is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the tapped view is not passed on.
        target.onClick();
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.lv_calendar = Utils.findRequiredViewAsType(source, R.id.lv_calendar, "field 'lv_calendar'", RecyclerView.class);
    target.rl_today = Utils.findRequiredViewAsType(source, R.id.rl_today, "field 'rl_today'", RelativeLayout.class);
    target.tv_fraction = Utils.findRequiredViewAsType(source, R.id.tv_fraction, "field 'tv_fraction'", TextView.class);
    target.lv_reward = Utils.findRequiredViewAsType(source, R.id.lv_reward, "field 'lv_reward'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MySignActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_num = null;
    target.lv_calendar = null;
    target.rl_today = null;
    target.tv_fraction = null;
    target.lv_reward = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
