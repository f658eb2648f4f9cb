/*
 * Connects HehuanActivity's annotated fields and click method to the views of its layout, and
 * later undoes that. The constructor finds each required id in the source view, casts it to the
 * field's type and stores it in the target. iv_back and btn_go each get a debouncing listener that
 * calls target.onClick with the tapped view, so a rapid double tap triggers one call. unbind
 * clears the fields and listeners and may run only once.
 */
package com.book.weaponRead.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.tencent.smtt.sdk.WebView;

public class HehuanActivity_ViewBinding implements Unbinder {
  private HehuanActivity target;

  private View ivBackView;

  private View btnGoView;

  public HehuanActivity_ViewBinding(HehuanActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HehuanActivity_ViewBinding(final HehuanActivity target, View source) {
    this.target = target;

    View view;
    // The message names the field and the method and is used in the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.wb_content = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wb_content'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'onClick'");
    target.btn_go = Utils.castView(view, R.id.btn_go, "field 'btn_go'", Button.class);
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HehuanActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.rl_title = null;
    target.wb_content = null;
    target.btn_go = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
