/*
 * Looks up each view of the password-change screen by id, stores it in the activity's
 * package-visible fields, and routes clicks on six of them (back, confirm, get-code button and
 * three eye icons) through debounced listeners to the activity's onClick(View). An instance must
 * be built after the layout is inflated. unbind() later nulls every field and detaches the
 * listeners, so the views no longer point back at the activity. Lookups run in a fixed order, and
 * the first id missing from the layout, or the first view of the wrong type, throws during
 * construction.
 */
package com.book.weaponRead.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds ChangePswActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class ChangePswActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here marks the bindings as already released.
   */
  private ChangePswActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view; the other five ...View
   * fields below serve the same purpose for their views.
   */
  private View ivBackView;

  private View btnSureView;

  private View ivEye2View;

  private View ivEye3View;

  private View btnGetView;

  private View ivEyeView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException quoting the field's description if its id is absent
   * under source or the view has another type, so a layout change that drops or retypes one of
   * these ids fails here rather than later with a null field.
   */
  public ChangePswActivity_ViewBinding(final ChangePswActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast, remembered for unbind,
    // then given a listener; the same four steps repeat for btn_sure, iv_eye_2, iv_eye_3, btn_get
    // and iv_eye.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // finished dispatching, so a double tap reaches onClick once; the view is passed on so onClick
    // can tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_old_psw = Utils.findRequiredViewAsType(source, R.id.tv_old_psw, "field 'tv_old_psw'", TextView.class);
    // line_psw, view_code and line_phone are bound as plain View, so any view type in the layout
    // is accepted for them.
    target.line_psw = Utils.findRequiredView(source, R.id.line_psw, "field 'line_psw'");
    target.ll_old = Utils.findRequiredViewAsType(source, R.id.ll_old, "field 'll_old'", LinearLayout.class);
    target.et_old_psw = Utils.findRequiredViewAsType(source, R.id.et_old_psw, "field 'et_old_psw'", EditText.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.view_code = Utils.findRequiredView(source, R.id.view_code, "field 'view_code'");
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.line_phone = Utils.findRequiredView(source, R.id.line_phone, "field 'line_phone'");
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.ll_new_1 = Utils.findRequiredViewAsType(source, R.id.ll_new_1, "field 'll_new_1'", LinearLayout.class);
    target.et_new_psw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'et_new_psw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye_2, "field 'iv_eye_2' and method 'onClick'");
    target.iv_eye_2 = Utils.castView(view, R.id.iv_eye_2, "field 'iv_eye_2'", ImageView.class);
    ivEye2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_new_2 = Utils.findRequiredViewAsType(source, R.id.ll_new_2, "field 'll_new_2'", LinearLayout.class);
    target.et_confirm_psw = Utils.findRequiredViewAsType(source, R.id.et_confirm_psw, "field 'et_confirm_psw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye_3, "field 'iv_eye_3' and method 'onClick'");
    target.iv_eye_3 = Utils.castView(view, R.id.iv_eye_3, "field 'iv_eye_3'", ImageView.class);
    ivEye3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btn_get' and method 'onClick'");
    target.btn_get = Utils.castView(view, R.id.btn_get, "field 'btn_get'", Button.class);
    btnGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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

  @Override
  public void unbind() {
    ChangePswActivity target = this.target;
    // A second unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its window.
    target.iv_back = null;
    target.tv_top_title = null;
    target.btn_sure = null;
    target.tv_old_psw = null;
    target.line_psw = null;
    target.ll_old = null;
    target.et_old_psw = null;
    target.ll_code = null;
    target.view_code = null;
    target.tv_phone = null;
    target.line_phone = null;
    target.et_phone = null;
    target.ll_new_1 = null;
    target.et_new_psw = null;
    target.iv_eye_2 = null;
    target.ll_new_2 = null;
    target.et_confirm_psw = null;
    target.iv_eye_3 = null;
    target.et_code = null;
    target.btn_get = null;
    target.iv_eye = null;

    // Removing the listeners stops a late click from calling onClick on an activity whose fields
    // are now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivEye2View.setOnClickListener(null);
    ivEye2View = null;
    ivEye3View.setOnClickListener(null);
    ivEye3View = null;
    btnGetView.setOnClickListener(null);
    btnGetView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
  }
}
