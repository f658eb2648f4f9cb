/*
 * Shows each ActivityBean's certificate image in an item_certificate row. The certificate URL is
 * the only field read.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.ActivityBean;
import com.book.weaponRead.utils.ImageUtil;

public class CertificateAdapter extends BGARecyclerViewAdapter<ActivityBean> {

    public CertificateAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_certificate);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ActivityBean model) {
        // The view found by id is cast to ImageView, so iv_img in the layout has to be an
        // ImageView.
        ImageUtil.loadImage(model.getCertUrl(), (ImageView) helper.getView(R.id.iv_img));
    }
}
