/*
 * Butter Knife binder for SearchAllPostActivity. It finds every annotated view by id, stores it in
 * the activity's field, and routes clicks on the back, cancel and search views to the activity's
 * onClick. Lookups run in a fixed order against one source view, and a missing id stops binding
 * with an exception. unbind clears the fields, detaches the three click listeners and forgets the
 * target, so the binder can be used only once.
 */
package com.book.weaponRead.community;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class SearchAllPostActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between binding and unbind; unbind checks it to refuse a second call.
   */
  private SearchAllPostActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View ivBackView;
  private View ivCancelView;
  private View btnSearchView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  public SearchAllPostActivity_ViewBinding(SearchAllPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the source view has no child with that id.
   */
  public SearchAllPostActivity_ViewBinding(final SearchAllPostActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up, cast to ImageView and given a debouncing click listener that
    // calls onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that comes right after another one, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Cancel follows the same pattern, and onClick tells the three views apart by their ids.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onClick'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search button's clicks also go to onClick, which runs goSearch for it.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClick'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only stored in fields and get no listeners here.
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", LinearLayout.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    // Found without a cast, because the field is a plain View.
    target.line_history = Utils.findRequiredView(source, R.id.line_history, "field 'line_history'");
    target.lv_history = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lv_history'", RecyclerView.class);
    target.ll_hot_tab = Utils.findRequiredViewAsType(source, R.id.ll_hot_tab, "field 'll_hot_tab'", TabLayout.class);
    target.vp_hot_content = Utils.findRequiredViewAsType(source, R.id.vp_hot_content, "field 'vp_hot_content'", ViewPager.class);
  }

  /**
   * Clears every field set by the constructor, then detaches the listeners.
   */
  @Override
  public void unbind() {
    SearchAllPostActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding its views after unbind.
    target.iv_back = null;
    target.et_search = null;
    target.iv_cancel = null;
    target.btn_search = null;
    target.ll_result = null;
    target.ll_tab = null;
    target.vp_content = null;
    target.ll_normal = null;
    target.tv_history = null;
    target.line_history = null;
    target.lv_history = null;
    target.ll_hot_tab = null;
    target.vp_hot_content = null;

    // Listeners are cleared so the views no longer call into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
