/*
 * Finds SubscribeFragment's tab layout, pager and divider line in the inflated view and stores
 * them in its fields; a missing id or a wrong type throws during construction. unbind nulls those
 * three fields and its own target, so calling it twice throws IllegalStateException.
 */
package com.book.weaponRead.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class SubscribeFragment_ViewBinding implements Unbinder {
  private SubscribeFragment target;

  public SubscribeFragment_ViewBinding(SubscribeFragment target, View source) {
    this.target = target;

    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    SubscribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tab = null;
    target.vp_content = null;
    target.view_line = null;
  }
}
