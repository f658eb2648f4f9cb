/*
 * Wires NoticeActivity to its layout. The constructor finds the back button, the title, the web
 * view, the top title and the right-hand button, stores them in the activity's fields, and sends
 * clicks on the back and right-hand buttons to the activity's onClick(View). unbind undoes this by
 * clearing the fields and both listeners, and it may run only once per binding.
 */
package com.book.weaponRead.community;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds NoticeActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class NoticeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private NoticeActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View ivBackView;

  private View tvRightView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the layout has no view with this id, so binding
    // stops there.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.wb_content = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wb_content'", WebView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_back = null;
    target.tv_title = null;
    target.wb_content = null;
    target.tv_top_title = null;
    target.tv_right = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
