/*
 * Connects EssayDetailsActivity's fields to the views of its inflated layout and sends clicks on
 * seven of those views to the activity's onClick(View). The constructor looks up each view under a
 * root view and assigns it to the matching activity field. For each clickable view it also keeps
 * the view in a private field and installs a debounced listener. unbind reverses both steps: it
 * nulls every bound field and detaches each stored listener, and it can run only once per binding.
 */
package com.book.weaponRead.community;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.NoScrollWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EssayDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private EssayDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view; the six View fields
   * below do the same for their own clickable views.
   */
  private View ivBackView;

  private View btnJoinView;

  private View btnSearchView;

  private View tvNameView;

  private View tvDescView;

  private View tvRankView;

  private View tvJoinView;

  public EssayDetailsActivity_ViewBinding(EssayDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's window is
    // reachable; it should run after the content view is set, or the lookups below find nothing
    // and throw.
    this(target, target.getWindow().getDecorView());
  }

  public EssayDetailsActivity_ViewBinding(final EssayDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent under the root, so a
    // layout edit that removes or renames iv_back fails at binding time rather than later on a
    // click.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // castView checks that the found view is an ImageView; if the layout changes its type, this
    // throws with the field description.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debounced listener drops further clicks until the main thread has re-enabled it, so a
    // quick double tap on back does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here forwards to the same onClick, which has to tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
    // Views without handlers use findRequiredViewAsType, which does the lookup and the type check
    // in one call and fails in the same way.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.tv_join_num = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tv_join_num'", TextView.class);
    target.tv_view_num = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tv_view_num'", TextView.class);
    target.tv_vote_num = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tv_vote_num'", TextView.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    // The content view is bound as NoScrollWebView, so the layout must declare that class and not
    // a plain WebView, or the cast fails.
    target.wb_content = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wb_content'", NoScrollWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btn_join' and method 'onClick'");
    target.btn_join = Utils.castView(view, R.id.btn_join, "field 'btn_join'", Button.class);
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_join and btn_join both trigger onClick, and each passes its own view in.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onClick'");
    target.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tv_rank' and method 'onClick'");
    target.tv_rank = Utils.castView(view, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tv_desc' and method 'onClick'");
    target.tv_desc = Utils.castView(view, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields for the three ranked entries follow in fixed groups of container, image, name and
    // number.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.rl_one = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    target.iv_img_1 = Utils.findRequiredViewAsType(source, R.id.iv_img_1, "field 'iv_img_1'", ImageView.class);
    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    target.tv_one_num = Utils.findRequiredViewAsType(source, R.id.tv_one_num, "field 'tv_one_num'", TextView.class);
    target.rl_two = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    target.iv_img_2 = Utils.findRequiredViewAsType(source, R.id.iv_img_2, "field 'iv_img_2'", ImageView.class);
    target.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
    target.tv_two_num = Utils.findRequiredViewAsType(source, R.id.tv_two_num, "field 'tv_two_num'", TextView.class);
    target.rl_three = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rl_three'", RelativeLayout.class);
    target.iv_img_3 = Utils.findRequiredViewAsType(source, R.id.iv_img_3, "field 'iv_img_3'", ImageView.class);
    target.tv_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tv_name_3'", TextView.class);
    target.tv_three_num = Utils.findRequiredViewAsType(source, R.id.tv_three_num, "field 'tv_three_num'", TextView.class);
    target.lv_rank = Utils.findRequiredViewAsType(source, R.id.lv_rank, "field 'lv_rank'", RecyclerView.class);
    target.ll_rank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'll_rank'", LinearLayout.class);
    target.ll_entry = Utils.findRequiredViewAsType(source, R.id.ll_entry, "field 'll_entry'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The search button is clickable while et_search is only bound, so reading the query is left
    // to onClick.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClick'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_entry = Utils.findRequiredViewAsType(source, R.id.lv_entry, "field 'lv_entry'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    target.ll_my = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'll_my'", LinearLayout.class);
    target.tv_rank_num = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tv_rank_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_vote_all_num = Utils.findRequiredViewAsType(source, R.id.tv_vote_all_num, "field 'tv_vote_all_num'", TextView.class);
    target.tv_join_all_num = Utils.findRequiredViewAsType(source, R.id.tv_join_all_num, "field 'tv_join_all_num'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    EssayDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so no view is used through
    // them after unbind.
    target.iv_back = null;
    target.iv_img = null;
    target.ll_refresh = null;
    target.tv_join_num = null;
    target.tv_view_num = null;
    target.tv_vote_num = null;
    target.ll_desc = null;
    target.wb_content = null;
    target.btn_join = null;
    target.tv_join = null;
    target.tv_rank = null;
    target.tv_desc = null;
    target.tv_top_title = null;
    target.rl_one = null;
    target.iv_img_1 = null;
    target.tv_name_1 = null;
    target.tv_one_num = null;
    target.rl_two = null;
    target.iv_img_2 = null;
    target.tv_name_2 = null;
    target.tv_two_num = null;
    target.rl_three = null;
    target.iv_img_3 = null;
    target.tv_name_3 = null;
    target.tv_three_num = null;
    target.lv_rank = null;
    target.ll_rank = null;
    target.ll_entry = null;
    target.et_search = null;
    target.btn_search = null;
    target.lv_entry = null;
    target.view_empty = null;
    target.ll_my = null;
    target.tv_rank_num = null;
    target.tv_name = null;
    target.tv_score = null;
    target.tv_vote_all_num = null;
    target.tv_join_all_num = null;

    // Each anonymous listener captures target, so the listeners are detached to stop the views
    // from keeping the activity reachable; the view fields are then nulled so the binding holds no
    // views either.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}
