/*
 * Looks up MyWalkFragment's list, three count texts, tip text and empty-state layout in the
 * inflated view and stores them in the fragment's fields; unbind clears them again. The
 * constructor must run after the layout is inflated, and unbind may run only once.
 */
package com.book.weaponRead.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds MyWalkFragment's fields to views in the layout. Every bound view is required.
 */
public class MyWalkFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyWalkFragment target;

  public MyWalkFragment_ViewBinding(MyWalkFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout change fails here at bind time.
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.tv_avg_num = Utils.findRequiredViewAsType(source, R.id.tv_avg_num, "field 'tv_avg_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyWalkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.lv_content = null;
    target.tv_avg_num = null;
    target.tv_time = null;
    target.tv_num = null;
    target.tv_tip = null;
    target.view_empty = null;
  }
}
