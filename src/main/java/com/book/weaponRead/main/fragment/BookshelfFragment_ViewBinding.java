/*
 * Binds BookshelfFragment's tab bar, view pager, title and play button from a view the caller
 * passes in. Clicks on the play button go to the fragment's onClick(View). unbind clears the four
 * fields and that listener, and it throws if the binding was already cleared.
 */
package com.book.weaponRead.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds BookshelfFragment's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class BookshelfFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null once unbind has run.
   */
  private BookshelfFragment target;

  /**
   * Kept only so unbind can remove the play button's listener.
   */
  private View ivPlayView;

  /**
   * Only this constructor exists, as a fragment has no window of its own to search; source is the
   * view to search for the ids.
   */
  public BookshelfFragment_ViewBinding(final BookshelfFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a Material TabLayout; any other view type under this id fails the cast with the
    // field name in the message.
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Throws if the view lacks iv_play.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookshelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ll_tab = null;
    target.vp_content = null;
    target.tv_title = null;
    target.iv_play = null;

    // Removing the listener drops the view's reference to the fragment.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
