/*
 * Binds ExhibitPicActivity's banner, its number indicator and the back icon, and routes taps on
 * the back icon to onBtnClick with the tapped view. unbind clears the fields and the listener, and
 * throws if called a second time.
 */
package com.book.weaponRead.organ;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.NumIndicator;
import com.youth.banner.Banner;

/**
 * Binds ExhibitPicActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class ExhibitPicActivity_ViewBinding implements Unbinder {
  private ExhibitPicActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View ivBackView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public ExhibitPicActivity_ViewBinding(ExhibitPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExhibitPicActivity_ViewBinding(final ExhibitPicActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", NumIndicator.class);
    // One required lookup yields both the iv_back field and the view that gets the click handler;
    // castView checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExhibitPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.banner = null;
    target.indicator = null;
    target.iv_back = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
