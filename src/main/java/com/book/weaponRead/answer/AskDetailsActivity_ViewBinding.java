/*
 * Binds AskDetailsActivity's view fields to views found by id in a source view, and sends clicks
 * on the back and right buttons to the activity's onClick; unbind undoes all of it. The
 * one-argument constructor uses the window's decor view as the source. A required lookup fails if
 * its view is missing or has the wrong type. unbind can run only once, because it clears the
 * target and throws if called again.
 */
package com.book.weaponRead.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.CircleImageView;
import com.book.weaponRead.view.ExpandTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AskDetailsActivity_ViewBinding implements Unbinder {
  private AskDetailsActivity target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View ivBackView;

  private View btnRightView;

  public AskDetailsActivity_ViewBinding(AskDetailsActivity target) {
    // Binding against the decor view makes every id lookup search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public AskDetailsActivity_ViewBinding(final AskDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching the activity's shared
    // onClick, which chooses what to do by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClick'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are found without click handlers and cast to their declared types.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", ExpandTextView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AskDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind fail at the check above.
    this.target = null;

    target.iv_back = null;
    target.btn_right = null;
    target.tv_top_title = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;

    // The click listeners are removed so the views no longer point back at the activity through
    // them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
