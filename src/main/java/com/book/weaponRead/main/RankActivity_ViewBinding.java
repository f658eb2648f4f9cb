/*
 * Connects RankActivity's annotated fields to its layout views and sends clicks on iv_back and
 * ll_type to the activity's onClick(View). The constructor looks up and casts the six views and
 * keeps the two clickable ones, so unbind can clear their listeners after nulling the activity
 * fields. unbind may run only once; a second call throws IllegalStateException.
 */
package com.book.weaponRead.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View ivBackView;

  private View llTypeView;

  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and castView throw IllegalStateException when an id is missing from source or
   * has another view type. Each layout id here must therefore exist with the declared class.
   */
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // This listener is debounced: a second tap before the main thread re-enables clicks is
    // dropped, so a double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onClick'");
    target.ll_type = Utils.castView(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.ll_type = null;
    target.tv_type = null;
    target.iv_type = null;
    target.ll_tab = null;
    target.vp_content = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
  }
}
