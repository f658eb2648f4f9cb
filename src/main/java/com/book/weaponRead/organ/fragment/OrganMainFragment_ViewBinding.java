/*
 * Binds OrganMainFragment's @BindView fields and its tv_more click handler to views found under
 * the given root view. The constructor looks up each id, checks the view's type and assigns the
 * matching fragment field; tv_more also gets a listener that calls the fragment's onClick. unbind
 * reverses this by setting every field to null and removing that listener, and it can be called
 * only once.
 */
package com.book.weaponRead.organ.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class OrganMainFragment_ViewBinding implements Unbinder {
  private OrganMainFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View tvMoreView;

  public OrganMainFragment_ViewBinding(final OrganMainFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of a different type, throws here with the field name in the message.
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
    // tv_more is looked up once as a plain View, so the same object is cast into the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has finished
    // dispatching, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrganMainFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener drops the view's reference back to the fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
