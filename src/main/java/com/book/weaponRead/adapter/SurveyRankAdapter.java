/*
 * Binds WorksBean entries into a ranking list in which a row's position sets its rank, so the
 * order of the data list defines the ranking. The first three positions show medal images and the
 * rest show a number. Each row also shows the user's avatar, the user's name, the getLongSec text
 * and the score with a points suffix.
 */
package com.book.weaponRead.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.WorksBean;
import com.book.weaponRead.utils.ImageUtil;

public class SurveyRankAdapter extends BGARecyclerViewAdapter<WorksBean> {


    public SurveyRankAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_survey_rank2);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WorksBean model) {
        ImageView imageView= helper.getImageView(R.id.iv_no);
        TextView textView= helper.getTextView(R.id.tv_no);
        // Every branch sets the visibility of both the image and the number views, so a recycled
        // row switching between medal and number never shows both.
        if (position==0){
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.logo_one);
        }else if (1==position){
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.logo_two);
        }else if (2==position){
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.logo_three);
        }else {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            // Ranks are one-based, so position 3 shows "4".
            helper.setText(R.id.tv_no,String.valueOf(position+1));
        }
        ImageUtil.loadImage(model.getUserImg(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, model.getUserName());
        helper.setText(R.id.tv_time, model.getLongSec());
        // A score of 95, for example, shows "95分".
        helper.setText(R.id.tv_num, model.getCorrectScore()+"分");

    }



}
