/*
 * Assigns LibraryListFragment's annotated view fields from views found under a given root, and
 * routes taps on the search row to the fragment's onClick. unbind reverses both. It may run only
 * once per binding, because a second call throws.
 */
package com.book.weaponRead.book;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LibraryListFragment_ViewBinding implements Unbinder {
  private LibraryListFragment target;

  private View llSearchView;

  public LibraryListFragment_ViewBinding(final LibraryListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type.
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    View view;
    // The search row is both a field and a click source, so it is found once, cast for the field
    // and kept in llSearchView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener drops repeated taps that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.lv_tag_1 = Utils.findRequiredViewAsType(source, R.id.lv_tag_1, "field 'lv_tag_1'", RecyclerView.class);
    target.lv_tag_2 = Utils.findRequiredViewAsType(source, R.id.lv_tag_2, "field 'lv_tag_2'", RecyclerView.class);
    target.lv_tag_3 = Utils.findRequiredViewAsType(source, R.id.lv_tag_3, "field 'lv_tag_3'", RecyclerView.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LibraryListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_refresh = null;
    target.ll_search = null;
    target.lv_tag_1 = null;
    target.lv_tag_2 = null;
    target.lv_tag_3 = null;
    target.lv_content = null;
    target.view_empty = null;

    // Detaching the listener removes the view's reference back to the fragment.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
