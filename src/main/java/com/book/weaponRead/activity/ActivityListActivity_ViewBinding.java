/*
 * ButterKnife binding for ActivityListActivity. The constructor looks up each annotated view in
 * the given root, assigns it to the activity's field, and wires the back arrow's click to onClick.
 * unbind reverses this. A required view missing from the layout makes the lookup throw, and unbind
 * may run only once, since a second call finds target null and throws.
 */
package com.book.weaponRead.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityListActivity_ViewBinding implements Unbinder {
  private ActivityListActivity target;

  private View ivBackView;

  @UiThread
  public ActivityListActivity_ViewBinding(ActivityListActivity target) {
    // With no root given, the window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityListActivity_ViewBinding(final ActivityListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.ll_tab = null;
    target.vp_content = null;

    // The listener is cleared through the kept view reference because the field was nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
