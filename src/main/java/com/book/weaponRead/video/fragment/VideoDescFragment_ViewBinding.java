/*
 * Butterknife view binding for VideoDescFragment. The constructor finds each required view in the
 * inflated layout by id, casts it and writes it into the fragment's package-visible field. If a
 * view is missing or has the wrong type, binding fails. The avatar field is filled from the
 * iv_head_2 id. unbind clears the target reference and every bound field so the fragment no longer
 * holds the views.
 */
package com.book.weaponRead.video.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.CircleImageView;
import com.tencent.smtt.sdk.WebView;

public class VideoDescFragment_ViewBinding implements Unbinder {
  private VideoDescFragment target;

  public VideoDescFragment_ViewBinding(VideoDescFragment target, View source) {
    this.target = target;

    target.ll_author = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'll_author'", LinearLayout.class);
    target.wb_content = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wb_content'", WebView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head_2, "field 'iv_head'", CircleImageView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.ll_expert = Utils.findRequiredViewAsType(source, R.id.ll_expert, "field 'll_expert'", LinearLayout.class);
    target.lv_expert = Utils.findRequiredViewAsType(source, R.id.lv_expert, "field 'lv_expert'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoDescFragment target = this.target;
    // Calling unbind a second time throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_author = null;
    target.wb_content = null;
    target.iv_head = null;
    target.tv_author = null;
    target.ll_expert = null;
    target.lv_expert = null;
  }
}
