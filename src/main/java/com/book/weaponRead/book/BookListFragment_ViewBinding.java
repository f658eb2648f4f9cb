/*
 * Connects a BookListFragment to the views of its inflated layout and releases them again. The
 * constructor looks up each required view in the given root, stores it in the matching fragment
 * field and routes taps on the search row to the fragment's onClick. unbind reverses both steps. A
 * view that is missing from the layout or has the wrong type makes the lookup throw instead of
 * leaving a null field.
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

public class BookListFragment_ViewBinding implements Unbinder {
  private BookListFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the search row after the fragment
   * field has been cleared.
   */
  private View llSearchView;

  public BookListFragment_ViewBinding(final BookListFragment target, View source) {
    this.target = target;

    View view;
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    // The debouncing listener drops further taps that arrive before it re-arms, so a quick double
    // tap opens the search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    BookListFragment target = this.target;
    // A second unbind fails fast, because the first call cleared the target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_refresh = null;
    target.ll_search = null;
    target.lv_tag_1 = null;
    target.lv_tag_2 = null;
    target.lv_tag_3 = null;
    target.lv_content = null;
    target.view_empty = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
