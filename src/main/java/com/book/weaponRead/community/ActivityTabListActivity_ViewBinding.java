/*
 * Binds the title bar, tab layout and pager of ActivityTabListActivity from a source view and
 * sends back and search clicks to its onClick; unbind clears the fields and listeners. The
 * one-argument constructor uses the window's decor view, and each lookup throws if the view is
 * missing or has the wrong type.
 */
package com.book.weaponRead.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityTabListActivity_ViewBinding implements Unbinder {
  private ActivityTabListActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back button.
   */
  private View ivBackView;

  private View ivRightView;

  public ActivityTabListActivity_ViewBinding(ActivityTabListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityTabListActivity_ViewBinding(final ActivityTabListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, since iv_back is a bound field and an
    // onClick source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Debouncing ignores clicks that come too soon after a previous one, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityTabListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_right = null;
    target.tv_top_title = null;
    target.ll_tab = null;
    target.vp_content = null;

    // Removing the listeners stops the buttons from holding references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
