/*
 * Fills SpecialListFragment's refresh layout, list and empty view from the inflated fragment view
 * and nulls them again in unbind; no clicks are bound here.
 */
package com.book.weaponRead.special;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SpecialListFragment_ViewBinding implements Unbinder {
  private SpecialListFragment target;

  /**
   * source is the fragment's inflated root; each lookup throws if the id is missing or the view
   * has another type.
   */
  public SpecialListFragment_ViewBinding(SpecialListFragment target, View source) {
    this.target = target;

    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SpecialListFragment target = this.target;
    // A second unbind on the same object fails here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;
  }
}
