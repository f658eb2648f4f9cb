/*
 * Butter Knife binding for AudioFragment: the constructor fills each @BindView field from the
 * inflated view, and unbind nulls them again.
 */
package com.book.weaponRead.audio;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AudioFragment_ViewBinding implements Unbinder {
  private AudioFragment target;

  public AudioFragment_ViewBinding(AudioFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type.
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_tag_1 = Utils.findRequiredViewAsType(source, R.id.lv_tag_1, "field 'lv_tag_1'", RecyclerView.class);
    target.lv_tag_2 = Utils.findRequiredViewAsType(source, R.id.lv_tag_2, "field 'lv_tag_2'", RecyclerView.class);
    target.lv_tag_3 = Utils.findRequiredViewAsType(source, R.id.lv_tag_3, "field 'lv_tag_3'", RecyclerView.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AudioFragment target = this.target;
    // target is cleared just below, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views once the layout is torn down.
    target.ll_refresh = null;
    target.lv_tag_1 = null;
    target.lv_tag_2 = null;
    target.lv_tag_3 = null;
    target.lv_content = null;
    target.view_empty = null;
  }
}
