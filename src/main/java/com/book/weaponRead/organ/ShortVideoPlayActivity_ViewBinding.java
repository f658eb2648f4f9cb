/*
 * Binds ShortVideoPlayActivity's video list, back icon and more icon, and routes back-icon taps to
 * the activity's no-argument onClick. Only the back icon gets a listener here; iv_more is stored
 * as a field alone. unbind clears all three fields and the listener, and may run only once.
 */
package com.book.weaponRead.organ;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.videoplay.VideoPlayRecyclerView;

/**
 * Binds ShortVideoPlayActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class ShortVideoPlayActivity_ViewBinding implements Unbinder {
  private ShortVideoPlayActivity target;

  /**
   * Held so unbind can remove the back icon's listener.
   */
  private View ivBackView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public ShortVideoPlayActivity_ViewBinding(ShortVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoPlayActivity_ViewBinding(final ShortVideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // lv_play must be a VideoPlayRecyclerView in the layout, or binding throws.
    target.lv_play = Utils.findRequiredViewAsType(source, R.id.lv_play, "field 'lv_play'", VideoPlayRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since onClick takes no argument.
        target.onClick();
      }
    });
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShortVideoPlayActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.lv_play = null;
    target.iv_back = null;
    target.iv_more = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
