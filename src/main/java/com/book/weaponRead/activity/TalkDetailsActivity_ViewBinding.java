/*
 * Binds TalkDetailsActivity's image, description, content list, back icon, empty-state layout and
 * refresh layout from a root view, and each one is required. Only the back icon gets a listener,
 * and it is kept in ivBackView so unbind() can detach it after nulling the six fields.
 */
package com.book.weaponRead.activity;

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
 * Binds TalkDetailsActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class TalkDetailsActivity_ViewBinding implements Unbinder {
  private TalkDetailsActivity target;

  private View ivBackView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public TalkDetailsActivity_ViewBinding(TalkDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the click listener below captures it.
   */
  public TalkDetailsActivity_ViewBinding(final TalkDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick() takes no arguments, so the tapped view is not passed on; rapid
        // repeat taps are debounced before they get here.
        target.onClick();
      }
    });
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    // ll_refresh is typed as SmartRefreshLayout, so the view with that id must be of that class
    // for the cast to pass.
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TalkDetailsActivity target = this.target;
    // Bindings can be cleared only once; the null check makes a second call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_img = null;
    target.tv_desc = null;
    target.lv_content = null;
    target.iv_back = null;
    target.view_empty = null;
    target.ll_refresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
