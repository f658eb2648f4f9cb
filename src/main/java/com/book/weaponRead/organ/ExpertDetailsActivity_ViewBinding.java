/*
 * Connects ExpertDetailsActivity's view fields and its back and follow click handling to the views
 * of the activity's layout, and later releases them. The one-argument constructor uses the
 * window's decor view as the root. The two-argument form looks up each required view, assigns it
 * to the matching field, and routes both clicks to the activity's onClick, which tells them apart
 * by view id. unbind clears the fields and the two click listeners.
 */
package com.book.weaponRead.organ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.ExpandTextView;
import com.book.weaponRead.view.SelectableRoundedImageView;
import com.google.android.material.tabs.TabLayout;

public class ExpertDetailsActivity_ViewBinding implements Unbinder {
  private ExpertDetailsActivity target;

  private View ivBackView;

  private View tvFollowView;

  @UiThread
  public ExpertDetailsActivity_ViewBinding(ExpertDetailsActivity target) {
    // Searching from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertDetailsActivity_ViewBinding(final ExpertDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found once, cast to the field type, and
    // kept in ivBackView or tvFollowView so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // fast double tap on back or follow reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each remaining lookup throws if the id is missing from the layout or the view has another
    // type.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", SelectableRoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", ExpandTextView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailsActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.iv_head = null;
    target.tv_follow = null;
    target.tv_name = null;
    target.tv_job = null;
    target.tv_desc = null;
    target.ll_tab = null;
    target.vp_content = null;

    // Removing the listeners drops their references to the activity held through the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
  }
}
