/*
 * Wires the audio player screen's views into the fields of an AudioPlayActivity and routes their
 * clicks back to it. The constructor looks up twenty views by id, stores each in a field of the
 * target, and attaches a listener to the ten clickable ones. Every listener calls the same
 * target.onClick(View), so the activity must tell the buttons apart by the view it receives.
 * unbind reverses this by clearing the target's fields and detaching the listeners, and it may run
 * only once per binding.
 */
package com.book.weaponRead.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.SelectableRoundedImageView;

public class AudioPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private AudioPlayActivity target;

  /**
   * The clickable views are also kept here, apart from the target's fields, so that unbind can
   * still reach them to remove their listeners after it has nulled the target's fields.
   */
  private View ivBackView;

  private View llSaveView;

  private View llSpeedView;

  private View tvListView;

  private View tvTimingView;

  private View ivLastView;

  private View ivPlayView;

  private View ivNextView;

  private View ivRewindView;

  private View ivForwardView;

  @UiThread
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set before
    // this runs, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioPlayActivity_ViewBinding(final AudioPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field
    // and method in that error; castView then checks that the found view is of the stated class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the first has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only display data, so they are looked up and cast in one step and get no
    // listener.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SelectableRoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onClick'");
    target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_save = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'iv_save'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_speed, "field 'll_speed' and method 'onClick'");
    target.ll_speed = Utils.castView(view, R.id.ll_speed, "field 'll_speed'", LinearLayout.class);
    llSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_speed = Utils.findRequiredViewAsType(source, R.id.iv_speed, "field 'iv_speed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tv_list' and method 'onClick'");
    target.tv_list = Utils.castView(view, R.id.tv_list, "field 'tv_list'", TextView.class);
    tvListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timing, "field 'tv_timing' and method 'onClick'");
    target.tv_timing = Utils.castView(view, R.id.tv_timing, "field 'tv_timing'", TextView.class);
    tvTimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar is bound as a plain field with no listener here, so any drag or progress
    // handling has to be attached by the activity itself.
    target.sb_bar = Utils.findRequiredViewAsType(source, R.id.sb_bar, "field 'sb_bar'", SeekBar.class);
    target.tv_curr_time = Utils.findRequiredViewAsType(source, R.id.tv_curr_time, "field 'tv_curr_time'", TextView.class);
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'iv_last' and method 'onClick'");
    target.iv_last = Utils.castView(view, R.id.iv_last, "field 'iv_last'", ImageView.class);
    ivLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The play view is both a field and a click source, so the activity can change its image from
    // the same reference that reports the tap.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rewind, "field 'iv_rewind' and method 'onClick'");
    target.iv_rewind = Utils.castView(view, R.id.iv_rewind, "field 'iv_rewind'", ImageView.class);
    ivRewindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'iv_forward' and method 'onClick'");
    target.iv_forward = Utils.castView(view, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
    ivForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field is nulled before any other work, so a second call to
    // unbind fails at once with IllegalStateException rather than clearing things twice.
    AudioPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to views of a layout that is going away.
    target.iv_back = null;
    target.iv_bg = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_author = null;
    target.ll_save = null;
    target.iv_save = null;
    target.tv_save = null;
    target.ll_speed = null;
    target.iv_speed = null;
    target.tv_list = null;
    target.tv_timing = null;
    target.sb_bar = null;
    target.tv_curr_time = null;
    target.tv_all_time = null;
    target.iv_last = null;
    target.iv_play = null;
    target.iv_next = null;
    target.iv_rewind = null;
    target.iv_forward = null;

    // Removing each listener drops the anonymous listener, which holds the target, so the views no
    // longer keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    llSpeedView.setOnClickListener(null);
    llSpeedView = null;
    tvListView.setOnClickListener(null);
    tvListView = null;
    tvTimingView.setOnClickListener(null);
    tvTimingView = null;
    ivLastView.setOnClickListener(null);
    ivLastView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivRewindView.setOnClickListener(null);
    ivRewindView = null;
    ivForwardView.setOnClickListener(null);
    ivForwardView = null;
  }
}
