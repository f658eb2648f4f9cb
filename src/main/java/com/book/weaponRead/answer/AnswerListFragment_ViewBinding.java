/*
 * Connects AnswerListFragment to its inflated view. It finds the refresh layout, the RecyclerView
 * and the empty view by id under the given source and stores each in the fragment's field. No
 * click listeners are set here. unbind nulls those fields and throws if called twice.
 */
package com.book.weaponRead.answer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AnswerListFragment_ViewBinding implements Unbinder {
  private AnswerListFragment target;

  public AnswerListFragment_ViewBinding(AnswerListFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if the id is missing or the view has
    // another type.
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AnswerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call fail the check above.
    this.target = null;

    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;
  }
}
