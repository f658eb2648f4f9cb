/*
 * Butter Knife binding for CommentFragment. It finds the refresh layout, list, empty view, input
 * box and reply button in the given root and assigns them to the fragment's fields, and it sends
 * reply-button clicks to onClick(View). It has only the two-argument constructor, so the caller
 * supplies the root view. unbind clears the fields and the listener, and may run only once.
 */
package com.book.weaponRead.video.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds CommentFragment's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  /**
   * Kept apart from target.btn_reply, which unbind nulls before it removes this view's listener.
   */
  private View btnReplyView;

  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    View view;
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // Looked up untyped so that the same view can fill btn_reply and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_reply, "field 'btn_reply' and method 'onClick'");
    target.btn_reply = Utils.castView(view, R.id.btn_reply, "field 'btn_reply'", Button.class);
    btnReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, the reply button, to the fragment's handler.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentFragment target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;
    target.et_content = null;
    target.btn_reply = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    btnReplyView.setOnClickListener(null);
    btnReplyView = null;
  }
}
