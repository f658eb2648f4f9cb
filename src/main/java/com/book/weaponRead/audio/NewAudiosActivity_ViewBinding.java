/*
 * Binds NewAudiosActivity's seven layout views to its fields and sends taps on the back view to
 * its no-argument onClick. unbind clears the fields and the listener, and it throws
 * IllegalStateException if it runs a second time.
 */
package com.book.weaponRead.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewAudiosActivity_ViewBinding implements Unbinder {
  private NewAudiosActivity target;

  private View ivBackView;

  @UiThread
  public NewAudiosActivity_ViewBinding(NewAudiosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAudiosActivity_ViewBinding(final NewAudiosActivity target, View source) {
    this.target = target;

    View view;
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // The back view is both a field and a click source, so it is kept in ivBackView as well, for
    // unbind to detach the listener after the field has been nulled.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument; the back view is the only view given a listener
        // here.
        target.onClick();
      }
    });
    // The remaining views are looked up and cast in one step; a missing id or a view of the wrong
    // class throws with the quoted field name.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target and nulling the field before clearing anything makes a repeated unbind
    // fail at once.
    NewAudiosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.iv_back = null;
    target.tv_top_title = null;
    target.iv_right = null;
    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
