/*
 * Binds BookDetail2Activity's annotated view fields from a source view. Ten of them (back,
 * catalogue, comment, more comments, more books, save, read, paper book, related book, related
 * audio) get debounced click listeners that call onClick(View) with the tapped view. unbind nulls
 * every bound field and detaches those ten listeners, and it may run only once.
 */
package com.book.weaponRead.book;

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

public class BookDetail2Activity_ViewBinding implements Unbinder {
  private BookDetail2Activity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener after the
   * target's fields are cleared.
   */
  private View ivBackView;

  private View llCatalogueView;

  private View ivCommentView;

  private View tvCommentMoreView;

  private View llBookMoreView;

  private View llSaveView;

  private View btnReadView;

  private View tvPaperBookView;

  private View tvRelatedBookView;

  private View tvRelatedAudioView;

  public BookDetail2Activity_ViewBinding(BookDetail2Activity target) {
    // Takes views from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BookDetail2Activity_ViewBinding(final BookDetail2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so the
    // layout must contain all of these ids.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Passing the clicked view lets a single onClick(View) method in the activity tell the buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields with no listener are looked up and cast in one step.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SelectableRoundedImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_read_num = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tv_read_num'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", ExpandTextView.class);
    // Clickable views are found once as View, cast into the field, stored for unbind, and then
    // given their listener.
    view = Utils.findRequiredView(source, R.id.ll_catalogue, "field 'll_catalogue' and method 'onClick'");
    target.ll_catalogue = Utils.castView(view, R.id.ll_catalogue, "field 'll_catalogue'", LinearLayout.class);
    llCatalogueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'iv_comment' and method 'onClick'");
    target.iv_comment = Utils.castView(view, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three RecyclerView fields (comments, expert, recommend) are bound here but set up by the
    // activity.
    target.lv_comment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lv_comment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tv_comment_more' and method 'onClick'");
    target.tv_comment_more = Utils.castView(view, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
    tvCommentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_expert = Utils.findRequiredViewAsType(source, R.id.lv_expert, "field 'lv_expert'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_book_more, "field 'll_book_more' and method 'onClick'");
    target.ll_book_more = Utils.castView(view, R.id.ll_book_more, "field 'll_book_more'", LinearLayout.class);
    llBookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_recommend = Utils.findRequiredViewAsType(source, R.id.lv_recommend, "field 'lv_recommend'", RecyclerView.class);
    // The save row gets the click, while iv_save and tv_save inside it are bound only as display
    // fields.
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
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btn_read' and method 'onClick'");
    target.btn_read = Utils.castView(view, R.id.btn_read, "field 'btn_read'", Button.class);
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paper_book, "field 'tv_paper_book' and method 'onClick'");
    target.tv_paper_book = Utils.castView(view, R.id.tv_paper_book, "field 'tv_paper_book'", TextView.class);
    tvPaperBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_expert = Utils.findRequiredViewAsType(source, R.id.tv_expert, "field 'tv_expert'", TextView.class);
    // Bound as a plain View with no cast, since the field's type is View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    // The two related-content tabs share the same onClick entry as every other clickable view.
    view = Utils.findRequiredView(source, R.id.tv_related_book, "field 'tv_related_book' and method 'onClick'");
    target.tv_related_book = Utils.castView(view, R.id.tv_related_book, "field 'tv_related_book'", TextView.class);
    tvRelatedBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_related_audio, "field 'tv_related_audio' and method 'onClick'");
    target.tv_related_audio = Utils.castView(view, R.id.tv_related_audio, "field 'tv_related_audio'", TextView.class);
    tvRelatedAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip_about = Utils.findRequiredViewAsType(source, R.id.tv_tip_about, "field 'tv_tip_about'", TextView.class);
    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    // Like view_line, line_view is bound without a type cast.
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
  }

  @Override
  public void unbind() {
    BookDetail2Activity target = this.target;
    // Guards against a second unbind, which throws instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity holds no view references after unbinding.
    target.ll_root = null;
    target.iv_back = null;
    target.iv_img = null;
    target.iv_bg = null;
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
    target.view_line = null;
    target.tv_tip = null;
    target.iv_type = null;
    target.tv_related_book = null;
    target.tv_related_audio = null;
    target.tv_tip_about = null;
    target.ll_about = null;
    target.line_view = null;

    // Each stored clickable view loses its listener and is dropped, so the views no longer
    // reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCatalogueView.setOnClickListener(null);
    llCatalogueView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    tvCommentMoreView.setOnClickListener(null);
    tvCommentMoreView = null;
    llBookMoreView.setOnClickListener(null);
    llBookMoreView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    tvPaperBookView.setOnClickListener(null);
    tvPaperBookView = null;
    tvRelatedBookView.setOnClickListener(null);
    tvRelatedBookView = null;
    tvRelatedAudioView.setOnClickListener(null);
    tvRelatedAudioView = null;
  }
}
