/*
 * Binds daily sign-in template entries. Each row shows its day label and then either the signed
 * image or the unsigned panel with the score that day awards.
 */
package com.book.weaponRead.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.SignData;

public class SignAdapter extends BGARecyclerViewAdapter<SignData.ScoreTemplatesBean> {

    public SignAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sign);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SignData.ScoreTemplatesBean model) {
        ImageView imageView = helper.getImageView(R.id.iv_sign_press);
        RelativeLayout view = (RelativeLayout) helper.getView(R.id.rl_sign_normal);

        // Day 3, for example, shows "第3天".
        helper.setText(R.id.tv_day, "第"+model.getDay()+"天");
        // Each branch shows one view and hides the other, which also resets recycled rows. The
        // score text is only updated for unsigned days.
        if (model.isSign()){
            imageView.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            helper.setText(R.id.tv_num, model.getScore()+"积分");
        }

    }



}
