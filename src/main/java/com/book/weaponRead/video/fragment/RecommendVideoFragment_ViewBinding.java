/*
 * Connects RecommendVideoFragment's annotated fields and its onClick method to the views of an
 * inflated layout, and undoes that link on unbind. The constructor looks up every view id in
 * source, casts each view to the field's type and assigns it to the target. The featured card and
 * the rank icon also get click listeners that forward to target.onClick. unbind may run only once;
 * afterwards the fragment holds no views and those two views hold no listener back to it.
 */
package com.book.weaponRead.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.SelectableRoundedImageView;
import com.youth.banner.Banner;

public class RecommendVideoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private RecommendVideoFragment target;

  /**
   * Kept so unbind can remove the click listeners attached here, since those listeners hold a
   * reference to the fragment.
   */
  private View rlNewView;
  private View ivRankView;

  public RecommendVideoFragment_ViewBinding(final RecommendVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The string argument only feeds that error message, naming the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_new_class = Utils.findRequiredViewAsType(source, R.id.ll_new_class, "field 'll_new_class'", LinearLayout.class);
    View view;
    // The view is looked up once and used both for the field and for the click listener, so the
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.rl_new, "field 'rl_new' and method 'onClick'");
    target.rl_new = Utils.castView(view, R.id.rl_new, "field 'rl_new'", RelativeLayout.class);
    rlNewView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a post queued
    // by the first one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_new_img = Utils.findRequiredViewAsType(source, R.id.iv_new_img, "field 'iv_new_img'", SelectableRoundedImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.lv_new_class = Utils.findRequiredViewAsType(source, R.id.lv_new_class, "field 'lv_new_class'", RecyclerView.class);
    target.lv_class_rank = Utils.findRequiredViewAsType(source, R.id.lv_class_rank, "field 'lv_class_rank'", RecyclerView.class);
    target.ll_hot_class = Utils.findRequiredViewAsType(source, R.id.ll_hot_class, "field 'll_hot_class'", LinearLayout.class);
    target.lv_hot_class = Utils.findRequiredViewAsType(source, R.id.lv_hot_class, "field 'lv_hot_class'", RecyclerView.class);
    target.ll_like_class = Utils.findRequiredViewAsType(source, R.id.ll_like_class, "field 'll_like_class'", LinearLayout.class);
    target.lv_like_class = Utils.findRequiredViewAsType(source, R.id.lv_like_class, "field 'lv_like_class'", RecyclerView.class);
    target.tv_rank_tip = Utils.findRequiredViewAsType(source, R.id.tv_rank_tip, "field 'tv_rank_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'iv_rank' and method 'onClick'");
    target.iv_rank = Utils.castView(view, R.id.iv_rank, "field 'iv_rank'", ImageView.class);
    ivRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendVideoFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every injected field so the fragment no longer refers to the old view tree.
    target.banner = null;
    target.ll_new_class = null;
    target.rl_new = null;
    target.iv_new_img = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.tv_author = null;
    target.lv_new_class = null;
    target.lv_class_rank = null;
    target.ll_hot_class = null;
    target.lv_hot_class = null;
    target.ll_like_class = null;
    target.lv_like_class = null;
    target.tv_rank_tip = null;
    target.iv_rank = null;

    // The listeners are removed before the saved views are dropped.
    rlNewView.setOnClickListener(null);
    rlNewView = null;
    ivRankView.setOnClickListener(null);
    ivRankView = null;
  }
}
