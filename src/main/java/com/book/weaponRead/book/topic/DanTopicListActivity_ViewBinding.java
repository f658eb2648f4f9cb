/*
 * Binds DanTopicListActivity's back button, list, title and description fields from the given
 * root, and makes back-button taps call onBtnClick rather than an onClick method. Each lookup
 * throws if its id is missing or of the wrong class, which leaves the fields set so far in place.
 * unbind nulls the four fields, removes the listener and works only once.
 */
package com.book.weaponRead.book.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds DanTopicListActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class DanTopicListActivity_ViewBinding implements Unbinder {
  private DanTopicListActivity target;

  /**
   * Needed by unbind after target.iv_back has been nulled.
   */
  private View ivBackView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public DanTopicListActivity_ViewBinding(DanTopicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DanTopicListActivity_ViewBinding(final DanTopicListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on; onBtnClick takes no argument.
        target.onBtnClick();
      }
    });
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    // tv_title and tv_desc are plain TextViews bound by id only; nothing here sets their text.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    DanTopicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_back = null;
    target.lv_content = null;
    target.tv_title = null;
    target.tv_desc = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
