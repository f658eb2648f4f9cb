/*
 * Connects the views of the search layout to SearchExhibitActivity's fields and sends taps on the
 * back icon and the search button to its onClick, then undoes both in unbind. Each id is looked up
 * under a source view, and a missing id or a wrong view type throws during construction. The two
 * clickable views are kept in fields only so unbind can clear their listeners.
 */
package com.book.weaponRead.organ;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchExhibitActivity_ViewBinding implements Unbinder {
  private SearchExhibitActivity target;

  private View viewIvBack;

  private View viewBtnSearch;

  public SearchExhibitActivity_ViewBinding(SearchExhibitActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SearchExhibitActivity_ViewBinding(final SearchExhibitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeated taps, so a double tap on back finishes the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClick'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchExhibitActivity target = this.target;
    // Only one unbind may succeed; the target is nulled on the first call, so a second call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_search = null;
    target.btn_search = null;
    target.view_empty = null;
    target.ll_refresh = null;
    target.lv_content = null;

    // Clearing the listeners drops their anonymous classes' references to the target activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
