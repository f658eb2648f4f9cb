/*
 * Binds CertificateFragment's refresh layout, list and empty view fields to views found under a
 * root view, and clears those fields again on unbind. Each lookup uses findRequiredViewAsType,
 * which fails when the id is absent or the view has another type.
 */
package com.book.weaponRead.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CertificateFragment_ViewBinding implements Unbinder {
  private CertificateFragment target;

  public CertificateFragment_ViewBinding(CertificateFragment target, View source) {
    this.target = target;

    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CertificateFragment target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind throws this
    // exception instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_refresh = null;
    target.lv_content = null;
    target.view_empty = null;
  }
}
