/*
 * ButterKnife binding for LiveActivity. Each annotated field is found in the root view and cast to
 * its declared type. The back arrow, both tab labels and the go button all forward clicks to the
 * single OnClick(View) handler, which switches on the view id. unbind clears every field and
 * detaches the four listeners, using view references kept apart because the target's fields are
 * nulled first.
 */
package com.book.weaponRead.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View ivBackView;

  private View tvCurrLiveView;

  private View tvHistoryLiveView;

  private View tvGoView;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the exception message when
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so OnClick can tell the four buttons apart by id.
        target.OnClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_curr_live, "field 'tv_curr_live' and method 'OnClick'");
    target.tv_curr_live = Utils.castView(view, R.id.tv_curr_live, "field 'tv_curr_live'", TextView.class);
    tvCurrLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_live, "field 'tv_history_live' and method 'OnClick'");
    target.tv_history_live = Utils.castView(view, R.id.tv_history_live, "field 'tv_history_live'", TextView.class);
    tvHistoryLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_curr = Utils.findRequiredViewAsType(source, R.id.ll_curr, "field 'll_curr'", LinearLayout.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'OnClick'");
    target.tv_go = Utils.castView(view, R.id.tv_go, "field 'tv_go'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.lv_live = Utils.findRequiredViewAsType(source, R.id.lv_live, "field 'lv_live'", RecyclerView.class);
    // The field name differs from the view id: R.id.refreshLayout is bound to ll_refresh.
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'll_refresh'", SmartRefreshLayout.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.iv_img = null;
    target.tv_curr_live = null;
    target.tv_history_live = null;
    target.ll_curr = null;
    target.web_view = null;
    target.tv_go = null;
    target.lv_live = null;
    target.ll_refresh = null;
    target.view_empty = null;

    // Listeners are detached through the kept references, since the target's fields were set to
    // null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCurrLiveView.setOnClickListener(null);
    tvCurrLiveView = null;
    tvHistoryLiveView.setOnClickListener(null);
    tvHistoryLiveView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
