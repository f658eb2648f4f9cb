/*
 * Binds DanAudioActivity's title, refresh layout, list and empty view to its fields, and sends
 * taps on the back view to its no-argument onClick. unbind clears those fields and the listener,
 * and a second call throws IllegalStateException.
 */
package com.book.weaponRead.audio;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DanAudioActivity_ViewBinding implements Unbinder {
  private DanAudioActivity target;

  private View ivBackView;

  @UiThread
  public DanAudioActivity_ViewBinding(DanAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DanAudioActivity_ViewBinding(final DanAudioActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    // The back view is bound only for its click, not to a field, so the activity has no reference
    // to it; the description says "method" alone for that reason.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes any later call fail the null check above.
    DanAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
