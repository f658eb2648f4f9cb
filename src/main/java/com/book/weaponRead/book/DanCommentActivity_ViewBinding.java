/*
 * Connects a DanCommentActivity to its layout: fifteen views are found by id, cast to their types
 * and written into the activity's fields. The back button, the like area and the reply button also
 * get debounced click listeners that pass the clicked view to onClick(View). unbind() clears those
 * fields and removes the three listeners. It throws if called again.
 */
package com.book.weaponRead.book;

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
import com.book.weaponRead.view.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DanCommentActivity_ViewBinding implements Unbinder {
  private DanCommentActivity target;

  /**
   * The three clickable views are kept so unbind() can detach their listeners; the activity fields
   * pointing at them are nulled separately.
   */
  private View backView;

  private View likeView;

  private View replyView;

  public DanCommentActivity_ViewBinding(DanCommentActivity target) {
    // With no root given, the activity window's decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public DanCommentActivity_ViewBinding(final DanCommentActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps, so the same view is both stored in the field and
    // given a listener. The description string names the field and the method in the message
    // raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // The clicked view is passed on unchanged, so the switch on v.getId() in onClick picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'll_like' and method 'onClick'");
    target.ll_like = Utils.castView(view, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    likeView = view;
    // The like area goes to the same onClick(View) as the back button and is told apart only by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reply, "field 'btn_reply' and method 'onClick'");
    target.btn_reply = Utils.castView(view, R.id.btn_reply, "field 'btn_reply'", Button.class);
    replyView = view;
    // The reply button is the third view sent to onClick(View). Debouncing keeps a double tap from
    // sending the same reply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DanCommentActivity target = this.target;
    // A null target shows the bindings were already cleared, so a repeated unbind() throws instead
    // of touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.iv_head = null;
    target.ll_like = null;
    target.iv_zan = null;
    target.tv_like_num = null;
    target.tv_author = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_tip = null;
    target.lv_content = null;
    target.ll_refresh = null;
    target.et_content = null;
    target.btn_reply = null;
    target.view_empty = null;

    // Removing the listeners stops a later click from calling onClick on an activity whose view
    // fields are now null.
    backView.setOnClickListener(null);
    backView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    replyView.setOnClickListener(null);
    replyView = null;
  }
}
