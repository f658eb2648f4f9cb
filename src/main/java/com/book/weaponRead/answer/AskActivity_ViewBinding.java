/*
 * Connects AskActivity to its layout. It finds the title bar, the input fields, the spinner and
 * both buttons by id, storing each in the activity's field. Clicks on the back and submit views go
 * to the activity's onClick through debouncing listeners. unbind nulls every field, detaches both
 * listeners and throws if called twice.
 */
package com.book.weaponRead.answer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

public class AskActivity_ViewBinding implements Unbinder {
  private AskActivity target;

  private View ivBackView;

  private View btnAskView;

  public AskActivity_ViewBinding(AskActivity target) {
    // With no root given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AskActivity_ViewBinding(final AskActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched separately from their cast because the view must also get a
    // listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Repeat taps in quick succession are dropped, so the form is not submitted several times from
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so a typed lookup is enough; it throws if the id is
    // missing or the type differs.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.ask_type = Utils.findRequiredViewAsType(source, R.id.ask_type, "field 'ask_type'", Spinner.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ask, "field 'btn_ask' and method 'onClick'");
    target.btn_ask = Utils.castView(view, R.id.btn_ask, "field 'btn_ask'", Button.class);
    btnAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first marks the bindings as cleared for the check above.
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.et_title = null;
    target.ask_type = null;
    target.et_desc = null;
    target.btn_ask = null;

    // Detaching the listeners stops the views from holding a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnAskView.setOnClickListener(null);
    btnAskView = null;
  }
}
