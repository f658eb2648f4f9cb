/*
 * Connects CommWebViewActivity's back button, top title and web view to the activity's fields. A
 * debounced back-button click calls the activity's onClick() with no arguments. unbind sets the
 * three fields to null and removes that listener, and a repeated unbind throws because target is
 * already gone.
 */
package com.book.weaponRead.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds CommWebViewActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class CommWebViewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it, so later calls can detect a double unbind.
   */
  private CommWebViewActivity target;

  /**
   * Stored so unbind can take the listener off the back button.
   */
  private View ivBackView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public CommWebViewActivity_ViewBinding(CommWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommWebViewActivity_ViewBinding(final CommWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Binding stops with an exception naming the field if this id is not in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick() takes no view, so the clicked view is not passed to it.
        target.onClick();
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.wb_content = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wb_content'", WebView.class);
  }

  @Override
  public void unbind() {
    CommWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_back = null;
    target.tv_top_title = null;
    target.wb_content = null;

    // Without this the view would keep the activity reachable through the anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
