/*
 * Connects MineFragment's fields to views in its layout and routes clicks on nine of them to the
 * fragment's onClick through debouncing listeners. Each clickable view is also kept in a field of
 * its own, so unbind can detach its listener after the fragment's fields are nulled. The image,
 * text, video and live views are bound by type with no listener. A second unbind throws.
 */
package com.book.weaponRead.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These references let unbind remove the listeners even after the matching target fields have
   * been set to null.
   */
  private View rlInfoView;
  private View llFollowView;
  private View llFansView;
  private View llArticleView;
  private View llPostView;
  private View llMessageView;
  private View llHelpView;
  private View llSafeView;
  private View tvExitLoginView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local view is reused for each clickable lookup in turn.
    View view;
    // The lookup and the cast are done separately, so the same view can be stored, typed and given
    // a listener; the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rl_info' and method 'onClick'");
    target.rl_info = Utils.castView(view, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
    rlInfoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound by type and get no listener.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'll_follow' and method 'onClick'");
    target.ll_follow = Utils.castView(view, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'll_fans' and method 'onClick'");
    target.ll_fans = Utils.castView(view, R.id.ll_fans, "field 'll_fans'", LinearLayout.class);
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_article, "field 'll_article' and method 'onClick'");
    target.ll_article = Utils.castView(view, R.id.ll_article, "field 'll_article'", LinearLayout.class);
    llArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_article = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tv_article'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_post, "field 'll_post' and method 'onClick'");
    target.ll_post = Utils.castView(view, R.id.ll_post, "field 'll_post'", LinearLayout.class);
    llPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_video and ll_live get no listener here and are also absent from the @OnClick ids, so
    // tapping them does nothing.
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.ll_live = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'll_live'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'll_message' and method 'onClick'");
    target.ll_message = Utils.castView(view, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'll_help' and method 'onClick'");
    target.ll_help = Utils.castView(view, R.id.ll_help, "field 'll_help'", LinearLayout.class);
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safe, "field 'll_safe' and method 'onClick'");
    target.ll_safe = Utils.castView(view, R.id.ll_safe, "field 'll_safe'", LinearLayout.class);
    llSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on the exit row reach onClick too, which passes through the login gate before the
    // confirm dialog opens.
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tv_exit_login' and method 'onClick'");
    target.tv_exit_login = Utils.castView(view, R.id.tv_exit_login, "field 'tv_exit_login'", TextView.class);
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Nulling target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is torn down.
    target.rl_info = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_info = null;
    target.ll_follow = null;
    target.tv_follow = null;
    target.ll_fans = null;
    target.tv_fans = null;
    target.ll_article = null;
    target.tv_article = null;
    target.ll_post = null;
    target.ll_video = null;
    target.ll_live = null;
    target.ll_message = null;
    target.ll_help = null;
    target.ll_safe = null;
    target.tv_exit_login = null;

    // Each listener is removed so the views no longer keep a reference to the fragment.
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llArticleView.setOnClickListener(null);
    llArticleView = null;
    llPostView.setOnClickListener(null);
    llPostView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llSafeView.setOnClickListener(null);
    llSafeView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
  }
}
