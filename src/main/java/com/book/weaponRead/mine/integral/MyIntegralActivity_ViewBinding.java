/*
 * Connects MyIntegralActivity's annotated fields and its onClick handler to views in the layout.
 * The one-argument constructor uses the window's decor view as the lookup root. Each view is
 * looked up by id and cast to its field type, failing at once if it is missing or of the wrong
 * type. Four views get debounced listeners that forward the tapped view to onClick. unbind
 * reverses all of this once, and a second call throws.
 */
package com.book.weaponRead.mine.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View ivBackView;

  private View tvRightView;

  private View tvIntegralInfoView;

  private View tvYearView;

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Uses the decor view as the root, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and puts this description in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops further clicks briefly after one is handled, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets onClick's switch on getId choose the branch.
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_integral_info, "field 'tv_integral_info' and method 'onClick'");
    target.tv_integral_info = Utils.castView(view, R.id.tv_integral_info, "field 'tv_integral_info'", TextView.class);
    tvIntegralInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_work = Utils.findRequiredViewAsType(source, R.id.lv_work, "field 'lv_work'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'onClick'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the views can still be nulled below.
    MyIntegralActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.tv_right = null;
    target.tv_integral = null;
    target.tv_integral_info = null;
    target.lv_work = null;
    target.tv_year = null;

    // Detaches listeners so the views no longer reference the activity through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvIntegralInfoView.setOnClickListener(null);
    tvIntegralInfoView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
