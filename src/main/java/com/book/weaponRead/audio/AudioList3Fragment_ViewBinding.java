/*
 * Binds AudioList3Fragment's views from the fragment's root view: the refresh layout, the banner,
 * three book lists, the flexBox list, the empty-state layout, three text views and three 'more'
 * rows, and every one is required. The three 'more' rows also get debounced click listeners, and
 * each of them calls the fragment's onClick(View) with the tapped row. Those rows are kept in
 * their own fields so unbind() can clear the thirteen fragment fields and then remove the three
 * listeners.
 */
package com.book.weaponRead.audio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds AudioList3Fragment's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class AudioList3Fragment_ViewBinding implements Unbinder {
  private AudioList3Fragment target;

  private View llNewBookMoreView;

  private View llAllBookMoreView;

  private View llBookMoreView;

  public AudioList3Fragment_ViewBinding(final AudioList3Fragment target, View source) {
    this.target = target;

    View view;
    // Binding stops at the first missing id with an exception, so the fields after it stay unset.
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.lv_book = Utils.findRequiredViewAsType(source, R.id.lv_book, "field 'lv_book'", RecyclerView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.lv_all_book = Utils.findRequiredViewAsType(source, R.id.lv_all_book, "field 'lv_all_book'", RecyclerView.class);
    target.lv_new_book = Utils.findRequiredViewAsType(source, R.id.lv_new_book, "field 'lv_new_book'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    // flexBox is bound as a RecyclerView, so the view with that id must be one.
    target.flexBox = Utils.findRequiredViewAsType(source, R.id.flexBox, "field 'flexBox'", RecyclerView.class);
    target.tv_all_tip = Utils.findRequiredViewAsType(source, R.id.tv_all_tip, "field 'tv_all_tip'", TextView.class);
    // Each 'more' row is found once as a View, cast to LinearLayout for the field, and kept for
    // unbind().
    view = Utils.findRequiredView(source, R.id.ll_new_book_more, "field 'll_new_book_more' and method 'onClick'");
    target.ll_new_book_more = Utils.castView(view, R.id.ll_new_book_more, "field 'll_new_book_more'", LinearLayout.class);
    llNewBookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows share this one handler, so the fragment receives the row itself in p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_book_more, "field 'll_all_book_more' and method 'onClick'");
    target.ll_all_book_more = Utils.castView(view, R.id.ll_all_book_more, "field 'll_all_book_more'", LinearLayout.class);
    llAllBookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book_more, "field 'll_book_more' and method 'onClick'");
    target.ll_book_more = Utils.castView(view, R.id.ll_book_more, "field 'll_book_more'", LinearLayout.class);
    llBookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioList3Fragment target = this.target;
    // A second unbind() throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ll_refresh = null;
    target.banner = null;
    target.tv_hot = null;
    target.lv_book = null;
    target.tv_all = null;
    target.lv_all_book = null;
    target.lv_new_book = null;
    target.view_empty = null;
    target.flexBox = null;
    target.tv_all_tip = null;
    target.ll_new_book_more = null;
    target.ll_all_book_more = null;
    target.ll_book_more = null;

    // The listeners are cleared last; until then they capture the fragment and would keep calling
    // into it after its fields are null.
    llNewBookMoreView.setOnClickListener(null);
    llNewBookMoreView = null;
    llAllBookMoreView.setOnClickListener(null);
    llAllBookMoreView = null;
    llBookMoreView.setOnClickListener(null);
    llBookMoreView = null;
  }
}
