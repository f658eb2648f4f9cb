/*
 * Binds audiobook beans into vertical item_listen_v rows showing cover, name, description and
 * author, with a fixed audiobook badge on iv_type.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.utils.ImageUtil;

public class ListenVAdapter extends BGARecyclerViewAdapter<EbookBean> {

    private int type;

    public ListenVAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView, R.layout.item_listen_v);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EbookBean model) {
        // Cover and title come from the bean's audio fields, not its e-book ones.
        ImageUtil.loadImage(model.getAudioImg(), helper.getImageView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getAudioName());
        helper.setText(R.id.tv_desc, model.getAudioDesc());

        TextView tv_time = helper.getTextView(R.id.tv_time);
        TextView tv_author = helper.getTextView(R.id.tv_author);
        // The badge is set on every bind, so a recycled row always shows the audiobook icon
        // whatever bean it held.
        tv_author.setText(model.getAuthor());
        ((ImageView)helper.getView(R.id.iv_type)).setImageResource(R.mipmap.logo_audiobook);
    }
}
