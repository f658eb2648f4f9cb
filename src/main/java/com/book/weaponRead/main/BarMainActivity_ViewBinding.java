/*
 * Wires BarMainActivity's views from a root view: each required id is looked up and cast into the
 * activity's field. The three clickable views get a debouncing listener that forwards to the
 * activity's single onClick. References to those three views are kept so unbind can detach their
 * listeners. unbind also nulls the activity's fields and can run only once.
 */
package com.book.weaponRead.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class BarMainActivity_ViewBinding implements Unbinder {
  private BarMainActivity target;

  private View mUserView;
  private View mSearchView;
  private View mMessageView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public BarMainActivity_ViewBinding(BarMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BarMainActivity_ViewBinding(final BarMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a removed view fails at
    // bind time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'onClick'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
    mUserView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on one control forwards
    // a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    mMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BarMainActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user = null;
    target.ll_search = null;
    target.iv_message = null;
    target.ll_tab = null;
    target.vp_content = null;

    // Listeners are cleared so the views no longer hold the anonymous classes that reference the
    // activity.
    mUserView.setOnClickListener(null);
    mUserView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
    mMessageView.setOnClickListener(null);
    mMessageView = null;
  }
}
