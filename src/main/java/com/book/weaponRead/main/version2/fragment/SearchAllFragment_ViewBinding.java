/*
 * Looks up the three views of SearchAllFragment's layout by id under a given root view and assigns
 * them to the fragment's fields. unbind nulls those fields and then clears its own target, so a
 * second call throws IllegalStateException.
 */
package com.book.weaponRead.main.version2.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchAllFragment_ViewBinding implements Unbinder {
  private SearchAllFragment target;

  /**
   * The source is the fragment's inflated root, and every id is required, so a missing view fails
   * here.
   */
  public SearchAllFragment_ViewBinding(SearchAllFragment target, View source) {
    this.target = target;

    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", SmartRefreshLayout.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchAllFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.view_empty = null;
    target.lv_content = null;
  }
}
