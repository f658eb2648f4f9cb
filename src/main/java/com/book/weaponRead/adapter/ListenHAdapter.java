/*
 * Binds audiobook beans into horizontal rows with cover, audio name and a badge icon chosen by the
 * type given at construction.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.utils.ImageUtil;

public class ListenHAdapter extends BGARecyclerViewAdapter<EbookBean> {

    /**
     * Stays 0 unless the three-argument constructor sets it.
     */
    private int type;

    public ListenHAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic_book_h);
    }

    /**
     * The caller chooses the layout, which must contain iv_img, tv_title and iv_type, since
     * fillData looks them up.
     */
    public ListenHAdapter(RecyclerView recyclerView, int layId) {
        super(recyclerView, layId);
    }

    public ListenHAdapter(RecyclerView recyclerView, int layId, int type) {
        super(recyclerView, layId);
        this.type = type;
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EbookBean model) {
        ImageUtil.loadImage(model.getAudioImg(), helper.getImageView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getAudioName());
        // Type 3 shows the audio-tip icon; 0 from the other constructors, or any other value,
        // shows the audiobook icon.
        if (3 == type) {
            helper.setImageResource(R.id.iv_type, R.mipmap.logo_audio_tip);
        } else {
            helper.setImageResource(R.id.iv_type, R.mipmap.logo_audiobook);
        }
    }
}
