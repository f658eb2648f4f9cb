/*
 * Connects PostBarFragment to its inflated layout: the constructor looks up ll_refresh, lv_content
 * and view_empty in source and assigns them to the fragment's fields, and unbind clears them
 * again.
 */
package com.book.weaponRead.community;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PostBarFragment_ViewBinding implements Unbinder {
  private PostBarFragment target;

  public PostBarFragment_ViewBinding(PostBarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, and the
    // description string names the field in that message.
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PostBarFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;
  }
}
