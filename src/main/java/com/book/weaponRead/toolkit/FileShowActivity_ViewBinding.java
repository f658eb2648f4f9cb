/*
 * Butter Knife binding for FileShowActivity. It finds wb_content, iv_back and tv_top_title in the
 * given root, assigns them to the activity's fields, and routes iv_back clicks to onClick through
 * a debouncing listener. unbind clears the fields and the listener, and may run only once.
 */
package com.book.weaponRead.toolkit;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds FileShowActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class FileShowActivity_ViewBinding implements Unbinder {
  private FileShowActivity target;

  /**
   * Held apart from target.iv_back, which unbind nulls before it removes this view's listener.
   */
  private View ivBackView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public FileShowActivity_ViewBinding(FileShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileShowActivity_ViewBinding(final FileShowActivity target, View source) {
    this.target = target;

    View view;
    target.wb_content = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wb_content'", WebView.class);
    // Looked up untyped first, so the same view can be cast into iv_back and also receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
  }

  @Override
  public void unbind() {
    FileShowActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.wb_content = null;
    target.iv_back = null;
    target.tv_top_title = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
