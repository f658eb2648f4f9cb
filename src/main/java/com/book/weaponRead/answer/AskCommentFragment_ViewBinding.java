/*
 * Binds AskCommentFragment's comment input, cancel icon, send text, comment list, refresh layout,
 * progress bar, tip text and count text from the fragment's root view, and each one is required.
 * Taps on the cancel icon and the send text both go to the fragment's onClick(View), which
 * receives the tapped view. Both clickable views are kept, so unbind() can remove their listeners
 * after nulling all eight fields.
 */
package com.book.weaponRead.answer;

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
 * Binds AskCommentFragment's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class AskCommentFragment_ViewBinding implements Unbinder {
  private AskCommentFragment target;

  private View ivCancelView;

  private View tvSendView;

  /**
   * Only a (target, source) constructor exists here, so the fragment must pass a view that
   * contains every id.
   */
  public AskCommentFragment_ViewBinding(final AskCommentFragment target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onClick'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    ivCancelView = view;
    // The listener is debounced: a quick second tap is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    AskCommentFragment target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.et_content = null;
    target.iv_cancel = null;
    target.tv_send = null;
    target.lv_content = null;
    target.refreshLayout = null;
    target.bar = null;
    target.tv_tip = null;
    target.tv_num = null;

    // The listeners are removed after the fields are nulled, so a later tap no longer calls into
    // the fragment.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
