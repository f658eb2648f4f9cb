/*
 * Wires SurveyDetailsActivity to its layout by finding each required view by id, casting it to the
 * declared type and storing it in the activity's matching field. Six of these views also get a
 * click listener that forwards to the activity's single onClick(View). Those six views are kept in
 * this object's own fields, so that unbind() can later detach their listeners. Construction must
 * happen after the activity's content view exists. unbind() may be called only once: it clears
 * every activity field and then every listener, and a second call throws.
 */
package com.book.weaponRead.community;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.CircleImageView;

public class SurveyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind() sets it to null, which is how a repeated
   * unbind() is detected.
   */
  private SurveyDetailsActivity target;

  /**
   * Each view that receives a click listener is also kept here, because unbind() nulls the
   * activity's fields first and still needs these references to remove the listeners.
   */
  private View ivBackView;

  private View btnRightView;

  private View tvDescView;

  private View tvJoinView;

  private View tvRankView;

  private View btnJoinView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's layout can be
   * found; if setContentView has not run yet, the first required lookup throws.
   */
  public SurveyDetailsActivity_ViewBinding(SurveyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first failure, so the activity is never left
   * half-bound without an exception being raised.
   */
  public SurveyDetailsActivity_ViewBinding(final SurveyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the id is missing from the layout; a layout change therefore fails here at bind time instead
    // of as a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so the field's type and the layout's
    // widget type must agree.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the main thread has run its re-enable
    // step, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick(View), so the activity must tell the sources
        // apart by the id of p0.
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
    // Views without a listener use findRequiredViewAsType, which does the lookup and cast in one
    // step; no local reference is kept because unbind() only has to null the activity field.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tv_desc' and method 'onClick'");
    target.tv_desc = Utils.castView(view, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onClick'");
    target.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tv_rank' and method 'onClick'");
    target.tv_rank = Utils.castView(view, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btn_join' and method 'onClick'");
    target.btn_join = Utils.castView(view, R.id.btn_join, "field 'btn_join'", Button.class);
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the end of the constructor, every view is bound only to a field, with no click
    // handling.
    target.wb_content = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wb_content'", WebView.class);
    target.lv_question = Utils.findRequiredViewAsType(source, R.id.lv_question, "field 'lv_question'", RecyclerView.class);
    target.ll_rank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'll_rank'", LinearLayout.class);
    target.tv_rank_num = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tv_rank_num'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_join_num = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tv_join_num'", TextView.class);
    target.rl_two = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    target.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
    target.tv_two_num = Utils.findRequiredViewAsType(source, R.id.tv_two_num, "field 'tv_two_num'", TextView.class);
    target.tv_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tv_time_2'", TextView.class);
    target.iv_img_2 = Utils.findRequiredViewAsType(source, R.id.iv_img_2, "field 'iv_img_2'", CircleImageView.class);
    target.rl_one = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    target.tv_one_num = Utils.findRequiredViewAsType(source, R.id.tv_one_num, "field 'tv_one_num'", TextView.class);
    target.tv_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
    target.iv_img_1 = Utils.findRequiredViewAsType(source, R.id.iv_img_1, "field 'iv_img_1'", CircleImageView.class);
    target.rl_three = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rl_three'", RelativeLayout.class);
    target.tv_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tv_name_3'", TextView.class);
    target.tv_three_num = Utils.findRequiredViewAsType(source, R.id.tv_three_num, "field 'tv_three_num'", TextView.class);
    target.tv_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tv_time_3'", TextView.class);
    target.iv_img_3 = Utils.findRequiredViewAsType(source, R.id.iv_img_3, "field 'iv_img_3'", CircleImageView.class);
    target.lv_rank = Utils.findRequiredViewAsType(source, R.id.lv_rank, "field 'lv_rank'", RecyclerView.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
    target.ll_my = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'll_my'", LinearLayout.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.tv_result_score = Utils.findRequiredViewAsType(source, R.id.tv_result_score, "field 'tv_result_score'", TextView.class);
    target.tv_wrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tv_wrong'", TextView.class);
    target.tv_result_time = Utils.findRequiredViewAsType(source, R.id.tv_result_time, "field 'tv_result_time'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    // Bound as a plain View with no cast, so the layout may use any widget type for this id.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a second
    // call hits the null check even if this one fails partway through.
    SurveyDetailsActivity target = this.target;
    // Calling unbind() twice is a usage error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the 43 fields set in the constructor, so the activity no longer holds views
    // from its torn-down layout.
    target.iv_back = null;
    target.btn_right = null;
    target.tv_top_title = null;
    target.iv_img = null;
    target.tv_desc = null;
    target.tv_join = null;
    target.tv_rank = null;
    target.btn_join = null;
    target.wb_content = null;
    target.lv_question = null;
    target.ll_rank = null;
    target.tv_rank_num = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_score = null;
    target.tv_time = null;
    target.tv_join_num = null;
    target.rl_two = null;
    target.tv_name_2 = null;
    target.tv_two_num = null;
    target.tv_time_2 = null;
    target.iv_img_2 = null;
    target.rl_one = null;
    target.tv_name_1 = null;
    target.tv_one_num = null;
    target.tv_time_1 = null;
    target.iv_img_1 = null;
    target.rl_three = null;
    target.tv_name_3 = null;
    target.tv_three_num = null;
    target.tv_time_3 = null;
    target.iv_img_3 = null;
    target.lv_rank = null;
    target.sv_content = null;
    target.ll_my = null;
    target.ll_result = null;
    target.tv_result_score = null;
    target.tv_wrong = null;
    target.tv_result_time = null;
    target.tv_num = null;
    target.tv_end_time = null;
    target.lv_content = null;
    target.view_line = null;

    // The listeners are removed through the saved references, because the activity's fields are
    // already null at this point; afterwards the views no longer hold the anonymous listeners,
    // which capture the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
  }
}
