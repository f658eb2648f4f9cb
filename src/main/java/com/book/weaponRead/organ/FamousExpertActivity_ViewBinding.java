/*
 * Binds FamousExpertActivity's view fields to views found by id under a root view, which is the
 * window's decor view unless one is given. Its four clickable views are wired to target.onClick
 * through debouncing listeners. unbind reverses all of this: it nulls the fields, detaches the
 * listeners and drops the target, and a second call throws.
 */
package com.book.weaponRead.organ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FamousExpertActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private FamousExpertActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View ivBackView;

  private View ivRightView;

  private View llVideoMoreView;

  private View llExpertMoreView;

  /**
   * Uses the activity's decor view as the root in which every id is looked up.
   */
  public FamousExpertActivity_ViewBinding(FamousExpertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing from the layout; the text argument names the
   * field and method for that error message.
   */
  public FamousExpertActivity_ViewBinding(final FamousExpertActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all four click listeners route to the
    // same onClick, which tells them apart by view id.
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
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_video_more, "field 'll_video_more' and method 'onClick'");
    target.ll_video_more = Utils.castView(view, R.id.ll_video_more, "field 'll_video_more'", LinearLayout.class);
    llVideoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_video = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'lv_video'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_expert_more, "field 'll_expert_more' and method 'onClick'");
    target.ll_expert_more = Utils.castView(view, R.id.ll_expert_more, "field 'll_expert_more'", LinearLayout.class);
    llExpertMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_expert = Utils.findRequiredViewAsType(source, R.id.lv_expert, "field 'lv_expert'", RecyclerView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
  }

  /**
   * The target is nulled before the fields are cleared, so a second unbind call fails on the null
   * check instead of clearing twice.
   */
  @Override
  public void unbind() {
    FamousExpertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_right = null;
    target.tv_top_title = null;
    target.banner = null;
    target.ll_video_more = null;
    target.lv_video = null;
    target.ll_expert_more = null;
    target.lv_expert = null;
    target.ll_refresh = null;

    // Removing the listeners stops these views from keeping the activity reachable through
    // target.onClick.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llVideoMoreView.setOnClickListener(null);
    llVideoMoreView = null;
    llExpertMoreView.setOnClickListener(null);
    llExpertMoreView = null;
  }
}
