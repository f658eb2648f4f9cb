/*
 * Binds ExpertListBean items into rows whose image and title come from one of two field pairs. The
 * pair is chosen by the type fixed at construction. The avatar and play count are filled the same
 * way for either type.
 */
package com.book.weaponRead.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.ExpertListBean;
import com.book.weaponRead.utils.ImageUtil;

public class ShortVideoAdapter extends BGARecyclerViewAdapter<ExpertListBean> {

    private int type;

    public ShortVideoAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView, R.layout.item_expert);
        this.type = type;
    }

    public ShortVideoAdapter(RecyclerView recyclerView, int type, int layout) {
        super(recyclerView, layout);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ExpertListBean model) {
        ImageView imgView = (ImageView)helper.getView(R.id.iv_img);
        ImageView deleteView = (ImageView)helper.getView(R.id.iv_delete);
        ImageView headView = (ImageView)helper.getView(R.id.iv_head);
        // The delete icon is hidden on every binding, so rows from this adapter never show it.
        deleteView.setVisibility(View.GONE);
        // Type 2 reads smallvideoImg and smallVideoTitle; any other value reads image and title.
        if (2 == type){
            ImageUtil.loadImage(model.smallvideoImg,imgView);
            helper.setText(R.id.tv_name, model.smallVideoTitle);
        }else {
            ImageUtil.loadImage(model.image,imgView);
            helper.setText(R.id.tv_name, model.title);
        }
        ImageUtil.loadImageUser(model.sourceImg, headView);
        // The count gets a play-count suffix, so a viewNum of 12 shows "12次播放".
        helper.setText(R.id.tv_num, model.viewNum+"次播放");
    }

}
