/*
 * Binds the picture viewer's back and download icons, the zoomable PinchImageView and the root
 * layout to PicShowActivity, forwarding both icon clicks to onClick(View). unbind() clears the
 * four fields and both listeners, and refuses a second call.
 */
package com.book.weaponRead.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.PinchImageView;

/**
 * Binds PicShowActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class PicShowActivity_ViewBinding implements Unbinder {
  private PicShowActivity target;

  private View ivBackView;

  /**
   * Stored so unbind() can detach the download listener.
   */
  private View ivDownloadView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public PicShowActivity_ViewBinding(PicShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PicShowActivity_ViewBinding(final PicShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_pic must be a PinchImageView in the layout; a plain ImageView would fail the type check
    // here.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", PinchImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'iv_download' and method 'onClick'");
    target.iv_download = Utils.castView(view, R.id.iv_download, "field 'iv_download'", ImageView.class);
    ivDownloadView = view;
    // Both icons share the onClick target but get separate listener instances; onClick receives
    // the clicked view, so it can tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a RelativeLayout, so the layout element with this id must be one.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PicShowActivity target = this.target;
    // Throws before any change if already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_back = null;
    target.iv_pic = null;
    target.iv_download = null;
    target.ll_root = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
  }
}
