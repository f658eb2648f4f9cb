/*
 * Binds VoteDetailsActivity's eight view fields to views found under a root view, routes clicks on
 * the back and reply views to the activity's onClick, and undoes both in unbind. Each lookup
 * throws if the id is missing or the view has the wrong type. The two clickable views are also
 * kept here so unbind can remove their listeners after nulling the activity's fields. unbind may
 * run only once.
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

public class VoteDetailsActivity_ViewBinding implements Unbinder {
  private VoteDetailsActivity target;

  private View ivBackView;
  private View btnReplyView;

  public VoteDetailsActivity_ViewBinding(VoteDetailsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VoteDetailsActivity_ViewBinding(final VoteDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    // The WebView is bound as a plain WebView, the same type the activity field is declared with.
    target.wb_content = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wb_content'", WebView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_comment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lv_comment'", RecyclerView.class);
    target.tv_comm_num = Utils.findRequiredViewAsType(source, R.id.tv_comm_num, "field 'tv_comm_num'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reply, "field 'btn_reply' and method 'onClick'");
    target.btn_reply = Utils.castView(view, R.id.btn_reply, "field 'btn_reply'", Button.class);
    btnReplyView = view;
    // Debounced like the back button; the activity's onClick tells the two views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoteDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_top_title = null;
    target.wb_content = null;
    target.ll_refresh = null;
    target.lv_comment = null;
    target.tv_comm_num = null;
    target.et_content = null;
    target.btn_reply = null;

    // Listeners come off the stored views because the activity's fields are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnReplyView.setOnClickListener(null);
    btnReplyView = null;
  }
}
