/*
 * Binds live sessions into horizontal item_live_h rows with cover, title and teacher name, and
 * passes status text views to StaticUtil.setStatus with the bean. changeStatus sets one entry's
 * hasApp flag and rebinds that row alone, so setStatus sees the new flag.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.LiveBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.StaticUtil;

public class LiveHAdapter extends BGARecyclerViewAdapter<LiveBean> {

    public LiveHAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_live_h);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LiveBean model) {
        ImageUtil.loadImage(model.getLiveImg(), (ImageView) helper.getView(R.id.iv_img));
        // LiveAdapter passes tv_order and tv_time; here tv_status and tv_order are passed, and no
        // child click is registered on either.
        StaticUtil.setStatus(mContext, model.getStatus(), (TextView) helper.getView(R.id.tv_status), (TextView) helper.getView(R.id.tv_order), model);
        helper.setText(R.id.tv_title, model.getLiveName());
        helper.setText(R.id.tv_name, model.getTeacherName());
    }

    public void changeStatus(int pos) {
        getData().get(pos).setHasApp(true);
        notifyItemChanged(pos);
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }
}
