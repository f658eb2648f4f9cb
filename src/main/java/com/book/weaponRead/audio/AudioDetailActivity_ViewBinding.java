/*
 * Binds the views of AudioDetailActivity's layout into the activity's @BindView fields, and routes
 * clicks on back, play and save to its onClick. Each lookup is required, so the layout must
 * contain all ten ids. unbind may run once: it nulls the fields, then detaches the three listeners
 * through the kept raw views.
 */
package com.book.weaponRead.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.SelectableRoundedImageView;

public class AudioDetailActivity_ViewBinding implements Unbinder {
  private AudioDetailActivity target;

  private View backClickView;

  private View playClickView;

  private View saveClickView;

  public AudioDetailActivity_ViewBinding(AudioDetailActivity target) {
    // Searches the whole window from the decor view, so it must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public AudioDetailActivity_ViewBinding(final AudioDetailActivity target, View source) {
    this.target = target;

    View view;
    // The raw view is kept in backClickView because unbind clears target.iv_back before it removes
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which switches on the view id between back,
        // play and save.
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SelectableRoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tv_play' and method 'onClick'");
    target.tv_play = Utils.castView(view, R.id.tv_play, "field 'tv_play'", TextView.class);
    playClickView = view;
    // The debouncing listener ignores a repeated tap before it is re-enabled, so play cannot start
    // twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AudioDetailActivity target = this.target;
    // Clearing this.target first makes a second unbind throw rather than run the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_author = null;
    target.tv_num = null;
    target.tv_play = null;
    target.tv_save = null;
    target.tv_desc = null;
    target.lv_content = null;

    // Detaching the listeners removes the views' references to the listener objects, which capture
    // the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
