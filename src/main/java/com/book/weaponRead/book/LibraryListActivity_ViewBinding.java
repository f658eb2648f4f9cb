/*
 * Connects LibraryListActivity to its layout: each annotated field is looked up in the given root
 * view and cast to its declared type. The back and search views get click listeners that forward
 * to the activity's onClick. unbind reverses all of this and may be called only once.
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

/**
 * Implements Unbinder so the caller can release views and listeners when the screen goes away.
 */
public class LibraryListActivity_ViewBinding implements Unbinder {
  private LibraryListActivity target;

  /**
   * These views are kept so unbind can remove their click listeners.
   */
  private View ivBackView;

  private View ivRightView;

  public LibraryListActivity_ViewBinding(LibraryListActivity target) {
    // Without an explicit root, the lookup searches the window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public LibraryListActivity_ViewBinding(final LibraryListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, and the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener swallows rapid repeat taps, so a double tap cannot run finish or
    // start a search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search icon shares the same onClick, which tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are only looked up, checked against the expected class and
    // assigned.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_tag_1 = Utils.findRequiredViewAsType(source, R.id.lv_tag_1, "field 'lv_tag_1'", RecyclerView.class);
    target.lv_tag_2 = Utils.findRequiredViewAsType(source, R.id.lv_tag_2, "field 'lv_tag_2'", RecyclerView.class);
    target.lv_tag_3 = Utils.findRequiredViewAsType(source, R.id.lv_tag_3, "field 'lv_tag_3'", RecyclerView.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.lv_content2 = Utils.findRequiredViewAsType(source, R.id.lv_content2, "field 'lv_content2'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LibraryListActivity target = this.target;
    // A second call throws, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer points at released views.
    target.iv_back = null;
    target.iv_right = null;
    target.tv_top_title = null;
    target.ll_refresh = null;
    target.lv_tag_1 = null;
    target.lv_tag_2 = null;
    target.lv_tag_3 = null;
    target.lv_content = null;
    target.lv_content2 = null;
    target.view_empty = null;

    // Listeners are removed so these views no longer hold a path back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
