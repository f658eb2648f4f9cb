/*
 * Connects a BookRelatedListActivity to the views of its content and wires the back button to the
 * activity's onClick; unbind undoes both. The constructor fills each field from the given root
 * view and throws if a view is missing or has the wrong type. It keeps the back button so that its
 * listener can be removed later.
 */
package com.book.weaponRead.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookRelatedListActivity_ViewBinding implements Unbinder {
  private BookRelatedListActivity target;

  private View ivBackView;

  /**
   * Uses the activity window's decor view as the root, so the views are found in whatever layout
   * the activity has already set.
   */
  public BookRelatedListActivity_ViewBinding(BookRelatedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookRelatedListActivity_ViewBinding(final BookRelatedListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Repeat taps that arrive before the debouncing listener re-arms are dropped, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BookRelatedListActivity target = this.target;
    // The target is nulled before the fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.iv_right = null;
    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
