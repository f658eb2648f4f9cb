/*
 * Binds SearchTopicActivity's annotated views and click handler. The two-argument constructor
 * finds each required view under the given root, which is the window's decor view by default, and
 * assigns it to the activity's field. It also sends clicks on the back and search views to onClick
 * through a debouncing listener. unbind clears these fields and listeners, and a second call
 * throws IllegalStateException.
 */
package com.book.weaponRead.book.topic;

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

public class SearchTopicActivity_ViewBinding implements Unbinder {
  private SearchTopicActivity target;

  /**
   * Kept here so unbind can remove the click listener after the activity's own field is cleared.
   */
  private View ivBackView;

  private View btnSearchView;

  public SearchTopicActivity_ViewBinding(SearchTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchTopicActivity_ViewBinding(final SearchTopicActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call.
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
    // The field is read into a local and then nulled, so a repeated unbind fails the null check.
    SearchTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_search = null;
    target.btn_search = null;
    target.view_empty = null;
    target.ll_refresh = null;
    target.lv_content = null;

    // Listeners are removed so the views no longer call back into the unbound activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
