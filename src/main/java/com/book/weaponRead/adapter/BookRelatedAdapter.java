/*
 * Binds CompanyBean items for related audio and video content. The constructor's type string picks
 * the row layout, while each item's own type decides how the row is filled. Audiobook and audio
 * items get a description and a type icon; any other item gets a play count instead.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.utils.ImageUtil;

/**
 * 相关知识（音频、视频）
 */
public class BookRelatedAdapter extends BGARecyclerViewAdapter<CompanyBean> {

    private String type;

    public BookRelatedAdapter(RecyclerView recyclerView, String type) {
        // Only the exact string "abook,audio" selects item_listen_v. Any other value, null
        // included, selects item_video.
        super(recyclerView, ("abook,audio".equals(type)) ? R.layout.item_listen_v : R.layout.item_video);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CompanyBean model) {
        ImageUtil.loadImage(model.getImg(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getName());
        helper.setText(R.id.tv_author, model.getAuthor());

        // The branch is chosen per item from its own type, independent of the layout picked in the
        // constructor.
        if (ParamContent.ABOOK.equals(model.getType())) {
            ImageUtil.loadImage(model.getImg(), helper.getImageView(R.id.iv_img));
            helper.setText(R.id.tv_desc, model.getInfo());
            //类型
            helper.setImageResource(R.id.iv_type, R.mipmap.logo_audiobook);
        } else if (ParamContent.AUDIO.equals(model.getType())) {
            ImageUtil.loadImage(model.getImg(), helper.getImageView(R.id.iv_img));
            helper.setText(R.id.tv_desc, model.getInfo());
            //类型
            helper.setImageResource(R.id.iv_type, R.mipmap.logo_audio_tip);
        } else {
            // The view count with a fixed suffix appended, so 12 becomes "12次播放".
            helper.setText(R.id.tv_name, model.getViewNum() + "次播放");
        }
    }
}
