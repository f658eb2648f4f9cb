/*
 * Binds followed books, audiobooks and audio items to rows (item_book_h by default) with a cover,
 * a title and a type badge chosen from the item's target type.
 */
package com.book.weaponRead.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.FollowBean;
import com.book.weaponRead.utils.ImageUtil;

public class FollowBookAdapter extends BGARecyclerViewAdapter<FollowBean> {
    public FollowBookAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_book_h);
    }

    /**
     * Variant for another layout, which must hold iv_img, tv_title, iv_type, tv_desc and
     * tv_author.
     */
    public FollowBookAdapter(RecyclerView recyclerView, int lay) {
        super(recyclerView, lay);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FollowBean model) {
        ImageUtil.loadImage(model.getTargetImg(), helper.getImageView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getTargetName());
        helper.setVisibility(R.id.iv_type, View.VISIBLE);
        // Both text fields are cleared first, so a recycled row that last showed an AUDIO item
        // does not keep its description and author.
        helper.setText(R.id.tv_desc, "");
        helper.setText(R.id.tv_author, "");
        if(model.getTargetType().equals( ParamContent.ABOOK)){
            helper.setImageResource(R.id.iv_type,R.mipmap.logo_audiobook);
        }else if(model.getTargetType().equals( ParamContent.AUDIO)){
            // Only AUDIO rows fill tv_desc and tv_author; other rows leave them empty.
            helper.setText(R.id.tv_desc, model.getContent());
            helper.setText(R.id.tv_author, model.getTargetAuthor());
            helper.setImageResource(R.id.iv_type,R.mipmap.logo_audio_tip);
        }else{
            // Any type other than ABOOK or AUDIO, including unknown ones, gets the book badge.
            helper.setImageResource(R.id.iv_type,R.mipmap.logo_book);
        }
    }
}
