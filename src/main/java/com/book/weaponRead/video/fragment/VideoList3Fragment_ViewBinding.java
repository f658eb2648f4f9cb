/*
 * Fills each of VideoList3Fragment's annotated view fields by looking up its id in the given
 * source view. Clicks on the three "more" headers are routed to the fragment's onClick through
 * debouncing listeners. The fragment's view fields stay null until this constructor runs. unbind
 * clears the fields and detaches the listeners, and it can succeed only once per binding.
 */
package com.book.weaponRead.video.fragment;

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

public class VideoList3Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then reads null as "already unbound".
   */
  private VideoList3Fragment target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View llBookMoreView;
  private View llAllBookMoreView;
  private View llNewBookMoreView;

  public VideoList3Fragment_ViewBinding(final VideoList3Fragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an exception that names the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_all_book = Utils.findRequiredViewAsType(source, R.id.lv_all_book, "field 'lv_all_book'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    View view;
    // The header is looked up once and then cast, because the same view serves as both the field
    // and the click target.
    view = Utils.findRequiredView(source, R.id.ll_book_more, "field 'll_book_more' and method 'onClick'");
    target.ll_book_more = Utils.castView(view, R.id.ll_book_more, "field 'll_book_more'", LinearLayout.class);
    llBookMoreView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not open VideoListActivity twice.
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
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    // Declared as a plain View, so no cast is needed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tv_all_tip = Utils.findRequiredViewAsType(source, R.id.tv_all_tip, "field 'tv_all_tip'", TextView.class);
    target.flexBox = Utils.findRequiredViewAsType(source, R.id.flexBox, "field 'flexBox'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoList3Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tv_hot = null;
    target.tv_all = null;
    target.tv_new = null;
    target.line1 = null;
    target.tv_all_tip = null;
    target.flexBox = null;

    // Removing the listeners drops their references to the fragment through the anonymous classes.
    llBookMoreView.setOnClickListener(null);
    llBookMoreView = null;
    llAllBookMoreView.setOnClickListener(null);
    llAllBookMoreView = null;
    llNewBookMoreView.setOnClickListener(null);
    llNewBookMoreView = null;
  }
}
