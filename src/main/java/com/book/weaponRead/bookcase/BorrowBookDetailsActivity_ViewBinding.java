/*
 * Looks up fourteen required views of BorrowBookDetailsActivity in the given root, a rounded cover
 * image, a tip image, a status layout and eleven text views, and stores each in the matching
 * field. The back button, which has no field, gets a debounced listener that calls onClick. unbind
 * nulls all fourteen fields, detaches the listener and throws if the bindings are already cleared.
 */
package com.book.weaponRead.bookcase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.SelectableRoundedImageView;

/**
 * Binds BorrowBookDetailsActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class BorrowBookDetailsActivity_ViewBinding implements Unbinder {
  private BorrowBookDetailsActivity target;

  /**
   * Held only so unbind can detach the back button's listener.
   */
  private View ivBackView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public BorrowBookDetailsActivity_ViewBinding(BorrowBookDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BorrowBookDetailsActivity_ViewBinding(final BorrowBookDetailsActivity target, View source) {
    this.target = target;

    // Assigned once, for the back button, after every field lookup.
    View view;
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SelectableRoundedImageView.class);
    // iv_tip and tv_tip are separate ids of different classes; each lookup checks its own class
    // and throws on a mismatch.
    target.iv_tip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'iv_tip'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_p_id = Utils.findRequiredViewAsType(source, R.id.tv_p_id, "field 'tv_p_id'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_d_id = Utils.findRequiredViewAsType(source, R.id.tv_d_id, "field 'tv_d_id'", TextView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // ll_status must be a LinearLayout; another layout class at this id fails the lookup.
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    // Runs last, so if any field lookup above throws, the back button is left without a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped; onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BorrowBookDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a second unbind sees null and throws instead of nulling them
    // again.
    this.target = null;
    target.iv_img = null;
    target.iv_tip = null;
    target.tv_title = null;
    target.tv_author = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_id = null;
    target.tv_p_id = null;
    target.tv_status = null;
    target.tv_type = null;
    target.tv_d_id = null;
    target.tv_top_title = null;
    target.tv_tip = null;
    target.ll_status = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
