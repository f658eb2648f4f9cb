/*
 * Binds the fragment's refresh layout, list and empty view by id from the inflated view, and
 * clears them again on unbind. findRequiredViewAsType fails if an id is missing or has another
 * view type, and uses the given field text in its message.
 */
package com.book.weaponRead.main.version2.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchVideoFragment_ViewBinding implements Unbinder {
  private SearchVideoFragment target;

  public SearchVideoFragment_ViewBinding(SearchVideoFragment target, View source) {
    this.target = target;

    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchVideoFragment target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;
  }
}
