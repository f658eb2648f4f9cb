/*
 * Binds the views of AudioDetail2Activity's layout into the activity's fields and routes clicks on
 * eight of them to the activity's single onClick method. The constructor must run once the layout
 * is inflated, because every lookup is required. unbind undoes the work exactly once: it nulls the
 * activity's view fields, then detaches the eight click listeners through the raw view references
 * kept in this object's fields. A second unbind throws instead of repeating the cleanup.
 */
package com.book.weaponRead.audio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.CircleImageView;
import com.book.weaponRead.view.ExpandTextView;
import com.book.weaponRead.view.SelectableRoundedImageView;

/**
 * Holds the bound activity until unbind. The eight *ClickView fields keep the views that received
 * listeners, so unbind can reach them after the activity's fields are nulled.
 */
public class AudioDetail2Activity_ViewBinding implements Unbinder {
  private AudioDetail2Activity target;

  private View backClickView;

  private View catalogueClickView;

  private View commentClickView;

  private View commentMoreClickView;

  private View bookMoreClickView;

  private View saveClickView;

  private View readClickView;

  private View paperBookClickView;

  public AudioDetail2Activity_ViewBinding(AudioDetail2Activity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id, or a view of a different class, throws at once
   * rather than leaving a null field. The layout must therefore contain all thirty ids bound
   * below.
   */
  public AudioDetail2Activity_ViewBinding(final AudioDetail2Activity target, View source) {
    this.target = target;

    // Reused for each clickable id, because those views need both a typed field on the target and
    // a listener on the raw view.
    View view;
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // Example: iv_back is found as a plain View, cast to ImageView for the field, stored as
    // backClickView, then given a listener that calls target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept separately from target.iv_back because unbind nulls the target field first and still
    // needs this reference to clear the listener.
    backClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before its previous click has been
    // re-enabled, which stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward to the same onClick, so the activity must tell the views
        // apart by the id of p0.
        target.onClick(p0);
      }
    });
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SelectableRoundedImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_read_num = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tv_read_num'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", ExpandTextView.class);
    // Same pattern as iv_back: a typed field for the activity and a kept raw reference for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.ll_catalogue, "field 'll_catalogue' and method 'onClick'");
    target.ll_catalogue = Utils.castView(view, R.id.ll_catalogue, "field 'll_catalogue'", LinearLayout.class);
    catalogueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'iv_comment' and method 'onClick'");
    target.iv_comment = Utils.castView(view, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_comment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lv_comment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tv_comment_more' and method 'onClick'");
    target.tv_comment_more = Utils.castView(view, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
    commentMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_expert = Utils.findRequiredViewAsType(source, R.id.lv_expert, "field 'lv_expert'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_book_more, "field 'll_book_more' and method 'onClick'");
    target.ll_book_more = Utils.castView(view, R.id.ll_book_more, "field 'll_book_more'", LinearLayout.class);
    bookMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_recommend = Utils.findRequiredViewAsType(source, R.id.lv_recommend, "field 'lv_recommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onClick'");
    target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_save = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'iv_save'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    // btn_read must be a Button in the layout; castView rejects any other view class.
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btn_read' and method 'onClick'");
    target.btn_read = Utils.castView(view, R.id.btn_read, "field 'btn_read'", Button.class);
    readClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paper_book, "field 'tv_paper_book' and method 'onClick'");
    target.tv_paper_book = Utils.castView(view, R.id.tv_paper_book, "field 'tv_paper_book'", TextView.class);
    paperBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_expert = Utils.findRequiredViewAsType(source, R.id.tv_expert, "field 'tv_expert'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // Bound as a plain View with no cast, so any view class with this id is accepted. The same
    // applies to line_view below.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_tip_about = Utils.findRequiredViewAsType(source, R.id.tv_tip_about, "field 'tv_tip_about'", TextView.class);
    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
    target.tv_tip_2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tv_tip_2'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied and then cleared before any other work, so a second call sees null and
    // throws instead of clearing twice.
    AudioDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; any later access to
    // them in the activity yields null.
    target.ll_root = null;
    target.iv_back = null;
    target.iv_img = null;
    target.tv_title = null;
    target.tv_read_num = null;
    target.tv_desc = null;
    target.iv_head = null;
    target.tv_author = null;
    target.tv_info = null;
    target.ll_catalogue = null;
    target.tv_num = null;
    target.iv_comment = null;
    target.lv_comment = null;
    target.tv_comment_more = null;
    target.lv_expert = null;
    target.ll_book_more = null;
    target.lv_recommend = null;
    target.ll_save = null;
    target.iv_save = null;
    target.tv_save = null;
    target.btn_read = null;
    target.tv_paper_book = null;
    target.tv_expert = null;
    target.tv_tip = null;
    target.view_line = null;
    target.iv_bg = null;
    target.tv_tip_about = null;
    target.ll_about = null;
    target.line_view = null;
    target.tv_tip_2 = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. The views then no longer keep the activity reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    catalogueClickView.setOnClickListener(null);
    catalogueClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    commentMoreClickView.setOnClickListener(null);
    commentMoreClickView = null;
    bookMoreClickView.setOnClickListener(null);
    bookMoreClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    readClickView.setOnClickListener(null);
    readClickView = null;
    paperBookClickView.setOnClickListener(null);
    paperBookClickView = null;
  }
}
