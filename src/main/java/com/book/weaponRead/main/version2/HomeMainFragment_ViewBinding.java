/*
 * Connects HomeMainFragment's annotated fields to the views in its inflated layout and routes taps
 * on the search bar, message, organisation and play views to its onClick. The constructor looks up
 * each view by id, casts it and attaches a listener. unbind reverses both steps and may run only
 * once.
 */
package com.book.weaponRead.main.version2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class HomeMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind call is detected.
   */
  private HomeMainFragment target;

  /**
   * The four clickable views are kept so unbind can detach the listeners set on them.
   */
  private View llSearchView;
  private View ivMessageView;
  private View tvNewOrgView;
  private View ivPlayView;

  public HomeMainFragment_ViewBinding(final HomeMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the description string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_org, "field 'tv_new_org' and method 'onClick'");
    target.tv_new_org = Utils.castView(view, R.id.tv_new_org, "field 'tv_new_org'", ImageView.class);
    tvNewOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab strip and pager are bound only as fields, with no click handling.
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeMainFragment target = this.target;
    // Throws on a second call instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_search = null;
    target.iv_message = null;
    target.tv_new_org = null;
    target.iv_play = null;
    target.ll_tab = null;
    target.vp_content = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvNewOrgView.setOnClickListener(null);
    tvNewOrgView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
