/*
 * Binds RegisterActivity's views. Each id is looked up under the source view, cast to the field's
 * type and stored in the activity's fields. For the four clickable views (back, get code,
 * agreement and confirm), a debouncing listener is installed that forwards to target.onClick,
 * which dispatches by view id. Those four views are kept here so unbind can detach their
 * listeners. unbind nulls every field and listener and may be called only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and then used as the marker that the bindings are already cleared.
   */
  private RegisterActivity target;

  /**
   * Held only so unbind can remove the click listener; cleared after that.
   */
  private View ivBackView;
  private View btnGetView;
  private View llAgreeView;
  private View btnSureView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which combines lookup and cast in
    // one step.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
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
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.et_confirm_psw = Utils.findRequiredViewAsType(source, R.id.et_confirm_psw, "field 'et_confirm_psw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'll_agree' and method 'onClick'");
    target.ll_agree = Utils.castView(view, R.id.ll_agree, "field 'll_agree'", LinearLayout.class);
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws here rather than touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first, then the listeners on the kept views are removed below.
    target.iv_back = null;
    target.tv_top_title = null;
    target.et_phone = null;
    target.et_code = null;
    target.btn_get = null;
    target.et_psw = null;
    target.et_confirm_psw = null;
    target.ll_agree = null;
    target.check_box = null;
    target.tv_agree = null;
    target.btn_sure = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that refer to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnGetView.setOnClickListener(null);
    btnGetView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
