/*
 * Lists audio catalogue entries, each drawn with one shared cover image, a pause status icon, its
 * name and a duration after a fixed label.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.SourceListBean;
import com.book.weaponRead.utils.ImageUtil;

public class AudioCatalogueAdapter extends BGARecyclerViewAdapter<SourceListBean> {
    /**
     * Cover used for every row. setUrl does not refresh the list, so it must be set before binding
     * or followed by a rebind.
     */
    private String url;
    private int pos;
    public void setUrl(String url) {
        this.url = url;
    }

    public void setPos(int pos) {
        this.pos = pos;
        // Rebinds every row after pos changes.
        notifyDataSetChanged();
    }



    public AudioCatalogueAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_audio_catalogue);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int m, SourceListBean model) {
        ImageUtil.loadImage(url, (ImageView) helper.getView(R.id.iv_img));
        ImageView imageView = helper.getImageView(R.id.iv_status);
        helper.getTextView(R.id.tv_name);

        // Every row gets the same pause icon, whatever its state.
        imageView.setImageResource(R.mipmap.logo_white_pause);

        helper.setText(R.id.tv_time, "时长："+model.getDuration());
        helper.setText(R.id.tv_name, model.getSourceName());
    }
}
