/*
 * Wires SurveyResultActivity to its layout. It finds the back button, the top title, the count,
 * time, wrong, score and end-time text views, the result list and a divider, and assigns them to
 * the activity's fields. Only the back button gets a click handler, and that handler calls the
 * activity's onClick() with no arguments. unbind nulls all nine fields and drops the listener, and
 * it throws if called a second time.
 */
package com.book.weaponRead.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds SurveyResultActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class SurveyResultActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which makes a repeated unbind fail fast.
   */
  private SurveyResultActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View ivBackView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public SurveyResultActivity_ViewBinding(SurveyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurveyResultActivity_ViewBinding(final SurveyResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name in the message if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no parameter, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_wrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tv_wrong'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // Bound as a RecyclerView; a different view type under this id makes the cast fail with an
    // exception naming the field.
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    // Bound as a plain View, so no type check is done.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    SurveyResultActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_back = null;
    target.tv_top_title = null;
    target.tv_num = null;
    target.tv_time = null;
    target.tv_wrong = null;
    target.tv_score = null;
    target.tv_end_time = null;
    target.lv_content = null;
    target.view_line = null;

    // Detaching the listener keeps the view from holding the activity through the anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
