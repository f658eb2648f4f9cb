/*
 * Butter Knife binding for VideoPlayActivity. It looks up ten views in the given root, including
 * two video views of different types, and stores them in the activity's fields. iv_back clicks go
 * to the no-argument onClick through a debouncing listener. unbind clears the fields and the
 * listener, and may run only once.
 */
package com.book.weaponRead.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.supervideoview.SuperVideoView2;
import com.book.weaponRead.view.supervideoview.SuperVideoView4;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds VideoPlayActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * Kept apart from target.iv_back, which unbind nulls before it removes this view's listener.
   */
  private View ivBackView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Lookups start at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, so the handler is not told which view was tapped.
        target.onClick();
      }
    });
    // The layout must hold a SuperVideoView2 at tv_video and a SuperVideoView4 at ll_video, or the
    // typed lookup fails.
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", SuperVideoView2.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", SuperVideoView4.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // view_line is bound as a plain View, so no type check is made on it.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    // ll_root must be a LinearLayout in the layout.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_back = null;
    target.tv_video = null;
    target.ll_video = null;
    target.tv_title = null;
    target.tv_info = null;
    target.tv_time = null;
    target.view_line = null;
    target.ll_tab = null;
    target.vp_content = null;
    target.ll_root = null;

    // The saved view is still reachable after iv_back is nulled, so its listener can be removed
    // here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
