/*
 * Fills the activity's tv_version and ll_root from a view tree and clears them again on unbind;
 * the one-argument constructor uses the window's decor view as that tree, and unbind may run only
 * once.
 */
package com.book.weaponRead.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds StartActivity's fields to views in the layout. Every bound view is required.
 */
public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    // The lookup fails, naming the field in its message, when the id is missing from the tree or
    // the view has another type.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tv_version = null;
    target.ll_root = null;
  }
}
