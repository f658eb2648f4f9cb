/*
 * Wires the notice screen's back arrow, top and content titles and a com.tencent.smtt.sdk WebView
 * into NoticeActivity's fields, with back routed to its no-argument onClick(). unbind() releases
 * all of them.
 */
package com.book.weaponRead.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds NoticeActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  /**
   * Kept for unbind(), which removes the back listener through it.
   */
  private View ivBackView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Debounced; p0 is dropped because NoticeActivity.onClick is called without arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The content area is bound as a WebView, so the field type and the layout element must both
    // be the smtt WebView class.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", WebView.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // target doubles as the bound flag: null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_back = null;
    target.tv_top_title = null;
    target.tv_title = null;
    target.tv_desc = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
