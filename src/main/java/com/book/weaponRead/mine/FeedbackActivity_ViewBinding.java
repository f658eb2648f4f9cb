/*
 * Connects the feedback screen's confirm button, back arrow, two titles and the content and phone
 * inputs to FeedbackActivity, and sends both clickable views to its onClick(View). unbind() nulls
 * those fields, detaches both listeners and throws if called again.
 */
package com.book.weaponRead.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds FeedbackActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Held so unbind() can remove the listener; ivBackView does the same for the back arrow.
   */
  private View btnSureView;

  private View ivBackView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or a view of another type, throws IllegalStateException with the
   * quoted description, so the activity never runs with one of these fields null.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    // Debounced, so a quick double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Fails fast on a second unbind, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.btn_sure = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_top_title = null;
    target.et_content = null;
    target.et_phone = null;

    // Detaching the listeners keeps a late click from reaching an activity whose fields are
    // already null.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
