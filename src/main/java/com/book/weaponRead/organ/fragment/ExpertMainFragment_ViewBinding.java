/*
 * Connects the views of an ExpertMainFragment layout to the fragment's fields, sends taps on
 * tv_more to the fragment's onClick, and undoes both in unbind. The constructor finds each view by
 * id in the source view and casts it to the field's type. findRequiredViewAsType throws an
 * exception naming the field when a view is missing. unbind may run only once, because a second
 * call finds the target already null and throws.
 */
package com.book.weaponRead.organ.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ExpertMainFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings were already
   * released.
   */
  private ExpertMainFragment target;

  /**
   * Kept apart from the fragment's field so unbind can remove the click listener after that field
   * is nulled.
   */
  private View viewTvMore;

  public ExpertMainFragment_ViewBinding(final ExpertMainFragment target, View source) {
    this.target = target;

    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.lv_hot = Utils.findRequiredViewAsType(source, R.id.lv_hot, "field 'lv_hot'", RecyclerView.class);
    target.lv_new_class = Utils.findRequiredViewAsType(source, R.id.lv_new_class, "field 'lv_new_class'", RecyclerView.class);
    target.hot_view_empty = Utils.findRequiredViewAsType(source, R.id.hot_view_empty, "field 'hot_view_empty'", RelativeLayout.class);
    target.tv_new_class = Utils.findRequiredViewAsType(source, R.id.tv_new_class, "field 'tv_new_class'", TextView.class);
    target.lv_new_article = Utils.findRequiredViewAsType(source, R.id.lv_new_article, "field 'lv_new_article'", RecyclerView.class);
    target.tv_new_article = Utils.findRequiredViewAsType(source, R.id.tv_new_article, "field 'tv_new_article'", TextView.class);
    target.lv_short_video = Utils.findRequiredViewAsType(source, R.id.lv_short_video, "field 'lv_short_video'", RecyclerView.class);
    target.tv_new_short = Utils.findRequiredViewAsType(source, R.id.tv_new_short, "field 'tv_new_short'", TextView.class);
    target.lv_audio = Utils.findRequiredViewAsType(source, R.id.lv_audio, "field 'lv_audio'", RecyclerView.class);
    target.tv_new_audio = Utils.findRequiredViewAsType(source, R.id.tv_new_audio, "field 'tv_new_audio'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // Looked up as a plain View first because one view fills the field and also receives the
    // listener, and the description string names both uses.
    View view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    viewTvMore = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so fast
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExpertMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call throws above.
    this.target = null;

    target.ll_refresh = null;
    target.banner = null;
    target.lv_hot = null;
    target.lv_new_class = null;
    target.hot_view_empty = null;
    target.tv_new_class = null;
    target.lv_new_article = null;
    target.tv_new_article = null;
    target.lv_short_video = null;
    target.tv_new_short = null;
    target.lv_audio = null;
    target.tv_new_audio = null;
    target.tv_tip = null;
    target.tv_more = null;

    // Removing the listener drops the view's reference to the anonymous class and, through it, to
    // the fragment.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}
