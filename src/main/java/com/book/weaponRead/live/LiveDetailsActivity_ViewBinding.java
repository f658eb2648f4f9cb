/*
 * Binds the detail activity's views by id into its fields and routes clicks on the back and right
 * icons to its onClick through debouncing listeners. The one-argument constructor searches from
 * the window's decor view. unbind clears every bound field and both listeners, and a binding can
 * be cleared only once.
 */
package com.book.weaponRead.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.ExpandTextView;

public class LiveDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as already cleared.
   */
  private LiveDetailsActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View ivBackView;

  private View ivRightView;

  @UiThread
  public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target) {
    // The decor view must already contain the content layout; a missing required id makes the
    // lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method that need the view, and is used in the error
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", ExpandTextView.class);
    target.lv_live = Utils.findRequiredViewAsType(source, R.id.lv_live, "field 'lv_live'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_right = null;
    target.tv_top_title = null;
    target.iv_img = null;
    target.tv_title = null;
    target.tv_num = null;
    target.tv_desc = null;
    target.lv_live = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
