/*
 * Binds each NoticeBean to one item_notice row: the sender's avatar is loaded into iv_head through
 * ImageUtil.loadImageUser, and the notice title, sender name and creation date fill the three text
 * views.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.NoticeBean;
import com.book.weaponRead.utils.ImageUtil;

public class NoticeAdapter extends BGARecyclerViewAdapter<NoticeBean> {

    public NoticeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_notice);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, NoticeBean model) {
        ImageUtil.loadImageUser(model.getSendUserImg(), helper.getImageView(R.id.iv_head));
        helper.setText(R.id.tv_content,model.getTitle());
        helper.setText(R.id.tv_tip,model.getSendUserName());
        helper.setText(R.id.tv_time,model.getCreateDate());
    }
}
