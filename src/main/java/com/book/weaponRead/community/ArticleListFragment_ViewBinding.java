/*
 * Looks up ArticleListFragment's tab strip and pager in the given root view, and
 * findRequiredViewAsType throws if either is missing. unbind clears both fields and throws if it
 * is called a second time.
 */
package com.book.weaponRead.community;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class ArticleListFragment_ViewBinding implements Unbinder {
  private ArticleListFragment target;

  public ArticleListFragment_ViewBinding(ArticleListFragment target, View source) {
    this.target = target;

    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ArticleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tab = null;
    target.vp_content = null;
  }
}
