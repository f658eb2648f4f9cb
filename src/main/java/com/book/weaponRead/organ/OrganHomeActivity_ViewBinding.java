/*
 * Connects OrganHomeActivity's annotated view fields and its onClick handler to the inflated
 * layout. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the activity; the back, search and more views also get a click listener that
 * forwards to target.onClick. unbind undoes all of this and may run only once.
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

public class OrganHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it and uses the null as its already-unbound marker.
   */
  private OrganHomeActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View ivBackView;

  private View ivRightView;

  private View tvMoreView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public OrganHomeActivity_ViewBinding(OrganHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganHomeActivity_ViewBinding(final OrganHomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails at once with a message naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that comes too soon after another before forwarding to
    // onClick.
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
    OrganHomeActivity target = this.target;
    // A second unbind throws instead of running again.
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
    target.tv_more = null;

    // Listeners are detached so the views stop holding the listener that refers to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
