/*
 * Wires HomeFragment's view fields to the views in its inflated layout and sends clicks from
 * seventeen of those views to HomeFragment.onClick. The constructor looks up each view by id, and
 * the lookup throws if the view is missing or has the wrong type. For each clickable view, the
 * constructor also keeps the View in a private field and attaches a debouncing listener that
 * forwards to the fragment. unbind reverses this in one pass: it clears all 43 fragment fields,
 * then detaches and drops the seventeen listener views. A binding can be unbound only once.
 */
package com.book.weaponRead.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.SelectableRoundedImageView;
import com.book.weaponRead.view.UpRollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private HomeFragment target;

  /**
   * This and the other sixteen View fields below keep a reference to each clickable view,
   * independent of the fragment's fields. unbind can then remove the listeners after the
   * fragment's fields are already null.
   */
  private View searchView;

  private View messageView;

  private View libraryView;

  private View classroomView;

  private View specialView;

  private View galleryView;

  private View squareView;

  private View themeView;

  private View infoView;

  private View toolsView;

  private View infoMoreView;

  private View bookMoreView;

  private View bookView;

  private View videoMoreView;

  private View liveMoreView;

  private View expertMoreView;

  private View newOrgView;

  /**
   * target is final because every anonymous listener below captures it and forwards clicks to it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent,
    // so a layout missing any bound view fails here instead of later.
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    // One local is reused for each clickable view: it is looked up, cast into the fragment field,
    // saved for unbind, and then given a listener.
    View view;
    // The lookup and the cast are separate steps because the uncast View is needed both for the
    // saved reference and for the listener. The quoted description only feeds error messages.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    searchView = view;
    // The debouncing listener ignores a further click that arrives before the main thread
    // re-enables clicks, which guards against double taps opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the clicked view, so onClick must tell the
        // views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner, classification list and notice view get no listener here; any click handling for
    // them lives elsewhere.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.lv_info_classify = Utils.findRequiredViewAsType(source, R.id.lv_info_classify, "field 'lv_info_classify'", RecyclerView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", UpRollView.class);
    // Each tile from rl_library through rl_tools is clickable and is followed by a plain count
    // TextView (tv_*_num) with no listener.
    view = Utils.findRequiredView(source, R.id.rl_library, "field 'rl_library' and method 'onClick'");
    target.rl_library = Utils.castView(view, R.id.rl_library, "field 'rl_library'", RelativeLayout.class);
    libraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_book_num = Utils.findRequiredViewAsType(source, R.id.tv_book_num, "field 'tv_book_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_classroom, "field 'rl_classroom' and method 'onClick'");
    target.rl_classroom = Utils.castView(view, R.id.rl_classroom, "field 'rl_classroom'", RelativeLayout.class);
    classroomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_classroom_num = Utils.findRequiredViewAsType(source, R.id.tv_classroom_num, "field 'tv_classroom_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_special, "field 'rl_special' and method 'onClick'");
    target.rl_special = Utils.castView(view, R.id.rl_special, "field 'rl_special'", RelativeLayout.class);
    specialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_special_num = Utils.findRequiredViewAsType(source, R.id.tv_special_num, "field 'tv_special_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gallery, "field 'rl_gallery' and method 'onClick'");
    target.rl_gallery = Utils.castView(view, R.id.rl_gallery, "field 'rl_gallery'", RelativeLayout.class);
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_gallery_num = Utils.findRequiredViewAsType(source, R.id.tv_gallery_num, "field 'tv_gallery_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_square, "field 'rl_square' and method 'onClick'");
    target.rl_square = Utils.castView(view, R.id.rl_square, "field 'rl_square'", RelativeLayout.class);
    squareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_square_num = Utils.findRequiredViewAsType(source, R.id.tv_square_num, "field 'tv_square_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_theme, "field 'rl_theme' and method 'onClick'");
    target.rl_theme = Utils.castView(view, R.id.rl_theme, "field 'rl_theme'", RelativeLayout.class);
    themeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_theme_num = Utils.findRequiredViewAsType(source, R.id.tv_theme_num, "field 'tv_theme_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rl_info' and method 'onClick'");
    target.rl_info = Utils.castView(view, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_info_num = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'tv_info_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tools, "field 'rl_tools' and method 'onClick'");
    target.rl_tools = Utils.castView(view, R.id.rl_tools, "field 'rl_tools'", RelativeLayout.class);
    toolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tools_num = Utils.findRequiredViewAsType(source, R.id.tv_tools_num, "field 'tv_tools_num'", TextView.class);
    // The "more" links for info, books, video, live and expert sections each sit just before the
    // list they lead from, and only the links take clicks.
    view = Utils.findRequiredView(source, R.id.ll_info_more, "field 'll_info_more' and method 'onClick'");
    target.ll_info_more = Utils.castView(view, R.id.ll_info_more, "field 'll_info_more'", LinearLayout.class);
    infoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_info = Utils.findRequiredViewAsType(source, R.id.lv_info, "field 'lv_info'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_book_more, "field 'll_book_more' and method 'onClick'");
    target.ll_book_more = Utils.castView(view, R.id.ll_book_more, "field 'll_book_more'", LinearLayout.class);
    bookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_book is cast to RelativeLayout despite its prefix; if the layout changes that element's
    // class, castView throws here.
    view = Utils.findRequiredView(source, R.id.ll_book, "field 'll_book' and method 'onClick'");
    target.ll_book = Utils.castView(view, R.id.ll_book, "field 'll_book'", RelativeLayout.class);
    bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_book = Utils.findRequiredViewAsType(source, R.id.lv_book, "field 'lv_book'", RecyclerView.class);
    // The single book card's image, texts, price and btn_read are bound without listeners, so
    // clicks on them are not routed through this binding.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SelectableRoundedImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.btn_read = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'btn_read'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_video_more, "field 'll_video_more' and method 'onClick'");
    target.ll_video_more = Utils.castView(view, R.id.ll_video_more, "field 'll_video_more'", LinearLayout.class);
    videoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_video = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'lv_video'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_more, "field 'll_live_more' and method 'onClick'");
    target.ll_live_more = Utils.castView(view, R.id.ll_live_more, "field 'll_live_more'", LinearLayout.class);
    liveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_live = Utils.findRequiredViewAsType(source, R.id.lv_live, "field 'lv_live'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_expert_more, "field 'll_expert_more' and method 'onClick'");
    target.ll_expert_more = Utils.castView(view, R.id.ll_expert_more, "field 'll_expert_more'", LinearLayout.class);
    expertMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The expert list and the two point lists have no "more" link bound.
    target.lv_expert = Utils.findRequiredViewAsType(source, R.id.lv_expert, "field 'lv_expert'", RecyclerView.class);
    target.lv_point_video = Utils.findRequiredViewAsType(source, R.id.lv_point_video, "field 'lv_point_video'", RecyclerView.class);
    target.lv_point_post = Utils.findRequiredViewAsType(source, R.id.lv_point_post, "field 'lv_point_post'", RecyclerView.class);
    // tv_new_org is the last clickable view, and it is a TextView rather than a layout.
    view = Utils.findRequiredView(source, R.id.tv_new_org, "field 'tv_new_org' and method 'onClick'");
    target.tv_new_org = Utils.castView(view, R.id.tv_new_org, "field 'tv_new_org'", TextView.class);
    newOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The null check runs before anything is cleared, so a repeated call throws instead of failing
    // on the already-nulled listener views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every fragment field lets the old view tree be collected while the fragment itself
    // lives on. Any fragment code that uses these fields after unbind will hit null.
    target.ll_refresh = null;
    target.ll_search = null;
    target.iv_message = null;
    target.banner = null;
    target.lv_info_classify = null;
    target.tv_notice = null;
    target.rl_library = null;
    target.tv_book_num = null;
    target.rl_classroom = null;
    target.tv_classroom_num = null;
    target.rl_special = null;
    target.tv_special_num = null;
    target.rl_gallery = null;
    target.tv_gallery_num = null;
    target.rl_square = null;
    target.tv_square_num = null;
    target.rl_theme = null;
    target.tv_theme_num = null;
    target.rl_info = null;
    target.tv_info_num = null;
    target.rl_tools = null;
    target.tv_tools_num = null;
    target.ll_info_more = null;
    target.lv_info = null;
    target.ll_book_more = null;
    target.ll_book = null;
    target.lv_book = null;
    target.iv_img = null;
    target.tv_type = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.tv_info = null;
    target.tv_price = null;
    target.btn_read = null;
    target.ll_video_more = null;
    target.lv_video = null;
    target.ll_live_more = null;
    target.lv_live = null;
    target.ll_expert_more = null;
    target.lv_expert = null;
    target.lv_point_video = null;
    target.lv_point_post = null;
    target.tv_new_org = null;

    // Listeners are removed through the saved references because the fragment's fields were just
    // nulled. Detaching them stops a click on a lingering view from calling onClick on a fragment
    // whose fields are empty.
    searchView.setOnClickListener(null);
    searchView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    libraryView.setOnClickListener(null);
    libraryView = null;
    classroomView.setOnClickListener(null);
    classroomView = null;
    specialView.setOnClickListener(null);
    specialView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    squareView.setOnClickListener(null);
    squareView = null;
    themeView.setOnClickListener(null);
    themeView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    toolsView.setOnClickListener(null);
    toolsView = null;
    infoMoreView.setOnClickListener(null);
    infoMoreView = null;
    bookMoreView.setOnClickListener(null);
    bookMoreView = null;
    bookView.setOnClickListener(null);
    bookView = null;
    videoMoreView.setOnClickListener(null);
    videoMoreView = null;
    liveMoreView.setOnClickListener(null);
    liveMoreView = null;
    expertMoreView.setOnClickListener(null);
    expertMoreView = null;
    newOrgView.setOnClickListener(null);
    newOrgView = null;
  }
}
