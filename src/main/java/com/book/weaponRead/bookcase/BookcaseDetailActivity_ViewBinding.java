/*
 * Stores nine required views of BookcaseDetailActivity, a list, a spinner and seven text views, in
 * the activity's fields and wires two buttons, back and tv_u_book, to the same onClick. Both
 * listeners pass the tapped view, so the activity tells them apart by id. unbind nulls the nine
 * fields, detaches both listeners and throws if called twice.
 */
package com.book.weaponRead.bookcase;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds BookcaseDetailActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class BookcaseDetailActivity_ViewBinding implements Unbinder {
  private BookcaseDetailActivity target;

  /**
   * Neither clickable view has a field in the activity; this reference and tvUBookView exist only
   * so unbind can detach their listeners.
   */
  private View ivBackView;

  private View tvUBookView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public BookcaseDetailActivity_ViewBinding(BookcaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookcaseDetailActivity_ViewBinding(final BookcaseDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the per-view fields keep the references.
    View view;
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    target.tv_close_time = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tv_close_time'", TextView.class);
    // sp_select must be a Spinner in the layout, or this lookup throws.
    target.sp_select = Utils.findRequiredViewAsType(source, R.id.sp_select, "field 'sp_select'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, here the back button, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_u_book, "method 'onClick'");
    tvUBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as back; the view argument is what lets onClick tell this tap apart.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookcaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.lv_content = null;
    target.tv_tip = null;
    target.tv_title = null;
    target.tv_id = null;
    target.tv_address = null;
    target.tv_last_time = null;
    target.tv_open_time = null;
    target.tv_close_time = null;
    target.sp_select = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Both listeners are removed, since each captured target and would otherwise keep the activity
    // reachable from its view after unbind.
    tvUBookView.setOnClickListener(null);
    tvUBookView = null;
  }
}
