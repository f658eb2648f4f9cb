/*
 * Connects LectureRoomActivity's annotated fields to the views in its layout and sends clicks on
 * the back, clear and search views to its onClick. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind clears the fields and
 * listeners and may run only once.
 */
package com.book.weaponRead.main.version2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class LectureRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second call be detected.
   */
  private LectureRoomActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View ivBackView;
  private View ivClearView;
  private View tvSearchView;

  public LectureRoomActivity_ViewBinding(LectureRoomActivity target) {
    // Uses the whole window as the search root; each required id must already be inflated there,
    // or the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LectureRoomActivity_ViewBinding(final LectureRoomActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap on back calls onClick once and
    // finishes the activity a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_classify = Utils.findRequiredViewAsType(source, R.id.lv_classify, "field 'lv_classify'", RecyclerView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LectureRoomActivity target = this.target;
    // Throws on a second call instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.ll_search = null;
    target.et_search = null;
    target.iv_clear = null;
    target.tv_search = null;
    target.lv_classify = null;
    target.ll_tab = null;
    target.vp_content = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
