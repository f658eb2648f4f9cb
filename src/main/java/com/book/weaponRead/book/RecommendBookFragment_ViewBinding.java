/*
 * Connects RecommendBookFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the type of the matching field, and stores it in that field on the
 * fragment. Six of those views also get a click listener that forwards to the fragment's onClick.
 * unbind reverses this: it clears the fragment's fields and removes the listeners, and it may run
 * only once.
 */
package com.book.weaponRead.book;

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
import com.book.weaponRead.view.CircleImageView;
import com.youth.banner.Banner;

public class RecommendBookFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind. Setting it to null marks the bindings as
   * cleared.
   */
  private RecommendBookFragment target;

  /**
   * The six View fields keep the clickable views so that unbind can remove their listeners after
   * the fragment's own fields have been cleared.
   */
  private View llBookView;

  private View tvRankMoreView;

  private View llFollowMoreView;

  private View tvBooksView;

  private View tvVideosView;

  private View llTopicMoreView;

  public RecommendBookFragment_ViewBinding(final RecommendBookFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or the view has a
    // different type, so a layout change that drops or retypes a view fails here rather than
    // later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_book_more = Utils.findRequiredViewAsType(source, R.id.ll_book_more, "field 'll_book_more'", LinearLayout.class);
    // For views that also have a click handler, the view is looked up first, then cast into the
    // field, then given a listener. The description string names both the field and onClick so
    // that a lookup failure reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_book, "field 'll_book' and method 'onClick'");
    target.ll_book = Utils.castView(view, R.id.ll_book, "field 'll_book'", RelativeLayout.class);
    llBookView = view;
    // DebouncingOnClickListener drops rapid repeat taps and sends the rest to target.onClick,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rank_more, "field 'tv_rank_more' and method 'onClick'");
    target.tv_rank_more = Utils.castView(view, R.id.tv_rank_more, "field 'tv_rank_more'", TextView.class);
    tvRankMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_rank_tip = Utils.findRequiredViewAsType(source, R.id.tv_rank_tip, "field 'tv_rank_tip'", TextView.class);
    target.lv_book = Utils.findRequiredViewAsType(source, R.id.lv_book, "field 'lv_book'", RecyclerView.class);
    target.lv_rank = Utils.findRequiredViewAsType(source, R.id.lv_rank, "field 'lv_rank'", RecyclerView.class);
    target.lv_like = Utils.findRequiredViewAsType(source, R.id.lv_like, "field 'lv_like'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow_more, "field 'll_follow_more' and method 'onClick'");
    target.ll_follow_more = Utils.castView(view, R.id.ll_follow_more, "field 'll_follow_more'", LinearLayout.class);
    llFollowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_follow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rl_follow'", RelativeLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_books, "field 'tv_books' and method 'onClick'");
    target.tv_books = Utils.castView(view, R.id.tv_books, "field 'tv_books'", TextView.class);
    tvBooksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_videos, "field 'tv_videos' and method 'onClick'");
    target.tv_videos = Utils.castView(view, R.id.tv_videos, "field 'tv_videos'", TextView.class);
    tvVideosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_books = Utils.findRequiredViewAsType(source, R.id.lv_books, "field 'lv_books'", RecyclerView.class);
    target.lv_videos = Utils.findRequiredViewAsType(source, R.id.lv_videos, "field 'lv_videos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_topic_more, "field 'll_topic_more' and method 'onClick'");
    target.ll_topic_more = Utils.castView(view, R.id.ll_topic_more, "field 'll_topic_more'", LinearLayout.class);
    llTopicMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_topic = Utils.findRequiredViewAsType(source, R.id.lv_topic, "field 'lv_topic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendBookFragment target = this.target;
    // A second call to unbind throws instead of silently running again on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields to null lets the fragment outlive its view hierarchy without holding
    // on to those views.
    target.banner = null;
    target.ll_book_more = null;
    target.ll_book = null;
    target.iv_img = null;
    target.tv_type = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.tv_price = null;
    target.tv_rank_more = null;
    target.tv_rank_tip = null;
    target.lv_book = null;
    target.lv_rank = null;
    target.lv_like = null;
    target.ll_follow_more = null;
    target.rl_follow = null;
    target.iv_head = null;
    target.tv_author = null;
    target.tv_books = null;
    target.tv_videos = null;
    target.lv_books = null;
    target.lv_videos = null;
    target.ll_topic_more = null;
    target.lv_topic = null;

    // Removing each listener breaks the link from the view back to the fragment through
    // target.onClick. Each stored view is then set to null.
    llBookView.setOnClickListener(null);
    llBookView = null;
    tvRankMoreView.setOnClickListener(null);
    tvRankMoreView = null;
    llFollowMoreView.setOnClickListener(null);
    llFollowMoreView = null;
    tvBooksView.setOnClickListener(null);
    tvBooksView = null;
    tvVideosView.setOnClickListener(null);
    tvVideosView = null;
    llTopicMoreView.setOnClickListener(null);
    llTopicMoreView = null;
  }
}
