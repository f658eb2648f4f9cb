/*
 * Binds HelpListActivity's annotated fields to the views of its layout and its no-argument onClick
 * to iv_back, then releases them in unbind. Each required id is looked up in the source view and
 * cast to the field's type, and a missing id fails with the given message. Only iv_back gets a
 * listener, which is debounced and calls target.onClick.
 */
package com.book.weaponRead.mine;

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

public class HelpListActivity_ViewBinding implements Unbinder {
  private HelpListActivity target;

  private View ivBackView;

  public HelpListActivity_ViewBinding(HelpListActivity target) {
    // The decor view is the lookup root, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public HelpListActivity_ViewBinding(final HelpListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HelpListActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;

    // The listener is detached so the view no longer holds the activity through it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
