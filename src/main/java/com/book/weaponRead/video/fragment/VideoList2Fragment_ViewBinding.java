/*
 * Butterknife view binding for VideoList2Fragment. The constructor finds the refresh layout, the
 * content list and the empty view by id, casts each one and stores it in the fragment's field.
 * Binding fails if a view is missing or of the wrong type. unbind drops the target and nulls the
 * three fields.
 */
package com.book.weaponRead.video.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoList2Fragment_ViewBinding implements Unbinder {
  private VideoList2Fragment target;

  public VideoList2Fragment_ViewBinding(VideoList2Fragment target, View source) {
    this.target = target;

    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoList2Fragment target = this.target;
    // Calling unbind again throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;
  }
}
