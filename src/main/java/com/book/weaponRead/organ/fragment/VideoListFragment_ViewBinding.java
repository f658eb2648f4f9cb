/*
 * Connects a VideoListFragment to its layout. The constructor finds the SmartRefreshLayout, the
 * RecyclerView and the empty-state RelativeLayout in the source view by resource id and stores
 * them in the fragment's fields, throwing if one is missing or of another type. unbind nulls those
 * fields and may be called only once, since a second call finds no target and throws
 * IllegalStateException.
 */
package com.book.weaponRead.organ.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;
  }
}
