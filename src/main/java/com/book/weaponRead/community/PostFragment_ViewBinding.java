/*
 * Connects PostFragment to its inflated layout: the constructor finds each bound view in source,
 * assigns it to the fragment and routes tv_more clicks to the fragment's onClick. unbind clears
 * those fields and detaches that listener.
 */
package com.book.weaponRead.community;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PostFragment_ViewBinding implements Unbinder {
  private PostFragment target;

  /**
   * Kept so unbind can still reach the tv_more view to remove its click listener after target's
   * fields are nulled.
   */
  private View tvMoreView;

  public PostFragment_ViewBinding(final PostFragment target, View source) {
    this.target = target;

    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_top = Utils.findRequiredViewAsType(source, R.id.lv_top, "field 'lv_top'", RecyclerView.class);
    View view;
    // findRequiredView throws when the id is missing, and its description names both the field and
    // the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PostFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_refresh = null;
    target.lv_top = null;
    target.tv_more = null;
    target.line_view = null;
    target.lv_content = null;
    target.view_empty = null;

    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
