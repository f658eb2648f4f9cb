/*
 * Looks up the tab layout and pager by id in the given view, stores them in BooksFragment's
 * fields, and clears those fields again on unbind.
 */
package com.book.weaponRead.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class BooksFragment_ViewBinding implements Unbinder {
  private BooksFragment target;

  public BooksFragment_ViewBinding(BooksFragment target, View source) {
    this.target = target;

    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BooksFragment target = this.target;
    // Each binding can be unbound only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tab = null;
    target.vp_content = null;
  }
}
