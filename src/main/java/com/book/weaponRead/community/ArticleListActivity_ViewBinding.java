/*
 * Binds ArticleListActivity's views from a root view, which defaults to the window's decor view.
 * It routes clicks on the back and right icons to the activity's onClick through debouncing
 * listeners. It keeps both clickable views so that unbind can detach their listeners as well as
 * clear the activity's fields.
 */
package com.book.weaponRead.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  private View ivBackView;

  private View ivRightView;

  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    // Uses the whole window as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ArticleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.iv_back = null;
    target.iv_right = null;
    target.tv_top_title = null;
    target.ll_tab = null;
    target.vp_content = null;

    // Removing the listeners means the views no longer reference the activity through the
    // anonymous click handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
