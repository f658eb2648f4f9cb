/*
 * Looks up eleven required views of BookDetailsActivity in the given root, including a rounded
 * image, an expandable description and nine text views, and stores them in the activity's fields.
 * The back button is looked up last and only gets a debounced listener that calls onClick. unbind
 * nulls the eleven fields and removes that listener, throwing if it has already run.
 */
package com.book.weaponRead.bookcase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.ExpandTextView;
import com.book.weaponRead.view.SelectableRoundedImageView;

/**
 * Binds BookDetailsActivity's fields and click handlers to views in the layout.
 * Every bound view is required.
 */
public class BookDetailsActivity_ViewBinding implements Unbinder {
  private BookDetailsActivity target;

  /**
   * The back button has no field in the activity, so this reference is what unbind uses to detach
   * its listener.
   */
  private View ivBackView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public BookDetailsActivity_ViewBinding(BookDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookDetailsActivity_ViewBinding(final BookDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws at that lookup, so the fields above it stay
    // set and the ones below stay null.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SelectableRoundedImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_publisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tv_publisher'", TextView.class);
    target.tv_add_time = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tv_add_time'", TextView.class);
    target.tv_isbn = Utils.findRequiredViewAsType(source, R.id.tv_isbn, "field 'tv_isbn'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // tv_desc must be an ExpandTextView in the layout, not a plain TextView, or this lookup
    // throws.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", ExpandTextView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    // Comes after all field lookups, so a missing view above means the back button is never wired.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BookDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_img = null;
    target.tv_title = null;
    target.tv_author = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_publisher = null;
    target.tv_add_time = null;
    target.tv_isbn = null;
    target.tv_price = null;
    target.tv_desc = null;
    target.tv_top_title = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
