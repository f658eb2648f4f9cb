/*
 * Binds LibraryMainActivity's tab strip and pager fields and sends taps on the back and search
 * icons to its onClick. unbind reverses both and may run only once per binding.
 */
package com.book.weaponRead.book;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class LibraryMainActivity_ViewBinding implements Unbinder {
  private LibraryMainActivity target;

  private View ivBackView;

  private View ivSearchView;

  /**
   * The one-argument form uses the window's decor view as the root to search for views.
   */
  public LibraryMainActivity_ViewBinding(LibraryMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LibraryMainActivity_ViewBinding(final LibraryMainActivity target, View source) {
    this.target = target;

    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    View view;
    // iv_back and iv_search have no fields; their views are kept only so unbind can detach the
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The tapped view is passed through so onClick can switch on its id.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    LibraryMainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tab = null;
    target.vp_content = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
