/*
 * Binds the ClassifySpecialActivity views by id and routes clicks on its back, clear and search
 * views to the activity's onClick, then reverses all of it in unbind. The constructor fills the
 * activity's fields from the layout. unbind nulls those fields and detaches the three listeners it
 * kept references to. unbind can succeed only once per binding object, because it clears target
 * first and throws on a second call.
 */
package com.book.weaponRead.special;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class ClassifySpecialActivity_ViewBinding implements Unbinder {
  private ClassifySpecialActivity target;

  /**
   * The three clickable views are kept apart from the activity's fields so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View ivBackView;

  private View ivClearView;

  private View tvSearchView;

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before this
   * runs or the required lookups fail.
   */
  public ClassifySpecialActivity_ViewBinding(ClassifySpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassifySpecialActivity_ViewBinding(final ClassifySpecialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string is the description
    // placed in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing wrapper drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lv_classify = Utils.findRequiredViewAsType(source, R.id.lv_classify, "field 'lv_classify'", RecyclerView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassifySpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.ll_search = null;
    target.et_search = null;
    target.iv_clear = null;
    target.tv_search = null;
    target.lv_classify = null;
    target.ll_tab = null;
    target.vp_content = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
