/*
 * Looks up the views of a SearchAllActivity2 layout under a root view, stores them in the
 * activity's fields, and sends clicks on four of them to the activity's onClick. The constructor
 * finds each id, casts the view to its field's type and assigns it. For the back, cancel, search
 * and clear controls it also keeps the view in a field of its own and installs a debouncing click
 * listener. unbind is meant to run once after binding: it nulls every field it set, detaches the
 * four listeners, and throws IllegalStateException if called again.
 */
package com.book.weaponRead.main.version2;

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

/**
 * Holds the activity until unbind, where a null target marks the bindings as already cleared.
 */
public class SearchAllActivity2_ViewBinding implements Unbinder {
  private SearchAllActivity2 target;

  /**
   * Kept only so unbind can detach this listener after the activity's own field has been nulled;
   * the same holds for the three fields below.
   */
  private View ivBackView;

  private View ivCancelView;

  private View btnSearchView;

  private View ivClearView;

  public SearchAllActivity2_ViewBinding(SearchAllActivity2 target) {
    // Searches from the window's decor view, so every id in the activity's content view can be
    // found; the content view has to be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAllActivity2_ViewBinding(final SearchAllActivity2 target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is absent or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops rapid repeat clicks before forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onClick'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClick'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", LinearLayout.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    // line_history is bound as a plain View, so no cast step is needed.
    target.line_history = Utils.findRequiredView(source, R.id.line_history, "field 'line_history'");
    target.lv_history = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lv_history'", RecyclerView.class);
    target.lv_hot = Utils.findRequiredViewAsType(source, R.id.lv_hot, "field 'lv_hot'", RecyclerView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.ll_hot_tab = Utils.findRequiredViewAsType(source, R.id.ll_hot_tab, "field 'll_hot_tab'", TabLayout.class);
    target.vp_hot_content = Utils.findRequiredViewAsType(source, R.id.vp_hot_content, "field 'vp_hot_content'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared first, so any later call hits the
    // guard below.
    SearchAllActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.lv_hot = null;
    target.tv_hot = null;
    target.ll_hot_tab = null;
    target.vp_hot_content = null;
    target.iv_clear = null;
    target.ll_history = null;

    // The listeners are removed through the kept view references, because the activity's fields
    // holding these views are already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
