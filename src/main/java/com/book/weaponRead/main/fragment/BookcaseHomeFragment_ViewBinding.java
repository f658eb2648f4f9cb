/*
 * Connects fifteen fields of BookcaseHomeFragment to views found by id, and puts debouncing
 * listeners on seven of them, all calling onBtnClick, which tells them apart by view id. The
 * clickable views are also held in their own fields so unbind can detach the listeners. unbind
 * nulls every bound field and throws if it is called a second time.
 */
package com.book.weaponRead.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.youth.banner.Banner;

public class BookcaseHomeFragment_ViewBinding implements Unbinder {
  private BookcaseHomeFragment target;

  /**
   * These seven references exist only so unbind can remove the listeners; they are never read
   * anywhere else.
   */
  private View topicReadClickView;
  private View hotReadClickView;
  private View bookRoomClickView;
  private View bookMoreClickView;
  private View llBookMoreClickView;
  private View llNewBookClickView;
  private View activityClickView;

  /**
   * Every lookup is required, so a layout missing any of these ids throws, and the description
   * string names the missing field and method.
   */
  public BookcaseHomeFragment_ViewBinding(final BookcaseHomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // untyped View is also needed to attach the listener and to store for unbind.
    view = Utils.findRequiredView(source, R.id.tv_topic_read, "field 'tv_topic_read' and method 'onBtnClick'");
    target.tv_topic_read = Utils.castView(view, R.id.tv_topic_read, "field 'tv_topic_read'", TextView.class);
    topicReadClickView = view;
    // The debouncing listener ignores a second tap that arrives too soon after the first, so a
    // quick double tap does not start the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_read, "field 'tv_hot_read' and method 'onBtnClick'");
    target.tv_hot_read = Utils.castView(view, R.id.tv_hot_read, "field 'tv_hot_read'", TextView.class);
    hotReadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_room, "field 'tv_book_room' and method 'onBtnClick'");
    target.tv_book_room = Utils.castView(view, R.id.tv_book_room, "field 'tv_book_room'", TextView.class);
    bookRoomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_more, "field 'tv_book_more' and method 'onBtnClick'");
    target.tv_book_more = Utils.castView(view, R.id.tv_book_more, "field 'tv_book_more'", TextView.class);
    bookMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // lv_book and ll_book get no listener; taps on grid items are handled by the adapter listener
    // set up in initListener.
    target.lv_book = Utils.findRequiredViewAsType(source, R.id.lv_book, "field 'lv_book'", RecyclerView.class);
    target.ll_book = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'll_book'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_book_more, "field 'll_book_more' and method 'onBtnClick'");
    target.ll_book_more = Utils.castView(view, R.id.ll_book_more, "field 'll_book_more'", LinearLayout.class);
    llBookMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_book, "field 'll_new_book' and method 'onBtnClick'");
    target.ll_new_book = Utils.castView(view, R.id.ll_new_book, "field 'll_new_book'", RelativeLayout.class);
    llNewBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The cover, type and title views are plain bindings without click handling.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_new_book = Utils.findRequiredViewAsType(source, R.id.lv_new_book, "field 'lv_new_book'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onBtnClick'");
    target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    activityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // tv_info is bound without a listener, so the "more" text for activities does not respond to
    // taps through this class.
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  public void unbind() {
    BookcaseHomeFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, so fragment code that runs
    // after unbind sees null views.
    target.banner = null;
    target.tv_topic_read = null;
    target.tv_hot_read = null;
    target.tv_book_room = null;
    target.tv_book_more = null;
    target.lv_book = null;
    target.ll_book = null;
    target.ll_book_more = null;
    target.ll_new_book = null;
    target.iv_img = null;
    target.tv_type = null;
    target.tv_title = null;
    target.lv_new_book = null;
    target.tv_activity = null;
    target.tv_info = null;

    // All seven click views were assigned in the constructor, so each is non-null here on the
    // first unbind; listeners are removed before the references are dropped.
    topicReadClickView.setOnClickListener(null);
    topicReadClickView = null;
    hotReadClickView.setOnClickListener(null);
    hotReadClickView = null;
    bookRoomClickView.setOnClickListener(null);
    bookRoomClickView = null;
    bookMoreClickView.setOnClickListener(null);
    bookMoreClickView = null;
    llBookMoreClickView.setOnClickListener(null);
    llBookMoreClickView = null;
    llNewBookClickView.setOnClickListener(null);
    llNewBookClickView = null;
    activityClickView.setOnClickListener(null);
    activityClickView = null;
  }
}
