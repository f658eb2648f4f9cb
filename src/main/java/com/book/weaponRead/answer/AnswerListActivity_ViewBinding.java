/*
 * Connects AnswerListActivity to its layout. It finds each bound view by id under a root view and
 * stores it in the activity's field. Clicks on the back and ask views are routed to the activity's
 * onClick. unbind later clears those fields and listeners.
 */
package com.book.weaponRead.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class AnswerListActivity_ViewBinding implements Unbinder {
  private AnswerListActivity target;

  private View ivBackView;

  private View tvGoAnswerView;

  public AnswerListActivity_ViewBinding(AnswerListActivity target) {
    // With no root given, the window's decor view is searched, so every id in the activity layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerListActivity_ViewBinding(final AnswerListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent; the text names the field and the method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The view is kept so that unbind can detach its listener.
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_answer, "field 'tv_go_answer' and method 'onClick'");
    target.tv_go_answer = Utils.castView(view, R.id.tv_go_answer, "field 'tv_go_answer'", TextView.class);
    tvGoAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AnswerListActivity target = this.target;
    // The target is nulled first, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_go_answer = null;
    target.ll_tab = null;
    target.vp_content = null;

    // Removing the listeners drops the views' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGoAnswerView.setOnClickListener(null);
    tvGoAnswerView = null;
  }
}
