/*
 * Binds PointsDetailsActivity's six view fields, including the tab bar and pager, from the layout.
 * It sends back-button taps through a debounced listener to the no-argument onClick. unbind clears
 * the fields and listener once, and throws if called again.
 */
package com.book.weaponRead.mine.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class PointsDetailsActivity_ViewBinding implements Unbinder {
  private PointsDetailsActivity target;

  private View ivBackView;

  public PointsDetailsActivity_ViewBinding(PointsDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PointsDetailsActivity_ViewBinding(final PointsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the back view is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the tapped view is dropped.
        target.onClick();
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    // findRequiredViewAsType throws if the id is missing or the view is of another class.
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    // line1 and line2 are plain View fields, so no cast is needed.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  public void unbind() {
    PointsDetailsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so later unbind calls hit the guard.
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.ll_tab = null;
    target.vp_content = null;
    target.line2 = null;
    target.line1 = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
