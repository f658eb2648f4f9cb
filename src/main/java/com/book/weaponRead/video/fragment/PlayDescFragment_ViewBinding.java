/*
 * Connects the fragment's view fields to the views of an inflated layout, then clears them again.
 * The constructor looks up each id in source and casts it to the field's type. unbind() nulls the
 * same five fields and may run only once per binding.
 */
package com.book.weaponRead.video.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.CircleImageView;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds PlayDescFragment's fields to views in the layout. Every bound view is required.
 */
public class PlayDescFragment_ViewBinding implements Unbinder {
  private PlayDescFragment target;

  public PlayDescFragment_ViewBinding(PlayDescFragment target, View source) {
    this.target = target;

    // The quoted name is used in the exception thrown when the id is absent or the view is not a
    // WebView.
    target.wb_content = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wb_content'", WebView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.rl_user = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rl_user'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlayDescFragment target = this.target;
    // A second unbind() finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.wb_content = null;
    target.iv_head = null;
    target.tv_user_name = null;
    target.tv_fans = null;
    target.rl_user = null;
  }
}
