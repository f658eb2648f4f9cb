/*
 * Wires NewMineFragment's views from an inflated layout into its fields and routes their clicks to
 * its one onClick method. The constructor looks up each id in the source view. It writes 24 of the
 * found views into the fragment. It attaches a debouncing listener to 23 clickable views, and
 * every listener forwards to target.onClick with the clicked view. Those clickable views are also
 * kept in this class's own fields so unbind can take the listeners off again. unbind is valid once
 * and must come after construction: it nulls the fragment's fields, detaches every listener and
 * drops the target, and a second call throws.
 */
package com.book.weaponRead.main.fragment;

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
import com.book.weaponRead.view.CircleImageView;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bound views and all clicks; unbind sets this to null, and that
   * null is how a repeated unbind is detected.
   */
  private NewMineFragment target;

  /**
   * Each of these View fields keeps one clicked view so unbind can remove its listener. For
   * tv_message, tv_save, tv_comment, tv_integral, tv_doctor and tv_walking these are the only
   * references kept, since the fragment gets no field for those views.
   */
  private View rlInfoView;

  private View ivSignView;

  private View llIntegralView;

  private View llSaveView;

  private View llFollowView;

  private View llCommentView;

  private View llBarView;

  private View llPostView;

  private View llMessageView;

  private View llHelpView;

  private View llSettingView;

  private View llContributeView;

  private View llFeedbackView;

  private View llSystemView;

  private View rlIntegralView;

  private View tvExitLoginView;

  private View tvCertificateView;

  private View tvMessageView;

  private View tvSaveView;

  private View tvCommentView;

  private View tvIntegralView;

  private View tvDoctorView;

  private View tvWalkingView;

  /**
   * Clickable views go through the same steps: find by id, cast into the fragment's field,
   * remember here, attach a listener. Plain views are found and type-checked in one call. A
   * missing id or a view of another type throws during construction with the quoted description,
   * so source must be the inflated layout that holds every id below.
   */
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure message says which binding
    // needed this id.
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rl_info' and method 'onClick'");
    target.rl_info = Utils.castView(view, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
    rlInfoView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // double tap is counted once; it then passes the clicked view to onClick. Every clickable view
    // below repeats this pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views only display data and get no listener, so lookup and type check happen in
    // one step.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_my_integral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tv_my_integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'iv_sign' and method 'onClick'");
    target.iv_sign = Utils.castView(view, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'll_integral' and method 'onClick'");
    target.ll_integral = Utils.castView(view, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onClick'");
    target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'll_follow' and method 'onClick'");
    target.ll_follow = Utils.castView(view, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment' and method 'onClick'");
    target.ll_comment = Utils.castView(view, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bar, "field 'll_bar' and method 'onClick'");
    target.ll_bar = Utils.castView(view, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    llBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post, "field 'll_post' and method 'onClick'");
    target.ll_post = Utils.castView(view, R.id.ll_post, "field 'll_post'", LinearLayout.class);
    llPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'onClick'");
    target.ll_setting = Utils.castView(view, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contribute, "field 'll_contribute' and method 'onClick'");
    target.ll_contribute = Utils.castView(view, R.id.ll_contribute, "field 'll_contribute'", LinearLayout.class);
    llContributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback' and method 'onClick'");
    target.ll_feedback = Utils.castView(view, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system, "field 'll_system' and method 'onClick'");
    target.ll_system = Utils.castView(view, R.id.ll_system, "field 'll_system'", LinearLayout.class);
    llSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral, "field 'rl_integral' and method 'onClick'");
    target.rl_integral = Utils.castView(view, R.id.rl_integral, "field 'rl_integral'", RelativeLayout.class);
    rlIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lv_last_study must be a RecyclerView. view_line is taken as a plain View with no cast,
    // because its field accepts any View.
    target.lv_last_study = Utils.findRequiredViewAsType(source, R.id.lv_last_study, "field 'lv_last_study'", RecyclerView.class);
    target.tv_last_tip = Utils.findRequiredViewAsType(source, R.id.tv_last_tip, "field 'tv_last_tip'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tv_exit_login' and method 'onClick'");
    target.tv_exit_login = Utils.castView(view, R.id.tv_exit_login, "field 'tv_exit_login'", TextView.class);
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate, "field 'tv_certificate' and method 'onClick'");
    target.tv_certificate = Utils.castView(view, R.id.tv_certificate, "field 'tv_certificate'", TextView.class);
    tvCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views only get a listener: the description mentions just the method, and
    // nothing is written into the fragment.
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "method 'onClick'");
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor, "method 'onClick'");
    tvDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_walking, "method 'onClick'");
    tvWalkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field first, so a second call throws instead of
   * clearing twice. It then nulls the 24 fragment fields and finally removes each of the 23
   * listeners and drops the held views.
   */
  @Override
  public void unbind() {
    NewMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_info = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_my_integral = null;
    target.iv_sign = null;
    target.ll_integral = null;
    target.ll_save = null;
    target.ll_follow = null;
    target.ll_comment = null;
    target.ll_bar = null;
    target.ll_post = null;
    target.ll_message = null;
    target.ll_help = null;
    target.ll_setting = null;
    target.ll_contribute = null;
    target.ll_feedback = null;
    target.ll_system = null;
    target.rl_integral = null;
    target.lv_last_study = null;
    target.tv_last_tip = null;
    target.view_line = null;
    target.tv_exit_login = null;
    target.tv_certificate = null;

    // Removing the listeners stops a late click from reaching onClick on a fragment whose view
    // fields are already null.
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llBarView.setOnClickListener(null);
    llBarView = null;
    llPostView.setOnClickListener(null);
    llPostView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llContributeView.setOnClickListener(null);
    llContributeView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llSystemView.setOnClickListener(null);
    llSystemView = null;
    rlIntegralView.setOnClickListener(null);
    rlIntegralView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
    tvCertificateView.setOnClickListener(null);
    tvCertificateView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    tvDoctorView.setOnClickListener(null);
    tvDoctorView = null;
    tvWalkingView.setOnClickListener(null);
    tvWalkingView = null;
  }
}
