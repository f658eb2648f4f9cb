/*
 * Looks up the required back icon in the given root view and stores it in EmptyFragment's iv_back;
 * unbind() clears it again and may run only once per binding.
 */
package com.book;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds EmptyFragment's fields to views in the layout. Every bound view is required.
 */
public class EmptyFragment_ViewBinding implements Unbinder {
  private EmptyFragment target;

  public EmptyFragment_ViewBinding(EmptyFragment target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    EmptyFragment target = this.target;
    // A second unbind() fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_back = null;
  }
}
