/*
 * Binds ReplyActivity's back icon, right-side text, title and input box from a root view, and
 * sends taps on the back icon and on the tv_right view to the activity's onClick(View). The two
 * clickable views are kept here so unbind() can drop their listeners.
 */
package com.book.weaponRead.answer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds ReplyActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  private View ivBackView;

  private View tvRightView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public ReplyActivity_ViewBinding(ReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_right is only stored as a field; it gets no listener here.
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // tv_right gets a listener but no field in the activity, so this lookup's description names
    // only the method, and the view is held only in tvRightView.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_back = null;
    target.btn_right = null;
    target.tv_top_title = null;
    target.et_content = null;

    // No activity field points at tv_right, so its listener can be removed only through
    // tvRightView.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
