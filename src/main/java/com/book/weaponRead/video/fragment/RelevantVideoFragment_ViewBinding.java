/*
 * Connects RelevantVideoFragment's refresh layout, list and empty-view fields to the views in
 * source, throwing if any id is missing or of another type. unbind sets those fields back to null.
 */
package com.book.weaponRead.video.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RelevantVideoFragment_ViewBinding implements Unbinder {
  private RelevantVideoFragment target;

  public RelevantVideoFragment_ViewBinding(RelevantVideoFragment target, View source) {
    this.target = target;

    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RelevantVideoFragment target = this.target;
    // Unbinding twice throws IllegalStateException. target is cleared before the fields, so this
    // check catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;
  }
}
