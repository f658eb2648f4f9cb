/*
 * Stores NewBooksActivity's title, refresh layout, list and empty view from the given root in its
 * fields and sends back-button taps to onClick. unbind nulls the four fields, removes that
 * listener and throws if bindings were already cleared.
 */
package com.book.weaponRead.book;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewBooksActivity_ViewBinding implements Unbinder {
  private NewBooksActivity target;

  /**
   * The activity has no field for the back button, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View backView;

  public NewBooksActivity_ViewBinding(NewBooksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewBooksActivity_ViewBinding(final NewBooksActivity target, View source) {
    this.target = target;

    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    // Looked up only for its click; the error text names just the method if the id is absent.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewBooksActivity target = this.target;
    // Checked before anything is nulled, so a repeated unbind throws and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
