/*
 * Fills four MainActivity fields (the main frame, the tab host, the root layout and the bookcase
 * icon) from a root view; each lookup throws an exception naming the field if its id is absent.
 * unbind() nulls the same four fields and can run only once.
 */
package com.book.weaponRead;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.view.FastFragmentTabHost;

/**
 * Binds MainActivity's fields to views in the layout. Every bound view is required.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view can serve as source if it contains all four ids; the one-argument constructor passes
   * the decor view.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.fl_main = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'fl_main'", FrameLayout.class);
    target.tab_host = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'tab_host'", FastFragmentTabHost.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
    target.iv_bookcase = Utils.findRequiredViewAsType(source, R.id.iv_bookcase, "field 'iv_bookcase'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() throw instead of touching the activity again.
    this.target = null;
    target.fl_main = null;
    target.tab_host = null;
    target.ll_root = null;
    target.iv_bookcase = null;
  }
}
