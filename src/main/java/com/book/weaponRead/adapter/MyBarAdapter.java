/*
 * Binds followed targets into item_ba rows: rounded image, name, follower count and a follow
 * button whose text, background and color reflect hasFollow. The button is registered as an item
 * child click, so taps reach the adapter's child-click listener set by the caller.
 */
package com.book.weaponRead.adapter;

import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.bean.FollowBean;
import com.book.weaponRead.utils.ImageUtil;

public class MyBarAdapter extends BGARecyclerViewAdapter<FollowBean> {

    public MyBarAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_ba);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FollowBean model) {
        ImageView img = (ImageView) helper.getView(R.id.iv_img);
        // dp2px turns 7 dp into pixels for the corner radius; for example, 7 dp is 21 px at a
        // density of 3.0.
        ImageUtil.loadRoundedImage(model.getTargetImg(), img, SizeUtils.dp2px(7));
        helper.setText(R.id.tv_name, model.getTargetName());
        helper.setText(R.id.tv_follow, "关注" + model.getFollowNum());
        Button btn = (Button) helper.getView(R.id.btn_follow);
        // Both branches set text, background and color, so a recycled button never keeps the look
        // of an earlier row.
        if (model.isHasFollow()) {
            btn.setText("已关注");
            btn.setBackgroundResource(R.drawable.btn_gray_empty_25);
            btn.setTextColor(mContext.getResources().getColor(R.color.color_aaa));
        } else {
            btn.setBackgroundResource(R.drawable.btn_main);
            btn.setTextColor(mContext.getResources().getColor(R.color.white));
            btn.setText("关注");
        }
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.btn_follow);
    }
}
