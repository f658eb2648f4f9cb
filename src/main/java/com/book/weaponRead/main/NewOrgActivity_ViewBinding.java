/*
 * Connects NewOrgActivity's annotated fields to views in its inflated layout and sends clicks on
 * fourteen views to the activity's single onClick(View) handler. The constructor looks up each id
 * under a root view and stores a typed reference in the activity's fields. It also keeps its own
 * reference to every clickable view, so unbind can later remove that view's listener. unbind
 * reverses the work once: it nulls the activity fields, detaches all listeners and drops the
 * stored views. The binding has to be built after the activity's layout is in place, and it can be
 * unbound at most once.
 */
package com.book.weaponRead.main;

import android.view.View;
import android.widget.ImageView;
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

public class NewOrgActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind call is
   * detected.
   */
  private NewOrgActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can remove their
   * listeners after it has nulled those fields. The tv_activity view has only its reference in
   * this class.
   */
  private View llSearchView;

  private View ivMessageView;

  private View llInfoMoreView;

  private View llBookMoreView;

  private View llListenMoreView;

  private View llVideoMoreView;

  private View llLiveMoreView;

  private View llExpertMoreView;

  private View tvBackView;

  private View tvThemeNameView;

  private View tvSpecialView;

  private View tvClassroomView;

  private View tvLibraryView;

  private View tvActivityView;

  /**
   * Uses the window's decor view as the search root. Every required id must already be inflated
   * into the activity's window when this runs, or the lookup throws.
   */
  public NewOrgActivity_ViewBinding(NewOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any ancestor of the views. findRequiredView and castView throw
   * IllegalStateException naming the field when an id is absent or the view has another type. A
   * layout change that drops or retypes a view therefore fails here at bind time rather than later
   * as a null.
   */
  public NewOrgActivity_ViewBinding(final NewOrgActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped view long enough to cast it into the
    // activity field and to store it for unbind.
    View view;
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks, so a quick double tap reaches onClick once. Every clickable view forwards
    // to the same handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and the binding does not keep
    // its own reference to them.
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.lv_info_classify = Utils.findRequiredViewAsType(source, R.id.lv_info_classify, "field 'lv_info_classify'", RecyclerView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", UpRollView.class);
    view = Utils.findRequiredView(source, R.id.ll_info_more, "field 'll_info_more' and method 'onClick'");
    target.ll_info_more = Utils.castView(view, R.id.ll_info_more, "field 'll_info_more'", LinearLayout.class);
    llInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_info = Utils.findRequiredViewAsType(source, R.id.lv_info, "field 'lv_info'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_book_more, "field 'll_book_more' and method 'onClick'");
    target.ll_book_more = Utils.castView(view, R.id.ll_book_more, "field 'll_book_more'", LinearLayout.class);
    llBookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_book = Utils.findRequiredViewAsType(source, R.id.lv_book, "field 'lv_book'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_listen_more, "field 'll_listen_more' and method 'onClick'");
    target.ll_listen_more = Utils.castView(view, R.id.ll_listen_more, "field 'll_listen_more'", LinearLayout.class);
    llListenMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_listen = Utils.findRequiredViewAsType(source, R.id.lv_listen, "field 'lv_listen'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_more, "field 'll_video_more' and method 'onClick'");
    target.ll_video_more = Utils.castView(view, R.id.ll_video_more, "field 'll_video_more'", LinearLayout.class);
    llVideoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_video = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'lv_video'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_more, "field 'll_live_more' and method 'onClick'");
    target.ll_live_more = Utils.castView(view, R.id.ll_live_more, "field 'll_live_more'", LinearLayout.class);
    llLiveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_live = Utils.findRequiredViewAsType(source, R.id.lv_live, "field 'lv_live'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_expert_more, "field 'll_expert_more' and method 'onClick'");
    target.ll_expert_more = Utils.castView(view, R.id.ll_expert_more, "field 'll_expert_more'", LinearLayout.class);
    llExpertMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_expert = Utils.findRequiredViewAsType(source, R.id.lv_expert, "field 'lv_expert'", RecyclerView.class);
    target.lv_point_video = Utils.findRequiredViewAsType(source, R.id.lv_point_video, "field 'lv_point_video'", RecyclerView.class);
    target.lv_point_post = Utils.findRequiredViewAsType(source, R.id.lv_point_post, "field 'lv_point_post'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_tools = Utils.findRequiredViewAsType(source, R.id.rl_tools, "field 'rl_tools'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_theme_name, "field 'tv_theme_name' and method 'onClick'");
    target.tv_theme_name = Utils.castView(view, R.id.tv_theme_name, "field 'tv_theme_name'", TextView.class);
    tvThemeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_special, "field 'tv_special' and method 'onClick'");
    target.tv_special = Utils.castView(view, R.id.tv_special, "field 'tv_special'", TextView.class);
    tvSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classroom, "field 'tv_classroom' and method 'onClick'");
    target.tv_classroom = Utils.castView(view, R.id.tv_classroom, "field 'tv_classroom'", TextView.class);
    tvClassroomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_library, "field 'tv_library' and method 'onClick'");
    target.tv_library = Utils.castView(view, R.id.tv_library, "field 'tv_library'", TextView.class);
    tvLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_activity is bound only for its click. No activity field receives it, so unbind clears
    // only its listener and has no field to null.
    view = Utils.findRequiredView(source, R.id.tv_activity, "method 'onClick'");
    tvActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field before anything else, so a second call hits
    // the null check and throws instead of clearing twice.
    NewOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets the views be collected even while the activity object lives
    // on. This list mirrors every field set in the constructor.
    target.ll_refresh = null;
    target.ll_search = null;
    target.iv_message = null;
    target.iv_user = null;
    target.iv_logo = null;
    target.tv_name = null;
    target.banner = null;
    target.lv_info_classify = null;
    target.tv_notice = null;
    target.ll_info_more = null;
    target.lv_info = null;
    target.ll_book_more = null;
    target.lv_book = null;
    target.ll_listen_more = null;
    target.lv_listen = null;
    target.ll_video_more = null;
    target.lv_video = null;
    target.ll_live_more = null;
    target.lv_live = null;
    target.ll_expert_more = null;
    target.lv_expert = null;
    target.lv_point_video = null;
    target.lv_point_post = null;
    target.tv_back = null;
    target.rl_tools = null;
    target.tv_theme_name = null;
    target.tv_special = null;
    target.tv_classroom = null;
    target.tv_library = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity. These fields are non-null here because a constructed binding has set all of
    // them.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    llInfoMoreView.setOnClickListener(null);
    llInfoMoreView = null;
    llBookMoreView.setOnClickListener(null);
    llBookMoreView = null;
    llListenMoreView.setOnClickListener(null);
    llListenMoreView = null;
    llVideoMoreView.setOnClickListener(null);
    llVideoMoreView = null;
    llLiveMoreView.setOnClickListener(null);
    llLiveMoreView = null;
    llExpertMoreView.setOnClickListener(null);
    llExpertMoreView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvThemeNameView.setOnClickListener(null);
    tvThemeNameView = null;
    tvSpecialView.setOnClickListener(null);
    tvSpecialView = null;
    tvClassroomView.setOnClickListener(null);
    tvClassroomView = null;
    tvLibraryView.setOnClickListener(null);
    tvLibraryView = null;
    tvActivityView.setOnClickListener(null);
    tvActivityView = null;
  }
}
