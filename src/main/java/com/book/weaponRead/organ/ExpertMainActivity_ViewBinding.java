/*
 * Binds ExpertMainActivity's annotated view fields and click handlers. The constructor looks up
 * each view by id under the given root view and assigns it to the activity's field. A missing
 * view, or one of the wrong type, throws, and the description string names the field in the error.
 * Clicks on back, search and "more" all go to target.onClick. unbind nulls every bound field,
 * detaches the three listeners, and throws if it is called a second time.
 */
package com.book.weaponRead.organ;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ExpertMainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the same activity's fields can be cleared. Null means the bindings are
   * already cleared.
   */
  private ExpertMainActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View ivBackView;

  private View ivRightView;

  private View tvMoreView;

  public ExpertMainActivity_ViewBinding(ExpertMainActivity target) {
    // Searches the activity's whole decor view, so the layout must already be set, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ExpertMainActivity_ViewBinding(final ExpertMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.lv_hot = Utils.findRequiredViewAsType(source, R.id.lv_hot, "field 'lv_hot'", RecyclerView.class);
    target.lv_new_class = Utils.findRequiredViewAsType(source, R.id.lv_new_class, "field 'lv_new_class'", RecyclerView.class);
    target.hot_view_empty = Utils.findRequiredViewAsType(source, R.id.hot_view_empty, "field 'hot_view_empty'", RelativeLayout.class);
    target.tv_new_class = Utils.findRequiredViewAsType(source, R.id.tv_new_class, "field 'tv_new_class'", TextView.class);
    target.lv_new_article = Utils.findRequiredViewAsType(source, R.id.lv_new_article, "field 'lv_new_article'", RecyclerView.class);
    target.tv_new_article = Utils.findRequiredViewAsType(source, R.id.tv_new_article, "field 'tv_new_article'", TextView.class);
    target.lv_short_video = Utils.findRequiredViewAsType(source, R.id.lv_short_video, "field 'lv_short_video'", RecyclerView.class);
    target.tv_new_short = Utils.findRequiredViewAsType(source, R.id.tv_new_short, "field 'tv_new_short'", TextView.class);
    target.lv_audio = Utils.findRequiredViewAsType(source, R.id.lv_audio, "field 'lv_audio'", RecyclerView.class);
    target.tv_new_audio = Utils.findRequiredViewAsType(source, R.id.tv_new_audio, "field 'tv_new_audio'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpertMainActivity target = this.target;
    // A second unbind throws instead of silently running again on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.iv_right = null;
    target.ll_refresh = null;
    target.banner = null;
    target.lv_hot = null;
    target.lv_new_class = null;
    target.hot_view_empty = null;
    target.tv_new_class = null;
    target.lv_new_article = null;
    target.tv_new_article = null;
    target.lv_short_video = null;
    target.tv_new_short = null;
    target.lv_audio = null;
    target.tv_new_audio = null;
    target.tv_tip = null;
    target.tv_more = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
