/*
 * Connects a DanBookListActivity to its layout: it looks up the title, refresh layout, list and
 * empty view by id, stores them in the activity's fields, and sends back-button clicks to the
 * activity's no-argument onClick(). unbind() reverses all of it. Calling it a second time throws,
 * because the stored target has already been cleared.
 */
package com.book.weaponRead.book;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DanBookListActivity_ViewBinding implements Unbinder {
  private DanBookListActivity target;

  /**
   * The back button is kept here only so unbind() can remove its click listener; the activity has
   * no field for it.
   */
  private View backView;

  public DanBookListActivity_ViewBinding(DanBookListActivity target) {
    // When no root view is given, the window's decor view is used, so every id is searched across
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DanBookListActivity_ViewBinding(final DanBookListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The listener is a debouncing one, so a burst of rapid taps on the back button reaches the
    // activity's onClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DanBookListActivity target = this.target;
    // A null target means unbind() already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
