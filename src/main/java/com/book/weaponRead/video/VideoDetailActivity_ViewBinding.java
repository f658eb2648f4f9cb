/*
 * Butter Knife binding for VideoDetailActivity. It looks up eleven views in the given root and
 * stores them in the activity's fields. Clicks on iv_back and iv_right both go to onClick(View),
 * which receives the clicked view. unbind clears every field and both listeners, and may run only
 * once.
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

/**
 * Binds VideoDetailActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * Kept apart from target.iv_back so that unbind can still clear the listener after nulling that
   * field.
   */
  private View ivBackView;

  /**
   * Kept apart from target.iv_right for the same reason.
   */
  private View ivRightView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // The caller must have set the content view before binding, since lookups start at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_class_num = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tv_class_num'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, here iv_back, on to the shared handler.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as iv_back; here the view passed is iv_right.
        target.onClick(p0);
      }
    });
    target.tv_play_num = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tv_play_num'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.vp_content = null;
    target.ll_tab = null;
    target.iv_img = null;
    target.tv_title = null;
    target.tv_num = null;
    target.tv_name = null;
    target.tv_class_num = null;
    target.tv_tip = null;
    target.iv_back = null;
    target.iv_right = null;
    target.tv_play_num = null;

    // Listeners are removed through the saved views, because the fields above are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
