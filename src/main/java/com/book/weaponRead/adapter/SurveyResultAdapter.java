/*
 * Shows each survey question as a one-based number badge whose background depends on the
 * question's isCorrectFlag.
 */
package com.book.weaponRead.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.SurveyData;

public class SurveyResultAdapter extends BGARecyclerViewAdapter<SurveyData.QuestionListBean> {


    public SurveyResultAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_survey_result);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SurveyData.QuestionListBean model) {
        // Position 0 shows "1". The text is set first, and then the same view's background is
        // chosen; both branches set it, so recycled badges don't keep an old background.
        helper.setText(R.id.tv_num, String.valueOf(position + 1));
        TextView textView= (TextView) helper.getTextView(R.id.tv_num);
        if (model.isCorrectFlag()){
            textView.setBackgroundResource(R.drawable.logo_three_yuan);
        }else {
            textView.setBackgroundResource(R.drawable.logo_one_yuan);
        }

    }


}
