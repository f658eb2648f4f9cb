/*
 * Connects a NewHomeFragment to the views of its inflated layout and sends clicks on fourteen of
 * them to the fragment's onBtnClick. The constructor looks up every view by id in the source view
 * and writes most of them into the fragment's fields. For each clickable view it also keeps a
 * private reference and attaches a debouncing listener. unbind undoes this once: it nulls the
 * fragment's fields, detaches the listeners and drops every reference, and a second call throws.
 * The constructor must run before the fragment touches any bound field, and those fields read null
 * again after unbind.
 */
package com.book.weaponRead.main.version2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.UpRollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Each instance is tied to one fragment and serves one bind/unbind cycle, because unbind leaves
 * target null and refuses to run again.
 */
public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set in the constructor and cleared first in unbind,
   * which uses null as the already-unbound marker.
   */
  private NewHomeFragment target;

  /**
   * Views that carry a click listener are held here, apart from the fragment's fields. This lets
   * unbind detach each listener after the fragment field is nulled. It also covers the showroom,
   * toolkit and info-more views, which have no fragment field at all.
   */
  private View tvTopicReadView;

  private View tvHotReadView;

  private View tvBookRoomView;

  private View tvLineBookView;

  private View tvLiveMoreView;

  private View tvBookMoreView;

  private View tvAudioMoreView;

  private View tvReaderMoreView;

  private View tvVideoMoreView;

  private View tvActivityView;

  private View tvImportantNewsView;

  private View tvShowroomView;

  private View tvToolkitView;

  private View tvInfoMoreView;

  /**
   * source must be the root of a layout containing every id used below. findRequiredView and
   * castView throw IllegalStateException when an id is missing or the view has another type, and
   * the quoted description goes into that message. Lookups run top to bottom, so the first missing
   * id stops binding and leaves later fields unset.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does lookup and cast in one call, for views that only need a fragment
    // field.
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", UpRollView.class);
    // view is reused for every clickable lookup. Each result is copied into its own private field
    // before the next lookup overwrites it.
    View view;
    // Lookup and cast are split because the same view serves as the fragment field and as the
    // listener holder. The description names both, so a missing id also reports that the click
    // method could not be bound.
    view = Utils.findRequiredView(source, R.id.tv_topic_read, "field 'tv_topic_read' and method 'onBtnClick'");
    target.tv_topic_read = Utils.castView(view, R.id.tv_topic_read, "field 'tv_topic_read'", TextView.class);
    tvTopicReadView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The anonymous
    // class captures target, so the view keeps the fragment reachable until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onBtnClick, so that method has to tell them apart
        // from the clicked view p0 it receives.
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_read, "field 'tv_hot_read' and method 'onBtnClick'");
    target.tv_hot_read = Utils.castView(view, R.id.tv_hot_read, "field 'tv_hot_read'", TextView.class);
    tvHotReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_room, "field 'tv_book_room' and method 'onBtnClick'");
    target.tv_book_room = Utils.castView(view, R.id.tv_book_room, "field 'tv_book_room'", TextView.class);
    tvBookRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_book, "field 'tv_line_book' and method 'onBtnClick'");
    target.tv_line_book = Utils.castView(view, R.id.tv_line_book, "field 'tv_line_book'", TextView.class);
    tvLineBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Views without a click handler, such as this list, go straight into the fragment field and
    // get no private reference here.
    target.lv_last_study = Utils.findRequiredViewAsType(source, R.id.lv_last_study, "field 'lv_last_study'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_more, "field 'tv_live_more' and method 'onBtnClick'");
    target.tv_live_more = Utils.castView(view, R.id.tv_live_more, "field 'tv_live_more'", TextView.class);
    tvLiveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.lv_live = Utils.findRequiredViewAsType(source, R.id.lv_live, "field 'lv_live'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_book_more, "field 'tv_book_more' and method 'onBtnClick'");
    target.tv_book_more = Utils.castView(view, R.id.tv_book_more, "field 'tv_book_more'", TextView.class);
    tvBookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.lv_book = Utils.findRequiredViewAsType(source, R.id.lv_book, "field 'lv_book'", RecyclerView.class);
    target.lv_topic = Utils.findRequiredViewAsType(source, R.id.lv_topic, "field 'lv_topic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_audio_more, "field 'tv_audio_more' and method 'onBtnClick'");
    target.tv_audio_more = Utils.castView(view, R.id.tv_audio_more, "field 'tv_audio_more'", TextView.class);
    tvAudioMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.lv_audio = Utils.findRequiredViewAsType(source, R.id.lv_audio, "field 'lv_audio'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reader_more, "field 'tv_reader_more' and method 'onBtnClick'");
    target.tv_reader_more = Utils.castView(view, R.id.tv_reader_more, "field 'tv_reader_more'", TextView.class);
    tvReaderMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.lv_reader = Utils.findRequiredViewAsType(source, R.id.lv_reader, "field 'lv_reader'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_video_more, "field 'tv_video_more' and method 'onBtnClick'");
    target.tv_video_more = Utils.castView(view, R.id.tv_video_more, "field 'tv_video_more'", TextView.class);
    tvVideoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.lv_video = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'lv_video'", RecyclerView.class);
    target.tv_study_tip = Utils.findRequiredViewAsType(source, R.id.tv_study_tip, "field 'tv_study_tip'", TextView.class);
    // The untyped findRequiredView is used where the fragment field is a plain View, so no cast
    // can fail for these divider-style fields.
    target.line_study = Utils.findRequiredView(source, R.id.line_study, "field 'line_study'");
    target.ll_live = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'll_live'", LinearLayout.class);
    target.line_live = Utils.findRequiredView(source, R.id.line_live, "field 'line_live'");
    target.ll_book = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'll_book'", LinearLayout.class);
    target.line_book = Utils.findRequiredView(source, R.id.line_book, "field 'line_book'");
    target.line_audio = Utils.findRequiredView(source, R.id.line_audio, "field 'line_audio'");
    target.ll_listen_more = Utils.findRequiredViewAsType(source, R.id.ll_listen_more, "field 'll_listen_more'", LinearLayout.class);
    target.ll_reader = Utils.findRequiredViewAsType(source, R.id.ll_reader, "field 'll_reader'", LinearLayout.class);
    target.line_reader = Utils.findRequiredView(source, R.id.line_reader, "field 'line_reader'");
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onBtnClick'");
    target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    tvActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_important_news, "field 'tv_important_news' and method 'onBtnClick'");
    target.tv_important_news = Utils.castView(view, R.id.tv_important_news, "field 'tv_important_news'", TextView.class);
    tvImportantNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.lv_info = Utils.findRequiredViewAsType(source, R.id.lv_info, "field 'lv_info'", RecyclerView.class);
    target.line_info = Utils.findRequiredView(source, R.id.line_info, "field 'line_info'");
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    // This view and the next two only get a click listener. Their description mentions just the
    // method, because the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_showroom, "method 'onBtnClick'");
    tvShowroomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolkit, "method 'onBtnClick'");
    tvToolkitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_more, "method 'onBtnClick'");
    tvInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  /**
   * Call it at most once per binding; it throws IllegalStateException when target is already null.
   */
  @Override
  public void unbind() {
    // target is copied to a local and this.target is cleared before anything else. A repeated call
    // then fails fast at the null check instead of touching fields again.
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer keeps the old view tree reachable through
    // them. Any later access in the fragment sees null until a new binding is made.
    target.ll_refresh = null;
    target.banner = null;
    target.tv_notice = null;
    target.tv_topic_read = null;
    target.tv_hot_read = null;
    target.tv_book_room = null;
    target.tv_line_book = null;
    target.lv_last_study = null;
    target.tv_live_more = null;
    target.lv_live = null;
    target.tv_book_more = null;
    target.lv_book = null;
    target.lv_topic = null;
    target.tv_audio_more = null;
    target.lv_audio = null;
    target.tv_reader_more = null;
    target.lv_reader = null;
    target.tv_video_more = null;
    target.lv_video = null;
    target.tv_study_tip = null;
    target.line_study = null;
    target.ll_live = null;
    target.line_live = null;
    target.ll_book = null;
    target.line_book = null;
    target.line_audio = null;
    target.ll_listen_more = null;
    target.ll_reader = null;
    target.line_reader = null;
    target.ll_video = null;
    target.tv_activity = null;
    target.tv_important_news = null;
    target.lv_info = null;
    target.line_info = null;
    target.ll_info = null;

    // Each listener is removed before its reference is dropped, which breaks the path from the
    // view back to the captured fragment. These fields are never null here, because the
    // constructor either assigns all fourteen or throws before an instance exists.
    tvTopicReadView.setOnClickListener(null);
    tvTopicReadView = null;
    tvHotReadView.setOnClickListener(null);
    tvHotReadView = null;
    tvBookRoomView.setOnClickListener(null);
    tvBookRoomView = null;
    tvLineBookView.setOnClickListener(null);
    tvLineBookView = null;
    tvLiveMoreView.setOnClickListener(null);
    tvLiveMoreView = null;
    tvBookMoreView.setOnClickListener(null);
    tvBookMoreView = null;
    tvAudioMoreView.setOnClickListener(null);
    tvAudioMoreView = null;
    tvReaderMoreView.setOnClickListener(null);
    tvReaderMoreView = null;
    tvVideoMoreView.setOnClickListener(null);
    tvVideoMoreView = null;
    tvActivityView.setOnClickListener(null);
    tvActivityView = null;
    tvImportantNewsView.setOnClickListener(null);
    tvImportantNewsView = null;
    tvShowroomView.setOnClickListener(null);
    tvShowroomView = null;
    tvToolkitView.setOnClickListener(null);
    tvToolkitView = null;
    tvInfoMoreView.setOnClickListener(null);
    tvInfoMoreView = null;
  }
}
