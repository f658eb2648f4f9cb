/*
 * ButterKnife binding for QuestionnaireActivity. The constructor finds each annotated view in the
 * root, casts it to the field's type, and routes clicks on the back arrow and go button to
 * onBtnClick. It passes the clicked view so onBtnClick can switch on its id. unbind nulls the
 * fields, detaches both listeners through the kept references, and throws if called a second time.
 */
package com.book.weaponRead.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
  private QuestionnaireActivity target;

  private View ivBackView;

  private View btnGoView;

  @UiThread
  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
    // Uses the window's decor view as the root, which holds the layout only after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireActivity_ViewBinding(final QuestionnaireActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'onBtnClick'");
    target.btn_go = Utils.castView(view, R.id.btn_go, "field 'btn_go'", Button.class);
    btnGoView = view;
    // A debounced listener drops a tap that comes right after another, so a double tap opens the
    // list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.wb_content = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wb_content'", WebView.class);
  }

  @Override
  public void unbind() {
    QuestionnaireActivity target = this.target;
    // target is nulled before the fields are cleared, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.tv_title = null;
    target.btn_go = null;
    target.wb_content = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
