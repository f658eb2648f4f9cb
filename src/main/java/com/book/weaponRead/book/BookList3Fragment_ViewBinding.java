/*
 * Wires the fragment's @BindView fields and @OnClick handler to views found in the inflated
 * layout. The constructor looks up each id in the source view and casts it, and a required view
 * that is missing fails the binding. The three "more" headers get debouncing click listeners that
 * forward to the fragment's onClick, and those views are kept so unbind can detach them. unbind
 * nulls every bound field, and calling it twice throws.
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
import com.youth.banner.Banner;

public class BookList3Fragment_ViewBinding implements Unbinder {
  private BookList3Fragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these headers.
   */
  private View llBookMoreView;
  private View llAllBookMoreView;
  private View llNewBookMoreView;

  public BookList3Fragment_ViewBinding(final BookList3Fragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_all_book = Utils.findRequiredViewAsType(source, R.id.lv_all_book, "field 'lv_all_book'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    View view;
    // The description names both the field and the method, so a lookup failure reports both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.ll_book_more, "field 'll_book_more' and method 'onClick'");
    target.ll_book_more = Utils.castView(view, R.id.ll_book_more, "field 'll_book_more'", LinearLayout.class);
    llBookMoreView = view;
    // The debouncing listener drops clicks that follow too quickly after one already being
    // handled, then calls the fragment's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_book = Utils.findRequiredViewAsType(source, R.id.lv_book, "field 'lv_book'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_book_more, "field 'll_all_book_more' and method 'onClick'");
    target.ll_all_book_more = Utils.castView(view, R.id.ll_all_book_more, "field 'll_all_book_more'", LinearLayout.class);
    llAllBookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_new_book = Utils.findRequiredViewAsType(source, R.id.lv_new_book, "field 'lv_new_book'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_book_more, "field 'll_new_book_more' and method 'onClick'");
    target.ll_new_book_more = Utils.castView(view, R.id.ll_new_book_more, "field 'll_new_book_more'", LinearLayout.class);
    llNewBookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flexBox = Utils.findRequiredViewAsType(source, R.id.flexBox, "field 'flexBox'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookList3Fragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so the double-unbind check above holds from here on.
    this.target = null;

    target.banner = null;
    target.ll_refresh = null;
    target.lv_all_book = null;
    target.view_empty = null;
    target.ll_book_more = null;
    target.lv_book = null;
    target.ll_all_book_more = null;
    target.lv_new_book = null;
    target.ll_new_book_more = null;
    target.flexBox = null;

    // Listeners are removed so the header views no longer hold a reference back to the fragment.
    llBookMoreView.setOnClickListener(null);
    llBookMoreView = null;
    llAllBookMoreView.setOnClickListener(null);
    llAllBookMoreView = null;
    llNewBookMoreView.setOnClickListener(null);
    llNewBookMoreView = null;
  }
}
