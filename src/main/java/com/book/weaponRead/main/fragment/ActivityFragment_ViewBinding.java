/*
 * Connects ActivityFragment's fields to views found by id in the inflated layout, and sends taps
 * on the search box and the message icon to target.onClick through debouncing listeners. unbind
 * undoes both steps and may be called only once per binding.
 */
package com.book.weaponRead.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View llSearchClickView;
  private View ivMessageClickView;

  /**
   * Each lookup is required, so a layout missing any of the four ids fails here instead of leaving
   * a field null.
   */
  public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchClickView = view;
    // Both listeners call the same onClick, which tells the two views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    ivMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab strip and the pager are plain field bindings with no click handling.
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_search = null;
    target.iv_message = null;
    target.ll_tab = null;
    target.vp_content = null;

    // Detaching the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener objects.
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
    ivMessageClickView.setOnClickListener(null);
    ivMessageClickView = null;
  }
}
