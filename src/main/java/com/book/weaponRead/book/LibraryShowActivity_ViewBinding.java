/*
 * Fills LibraryShowActivity's back button, title and X5TbsView container fields from the given
 * root, and makes a tap on back call the activity's onClick through a debounced listener. unbind
 * reverses this once: it nulls the three fields, drops the listener and throws if called again.
 */
package com.book.weaponRead.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds LibraryShowActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class LibraryShowActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null here is how a second unbind is
   * detected.
   */
  private LibraryShowActivity target;

  private View ivBackView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public LibraryShowActivity_ViewBinding(LibraryShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LibraryShowActivity_ViewBinding(final LibraryShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debounced listener drops taps that arrive before the previous tap's handling has been
    // reset on the main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.X5TbsView = Utils.findRequiredViewAsType(source, R.id.X5TbsView, "field 'X5TbsView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LibraryShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_back = null;
    target.tv_top_title = null;
    target.X5TbsView = null;

    // Uses the kept view, since target.iv_back is already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
