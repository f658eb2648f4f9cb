/*
 * Binds followed live items to item_live rows with a cover image, title and host name, and hides
 * the status label tv_status on every row.
 */
package com.book.weaponRead.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.FollowBean;
import com.book.weaponRead.utils.ImageUtil;

public class FollowLiveAdapter extends BGARecyclerViewAdapter<FollowBean> {
    public FollowLiveAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_live);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FollowBean model) {
        ImageUtil.loadImage(model.getTargetImg(),(ImageView) helper.getView(R.id.iv_img));
        helper.setVisibility(R.id.tv_status,View.GONE);
        helper.setText(R.id.tv_title,model.getTargetName());
        // tv_name shows the target's author.
        helper.setText(R.id.tv_name,model.getTargetAuthor());
    }
}
