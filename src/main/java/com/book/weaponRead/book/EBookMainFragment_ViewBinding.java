/*
 * Connects an EBookMainFragment to its inflated view: the tab layout and the pager are looked up
 * by id in the given source view. unbind() nulls both fields, and a second call throws.
 */
package com.book.weaponRead.book;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class EBookMainFragment_ViewBinding implements Unbinder {
  private EBookMainFragment target;

  public EBookMainFragment_ViewBinding(EBookMainFragment target, View source) {
    this.target = target;

    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EBookMainFragment target = this.target;
    // A null target means the bindings were already released, so calling unbind() again fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tab = null;
    target.vp_content = null;
  }
}
