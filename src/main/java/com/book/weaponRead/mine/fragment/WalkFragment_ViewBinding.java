/*
 * Stores WalkFragment's rank row, list, empty view, avatar and three texts from the inflated
 * layout, and routes taps on the ll_times view to OnClick. The ll_times view is kept in a field so
 * unbind can detach its listener; unbind clears every field and may run only once.
 */
package com.book.weaponRead.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.CircleImageView;

/**
 * Binds WalkFragment's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class WalkFragment_ViewBinding implements Unbinder {
  private WalkFragment target;

  /**
   * Held only to detach the click listener in unbind; the fragment has no field for this view.
   */
  private View llTimesView;

  public WalkFragment_ViewBinding(final WalkFragment target, View source) {
    this.target = target;

    View view;
    target.rl_my_rank = Utils.findRequiredViewAsType(source, R.id.rl_my_rank, "field 'rl_my_rank'", RelativeLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_times, "method 'OnClick'");
    llTimesView = view;
    // The debouncing listener ignores further taps until a task it posts to the main thread has
    // run, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    WalkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rl_my_rank = null;
    target.lv_content = null;
    target.view_empty = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_num = null;
    target.tv_rank = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it alive.
    llTimesView.setOnClickListener(null);
    llTimesView = null;
  }
}
