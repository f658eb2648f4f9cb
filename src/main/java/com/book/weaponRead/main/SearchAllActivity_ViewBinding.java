/*
 * Binds the search screen's layout views to the activity's fields and gives five of them click
 * listeners that all call its single onClick method, which tells them apart by view id. The
 * constructor looks every view up by id and fails if one is missing, so the layout must already be
 * set. unbind clears the fields, detaches the listeners and may run only once.
 */
package com.book.weaponRead.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

public class SearchAllActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private SearchAllActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View btnSearchView;

  private View tvMoreBookView;

  private View tvMoreAudioView;

  private View tvMoreVideoView;

  public SearchAllActivity_ViewBinding(SearchAllActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAllActivity_ViewBinding(final SearchAllActivity target, 
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and method, which
    // helps when a layout change removes a view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a second tap that comes before the first is
    // handled, so a double tap does not start a screen or a search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClick'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", NestedScrollView.class);
    target.tv_book = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tv_book'", TextView.class);
    target.lv_book = Utils.findRequiredViewAsType(source, R.id.lv_book, "field 'lv_book'", RecyclerView.class);
    target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
    target.lv_audio = Utils.findRequiredViewAsType(source, R.id.lv_audio, "field 'lv_audio'", RecyclerView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.lv_video = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'lv_video'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_book, "field 'tv_more_book' and method 'onClick'");
    target.tv_more_book = Utils.castView(view, R.id.tv_more_book, "field 'tv_more_book'", TextView.class);
    tvMoreBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_audio, "field 'tv_more_audio' and method 'onClick'");
    target.tv_more_audio = Utils.castView(view, R.id.tv_more_audio, "field 'tv_more_audio'", TextView.class);
    tvMoreAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_video, "field 'tv_more_video' and method 'onClick'");
    target.tv_more_video = Utils.castView(view, R.id.tv_more_video, "field 'tv_more_video'", TextView.class);
    tvMoreVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchAllActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.iv_back = null;
    target.et_search = null;
    target.btn_search = null;
    target.sv_root = null;
    target.tv_book = null;
    target.lv_book = null;
    target.tv_audio = null;
    target.lv_audio = null;
    target.tv_video = null;
    target.lv_video = null;
    target.tv_more_book = null;
    target.tv_more_audio = null;
    target.tv_more_video = null;
    target.view_empty = null;

    // Removing each listener drops the anonymous class's reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    tvMoreBookView.setOnClickListener(null);
    tvMoreBookView = null;
    tvMoreAudioView.setOnClickListener(null);
    tvMoreAudioView = null;
    tvMoreVideoView.setOnClickListener(null);
    tvMoreVideoView = null;
  }
}
