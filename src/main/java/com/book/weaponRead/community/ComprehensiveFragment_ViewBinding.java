/*
 * Connects ComprehensiveFragment's view fields and its onClick method to the inflated layout, and
 * undoes both in unbind. For each of the six clickable views, the constructor finds the view,
 * casts it into the fragment's field, keeps it in a private field, and sets a listener that
 * forwards the click to target.onClick. The other four views are only looked up and cast. The kept
 * references let unbind detach the listeners after the target's fields are cleared, so a view that
 * outlives the fragment stops calling into it. Lookups throw if an id is missing or has the wrong
 * type.
 */
package com.book.weaponRead.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ComprehensiveFragment_ViewBinding implements Unbinder {
  private ComprehensiveFragment target;

  /**
   * These six fields hold the clickable views so unbind can still reach them after the target's
   * fields are set to null.
   */
  private View questionnaireView;
  private View essayView;
  private View voteView;
  private View studyView;
  private View answerView;
  private View baMoreView;

  /**
   * target is final so the anonymous click listeners can capture it.
   */
  public ComprehensiveFragment_ViewBinding(final ComprehensiveFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_questionnaire, "field 'tv_questionnaire' and method 'onClick'");
    target.tv_questionnaire = Utils.castView(view, R.id.tv_questionnaire, "field 'tv_questionnaire'", ImageView.class);
    questionnaireView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_essay, "field 'tv_essay' and method 'onClick'");
    target.tv_essay = Utils.castView(view, R.id.tv_essay, "field 'tv_essay'", ImageView.class);
    essayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote, "field 'tv_vote' and method 'onClick'");
    target.tv_vote = Utils.castView(view, R.id.tv_vote, "field 'tv_vote'", ImageView.class);
    voteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study, "field 'tv_study' and method 'onClick'");
    target.tv_study = Utils.castView(view, R.id.tv_study, "field 'tv_study'", ImageView.class);
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tv_answer' and method 'onClick'");
    target.tv_answer = Utils.castView(view, R.id.tv_answer, "field 'tv_answer'", ImageView.class);
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout, bar list, post list and empty view have no click handler, so they are
    // only looked up and cast.
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ba_more, "field 'll_ba_more' and method 'onClick'");
    target.ll_ba_more = Utils.castView(view, R.id.ll_ba_more, "field 'll_ba_more'", LinearLayout.class);
    baMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_ba = Utils.findRequiredViewAsType(source, R.id.lv_ba, "field 'lv_ba'", RecyclerView.class);
    target.lv_post = Utils.findRequiredViewAsType(source, R.id.lv_post, "field 'lv_post'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ComprehensiveFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_questionnaire = null;
    target.tv_essay = null;
    target.tv_vote = null;
    target.tv_study = null;
    target.tv_answer = null;
    target.ll_refresh = null;
    target.ll_ba_more = null;
    target.lv_ba = null;
    target.lv_post = null;
    target.view_empty = null;

    // Removing each listener releases the fragment reference that the listener captured.
    questionnaireView.setOnClickListener(null);
    questionnaireView = null;
    essayView.setOnClickListener(null);
    essayView = null;
    voteView.setOnClickListener(null);
    voteView = null;
    studyView.setOnClickListener(null);
    studyView = null;
    answerView.setOnClickListener(null);
    answerView = null;
    baMoreView.setOnClickListener(null);
    baMoreView = null;
  }
}
