/*
 * Hooks the settings screen's back arrow, title and seven text rows into SettingActivity, and
 * gives each of the eight clickable views its own debounced listener that forwards the view to
 * onClick(View). Every bound view except tv_top_title is also a click target, so each of those
 * gets a matching ...View field used only by unbind(). Construction must follow layout inflation,
 * and it throws on the first id that is missing or of the wrong type.
 */
package com.book.weaponRead.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds SettingActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and uses that to reject a repeat call.
   */
  private SettingActivity target;

  /**
   * This field and the seven after it mirror the click targets one for one, so unbind() can detach
   * each listener without looking the views up again.
   */
  private View ivBackView;

  private View tvChangeView;

  private View tvNumView;

  private View tvClearView;

  private View tvPrivacyView;

  private View tvUserView;

  private View tvAboutUsView;

  private View tvExitLoginView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable row follows the same sequence: find, cast to TextView, remember for unbind,
   * attach listener. Adding a row means adding its field here, its null in unbind and its listener
   * removal; otherwise the view's listener keeps a reference to the activity.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Every listener passes the clicked view on, so onClick must dispatch by view id; debouncing
    // drops a second tap that arrives before the first has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is the only bound view here without a click handler.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onClick'");
    target.tv_change = Utils.castView(view, R.id.tv_change, "field 'tv_change'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onClick'");
    target.tv_num = Utils.castView(view, R.id.tv_num, "field 'tv_num'", TextView.class);
    tvNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onClick'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tv_privacy' and method 'onClick'");
    target.tv_privacy = Utils.castView(view, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tv_user' and method 'onClick'");
    target.tv_user = Utils.castView(view, R.id.tv_user, "field 'tv_user'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tv_about_us' and method 'onClick'");
    target.tv_about_us = Utils.castView(view, R.id.tv_about_us, "field 'tv_about_us'", TextView.class);
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    SettingActivity target = this.target;
    // Fails before touching anything if unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The nine field clears and the eight listener removals must stay in step with the bindings
    // made in the constructor.
    target.iv_back = null;
    target.tv_top_title = null;
    target.tv_change = null;
    target.tv_num = null;
    target.tv_clear = null;
    target.tv_privacy = null;
    target.tv_user = null;
    target.tv_about_us = null;
    target.tv_exit_login = null;

    // Listener removal runs after the fields are cleared; the ...View references are still set at
    // that point, so no lookup is needed.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvNumView.setOnClickListener(null);
    tvNumView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
  }
}
