/*
 * Connects a LoginActivity to its views. Each bound field is looked up by id under a root view and
 * cast to its declared type, and seven of those views get click listeners that forward to
 * LoginActivity.onClick. The binder keeps the activity and the clickable views so that unbind can
 * later null the fields and detach the listeners. After that it cannot be used again.
 */
package com.book.weaponRead.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LoginActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener. Each of the other clickable
   * views has a matching field below.
   */
  private View ivBackView;

  private View tvRightView;

  private View tvForgetView;

  private View btnLoginView;

  private View tvLoginTypeView;

  private View tvGetView;

  private View ivEyeView;

  /**
   * Uses the window's decor view as the root, so every id must exist somewhere in the activity's
   * content.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout. castView throws in the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a repeated click until the first one has been handled, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in a single step.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'onClick'");
    target.tv_forget = Utils.castView(view, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tv_login_type' and method 'onClick'");
    target.tv_login_type = Utils.castView(view, R.id.tv_login_type, "field 'tv_login_type'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tv_get' and method 'onClick'");
    target.tv_get = Utils.castView(view, R.id.tv_get, "field 'tv_get'", TextView.class);
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener. LoginActivity reads check_box directly and sets tv_agree's
    // link handling itself.
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.ll_agree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'll_agree'", LinearLayout.class);
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the activity no longer holds its views, then removes the seven
   * listeners.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_back = null;
    target.tv_top_title = null;
    target.tv_right = null;
    target.et_phone = null;
    target.et_psw = null;
    target.tv_forget = null;
    target.btn_login = null;
    target.tv_login_type = null;
    target.tv_get = null;
    target.tv_tip = null;
    target.ll_agree = null;
    target.check_box = null;
    target.tv_agree = null;
    target.iv_eye = null;

    // Each anonymous listener captures the activity, so detaching it drops that reference along
    // with the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
  }
}
