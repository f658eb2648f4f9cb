/*
 * Binds VideoMainActivity's annotated views in the Butter Knife style. The constructor looks up
 * each view id in the source view, casts it and assigns it to the activity's field. It also sends
 * clicks on both icons to the activity's onClick through debouncing listeners. unbind reverses all
 * of this and can run only once per binding.
 */
package com.book.weaponRead.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class VideoMainActivity_ViewBinding implements Unbinder {
  private VideoMainActivity target;

  private View ivBackView;

  private View ivRightView;

  /**
   * With no explicit source, views are searched in the activity window's decor view, so the layout
   * must already be set.
   */
  public VideoMainActivity_ViewBinding(VideoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoMainActivity_ViewBinding(final VideoMainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field and method if the layout lacks
    // the id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The view is kept so unbind can detach its listener after the activity field is nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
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
    VideoMainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.iv_right = null;
    target.ll_tab = null;
    target.vp_content = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
