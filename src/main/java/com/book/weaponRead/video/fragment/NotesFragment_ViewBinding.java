/*
 * Butter Knife binding for NotesFragment. It finds five views in the given root, all stored in the
 * fragment's fields, and routes taps on rl_pdf to the no-argument onClick. It has only the
 * two-argument constructor, so the caller supplies the root view. unbind clears the fields and the
 * listener, and may run only once.
 */
package com.book.weaponRead.video.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Binds NotesFragment's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class NotesFragment_ViewBinding implements Unbinder {
  private NotesFragment target;

  /**
   * Kept apart from target.rl_pdf, which unbind nulls before it removes this view's listener.
   */
  private View rlPdfView;

  public NotesFragment_ViewBinding(final NotesFragment target, View source) {
    this.target = target;

    View view;
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    // The whole rl_pdf layout acts as the tap target, not a single child view.
    view = Utils.findRequiredView(source, R.id.rl_pdf, "field 'rl_pdf' and method 'onClick'");
    target.rl_pdf = Utils.castView(view, R.id.rl_pdf, "field 'rl_pdf'", RelativeLayout.class);
    rlPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, since rl_pdf is the only clickable view bound here.
        target.onClick();
      }
    });
    // ll_root must be a RelativeLayout in the layout, or the typed lookup fails.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    NotesFragment target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.view_empty = null;
    target.rl_pdf = null;
    target.ll_root = null;
    target.tv_title = null;
    target.tv_tip = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    rlPdfView.setOnClickListener(null);
    rlPdfView = null;
  }
}
