/*
 * Binds the fragment's views: the constructor finds each view by id in the inflated layout, casts
 * it to the field's type and assigns it to the fragment, and routes clicks on the clear icon and
 * the search button to the fragment's onClick. unbind reverses this by nulling the fields and
 * detaching both listeners, and may run only once.
 */
package com.book.weaponRead.main.version2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a second unbind call.
   */
  private ClassifyFragment target;

  /**
   * Kept so unbind can remove the click listeners it set on these two views.
   */
  private View ivClearView;
  private View tvSearchView;

  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    View view;
    // findRequiredView fails with a message naming the field and method if the layout lacks this
    // id, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    // A debouncing listener drops extra clicks that come too close together before calling the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_classify = Utils.findRequiredViewAsType(source, R.id.lv_classify, "field 'lv_classify'", RecyclerView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.et_search = null;
    target.iv_clear = null;
    target.tv_search = null;
    target.lv_classify = null;
    target.ll_tab = null;
    target.vp_content = null;

    // Detaching the listeners drops the anonymous listeners, which hold the fragment, from views
    // that may outlive it.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
