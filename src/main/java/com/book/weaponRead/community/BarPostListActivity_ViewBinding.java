/*
 * Connects BarPostListActivity's view fields to the views with matching ids, and routes clicks on
 * the back, search, follow and post views to its onClick. Each clickable view is looked up once,
 * cast into the activity's field, kept in a field here and given a debouncing listener. Views
 * without a handler are only looked up and cast. unbind clears the activity's fields, then uses
 * the kept references to detach the listeners.
 */
package com.book.weaponRead.community;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class BarPostListActivity_ViewBinding implements Unbinder {
  private BarPostListActivity target;

  /**
   * Kept only so unbind can remove the listener set on it, since the activity's own field is
   * nulled first.
   */
  private View ivBackClickView;

  private View tvSearchClickView;

  private View btnFollowClickView;

  private View ivPostClickView;

  /**
   * Uses the window's decor view as the search root, so every id must be present in the activity's
   * content.
   */
  public BarPostListActivity_ViewBinding(BarPostListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BarPostListActivity_ViewBinding(final BarPostListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView checks that
    // the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClickView = view;
    // The listener holds the final target and forwards to its onClick; the debouncing base drops a
    // click that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btn_follow' and method 'onClick'");
    target.btn_follow = Utils.castView(view, R.id.btn_follow, "field 'btn_follow'", Button.class);
    btnFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_post, "field 'iv_post' and method 'onClick'");
    target.iv_post = Utils.castView(view, R.id.iv_post, "field 'iv_post'", ImageView.class);
    ivPostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BarPostListActivity target = this.target;
    // Nulling target before clearing the fields makes any second call to unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_search = null;
    target.tv_title = null;
    target.iv_img = null;
    target.btn_follow = null;
    target.tv_name = null;
    target.tv_follow = null;
    target.ll_tab = null;
    target.vp_content = null;
    target.iv_post = null;

    // Removing the listeners stops these views from referencing the activity; the stored views are
    // then dropped.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    btnFollowClickView.setOnClickListener(null);
    btnFollowClickView = null;
    ivPostClickView.setOnClickListener(null);
    ivPostClickView = null;
  }
}
