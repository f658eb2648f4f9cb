/*
 * Binds OrganDetailsActivity's view fields to views found by id under a root view, which is the
 * window's decor view unless one is given. The back and follow views are wired to target.onClick
 * through debouncing listeners. unbind nulls the fields, detaches both listeners and drops the
 * target; calling it twice throws.
 */
package com.book.weaponRead.organ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.ExpandTextView;
import com.book.weaponRead.view.SelectableRoundedImageView;
import com.google.android.material.tabs.TabLayout;

public class OrganDetailsActivity_ViewBinding implements Unbinder {
  private OrganDetailsActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvFollowView;

  /**
   * Uses the activity's decor view as the root for every id lookup.
   */
  public OrganDetailsActivity_ViewBinding(OrganDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if its id is absent from the layout, naming the field in the
   * message.
   */
  public OrganDetailsActivity_ViewBinding(final OrganDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", SelectableRoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tvFollowView = view;
    // Both listeners route to the same onClick, which switches on the view id; the debouncing
    // wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", ExpandTextView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  /**
   * Clearing target first makes a second unbind fail on the null check.
   */
  @Override
  public void unbind() {
    OrganDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_head = null;
    target.tv_follow = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.ll_tab = null;
    target.vp_content = null;

    // Detaching the listeners stops the views from holding the activity through target.onClick.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
  }
}
