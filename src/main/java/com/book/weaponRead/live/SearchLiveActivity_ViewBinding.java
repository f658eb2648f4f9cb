/*
 * Butter Knife binding for SearchLiveActivity. It finds each annotated view in the source view,
 * stores it in the matching activity field, and sends clicks on the back and search views to the
 * activity's onClick. unbind clears those fields and both listeners, and it may run only once.
 */
package com.book.weaponRead.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchLiveActivity_ViewBinding implements Unbinder {
  private SearchLiveActivity target;

  /**
   * The back and search views are kept here so unbind can remove the click listeners set on them.
   */
  private View ivBackView;

  private View btnSearchView;

  @UiThread
  public SearchLiveActivity_ViewBinding(SearchLiveActivity target) {
    // This form binds against the window's decor view, so the activity's layout must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLiveActivity_ViewBinding(final SearchLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout. The description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the pending one is handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClick'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchLiveActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_search = null;
    target.btn_search = null;
    target.view_empty = null;
    target.ll_refresh = null;
    target.lv_content = null;

    // Removing the listeners drops the references they hold to the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
