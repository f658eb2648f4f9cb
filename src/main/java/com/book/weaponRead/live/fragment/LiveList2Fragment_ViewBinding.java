/*
 * Binds the three views that LiveList2Fragment marks with @BindView: each view is looked up by id
 * in the inflated root, checked against its field type and stored on the fragment. unbind clears
 * those fields, and it may be called only once.
 */
package com.book.weaponRead.live.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveList2Fragment_ViewBinding implements Unbinder {
  private LiveList2Fragment target;

  public LiveList2Fragment_ViewBinding(LiveList2Fragment target, View source) {
    this.target = target;

    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveList2Fragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;
  }
}
