/*
 * Binds TalkArticleActivity's annotated view fields to views found in a source view, which
 * defaults to the activity window's decor view. Clicks on iv_back, iv_right, btn_only_master and
 * btn_reply are routed to target.onClick through debouncing listeners. The four clickable views
 * are also kept in fields so unbind can detach their listeners. unbind nulls the target's view
 * fields and these references, and can succeed only once.
 */
package com.book.weaponRead.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TalkArticleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private TalkArticleActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View ivBackView;

  private View ivRightView;

  private View btnOnlyMasterView;

  private View btnReplyView;

  public TalkArticleActivity_ViewBinding(TalkArticleActivity target) {
    // Searches the whole window decor view, so it must run after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public TalkArticleActivity_ViewBinding(final TalkArticleActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, for the error raised when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeated clicks before passing the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling need only a typed lookup and are not retained here.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_only_master, "field 'btn_only_master' and method 'onClick'");
    target.btn_only_master = Utils.castView(view, R.id.btn_only_master, "field 'btn_only_master'", Button.class);
    btnOnlyMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wb_content = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wb_content'", WebView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.tv_wechat_moments = Utils.findRequiredViewAsType(source, R.id.tv_wechat_moments, "field 'tv_wechat_moments'", TextView.class);
    target.tv_qzone = Utils.findRequiredViewAsType(source, R.id.tv_qzone, "field 'tv_qzone'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_comment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lv_comment'", RecyclerView.class);
    target.tv_comm_num = Utils.findRequiredViewAsType(source, R.id.tv_comm_num, "field 'tv_comm_num'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reply, "field 'btn_reply' and method 'onClick'");
    target.btn_reply = Utils.castView(view, R.id.btn_reply, "field 'btn_reply'", Button.class);
    btnReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TalkArticleActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the object no longer refers to the activity once unbinding finishes.
    this.target = null;

    target.iv_back = null;
    target.iv_right = null;
    target.tv_top_title = null;
    target.tv_title = null;
    target.tv_look_num = null;
    target.tv_comment_num = null;
    target.btn_only_master = null;
    target.wb_content = null;
    target.tv_wechat = null;
    target.tv_wechat_moments = null;
    target.tv_qzone = null;
    target.tv_qq = null;
    target.ll_refresh = null;
    target.lv_comment = null;
    target.tv_comm_num = null;
    target.et_content = null;
    target.btn_reply = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views stop
    // referring to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnOnlyMasterView.setOnClickListener(null);
    btnOnlyMasterView = null;
    btnReplyView.setOnClickListener(null);
    btnReplyView = null;
  }
}
