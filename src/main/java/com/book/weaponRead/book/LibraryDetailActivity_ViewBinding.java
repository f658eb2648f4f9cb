/*
 * Binds the activity's views to its fields and routes clicks to its onClick method. The
 * two-argument constructor looks up each view by id in source, which is the window's decor view
 * when the one-argument form is used. For the seven clickable views it also installs a
 * DebouncingOnClickListener and keeps the view in a field. unbind reverses all of this: it nulls
 * every bound field on the activity and removes each stored listener, and it may run only once per
 * binding.
 */
package com.book.weaponRead.book;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.NoScrollListView;
import com.book.weaponRead.view.SelectableRoundedImageView;

public class LibraryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LibraryDetailActivity target;

  /**
   * This and the following View fields exist only so unbind can detach each click listener. Views
   * without a click handler, such as ll_root, need no such field.
   */
  private View ivBackView;

  private View rlReadView;

  private View btnSaveView;

  private View tvAuthorInfoView;

  private View tvTxtInfoView;

  private View tvVideoInfoView;

  private View tvAudioInfoView;

  public LibraryDetailActivity_ViewBinding(LibraryDetailActivity target) {
    // Looks views up in the window's decor view, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LibraryDetailActivity_ViewBinding(final LibraryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is of another
    // class. The quoted text only names the field in that error.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // Click targets are fetched once as plain views, cast for the field, and then given a
    // listener. The message names both the field and the method, since either needs the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one. A double tap therefore reaches onClick once, and the same holds
    // across all seven views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SelectableRoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_read, "field 'rl_read' and method 'onClick'");
    target.rl_read = Utils.castView(view, R.id.rl_read, "field 'rl_read'", RelativeLayout.class);
    rlReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bar_down = Utils.findRequiredViewAsType(source, R.id.bar_down, "field 'bar_down'", ProgressBar.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.lv_catalogue = Utils.findRequiredViewAsType(source, R.id.lv_catalogue, "field 'lv_catalogue'", NoScrollListView.class);
    target.ll_relevant = Utils.findRequiredViewAsType(source, R.id.ll_relevant, "field 'll_relevant'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_author_info, "field 'tv_author_info' and method 'onClick'");
    target.tv_author_info = Utils.castView(view, R.id.tv_author_info, "field 'tv_author_info'", TextView.class);
    tvAuthorInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txt_info, "field 'tv_txt_info' and method 'onClick'");
    target.tv_txt_info = Utils.castView(view, R.id.tv_txt_info, "field 'tv_txt_info'", TextView.class);
    tvTxtInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_info, "field 'tv_video_info' and method 'onClick'");
    target.tv_video_info = Utils.castView(view, R.id.tv_video_info, "field 'tv_video_info'", TextView.class);
    tvVideoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio_info, "field 'tv_audio_info' and method 'onClick'");
    target.tv_audio_info = Utils.castView(view, R.id.tv_audio_info, "field 'tv_audio_info'", TextView.class);
    tvAudioInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LibraryDetailActivity target = this.target;
    // A binding can be cleared only once; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first so this binding no longer holds the activity.
    this.target = null;

    target.ll_root = null;
    target.iv_back = null;
    target.tv_top_title = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_author = null;
    target.tv_look_num = null;
    target.rl_read = null;
    target.bar_down = null;
    target.tv_read = null;
    target.btn_save = null;
    target.tv_desc = null;
    target.lv_catalogue = null;
    target.ll_relevant = null;
    target.tv_author_info = null;
    target.tv_txt_info = null;
    target.tv_video_info = null;
    target.tv_audio_info = null;

    // Removing each listener drops the anonymous listeners, which capture target, from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlReadView.setOnClickListener(null);
    rlReadView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvAuthorInfoView.setOnClickListener(null);
    tvAuthorInfoView = null;
    tvTxtInfoView.setOnClickListener(null);
    tvTxtInfoView = null;
    tvVideoInfoView.setOnClickListener(null);
    tvVideoInfoView = null;
    tvAudioInfoView.setOnClickListener(null);
    tvAudioInfoView = null;
  }
}
