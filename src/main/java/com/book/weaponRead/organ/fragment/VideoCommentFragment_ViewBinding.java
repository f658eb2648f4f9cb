/*
 * Binds VideoCommentFragment's comment input, send button, refresh layout, count and tip texts,
 * comment list, cancel icon and progress bar from the inflated layout. The send button and cancel
 * icon both call the fragment's onClick with the tapped view, so onClick must branch on its id.
 * Both views are kept so unbind can detach their listeners after nulling the fields; unbind may
 * run only once.
 */
package com.book.weaponRead.organ.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds VideoCommentFragment's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class VideoCommentFragment_ViewBinding implements Unbinder {
  private VideoCommentFragment target;

  /**
   * Same object as target.tv_send, held here so it can still be reached after unbind clears that
   * field.
   */
  private View tvSendView;

  private View ivCancelView;

  /**
   * source is the fragment's inflated root; every lookup is required, so a missing id or a
   * mismatched view type throws here.
   */
  public VideoCommentFragment_ViewBinding(final VideoCommentFragment target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    // The debouncing listener keeps a fast double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onClick'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VideoCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.et_content = null;
    target.tv_send = null;
    target.refreshLayout = null;
    target.tv_num = null;
    target.lv_content = null;
    target.tv_tip = null;
    target.iv_cancel = null;
    target.bar = null;

    // Fields are cleared first and listeners last, using the views kept in this class.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
