/*
 * Shows the options of one survey question as checkboxes and records the user's choice on each
 * option bean through setChooseId. The mode string picks the checkbox drawable and whether picks
 * are exclusive: "single" and "judge" clear the other options, while "multiple" lets several stay
 * checked. Checked state is kept per position in mSelectedPositions rather than in the views, and
 * each bind restores the checkbox from it. A tap first runs the checked-change listener, which
 * records the pick, then the click listener, which clears the other positions in exclusive modes,
 * and a posted notifyDataSetChanged then redraws every row.
 */
package com.book.weaponRead.adapter;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.SurveyData;

public class AnswerListAdapter extends BGARecyclerViewAdapter<SurveyData.QuestionListBean.OptionListBean> {
    private String isMultiChecked;
    /**
     * Maps position to checked. Positions never set read as false, so every option starts
     * unchecked.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    public AnswerListAdapter(RecyclerView recyclerView, String isMultiChecked) {
        super(recyclerView, R.layout.item_question_list);
        this.isMultiChecked = isMultiChecked;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int m, SurveyData.QuestionListBean.OptionListBean model) {
        helper.setTag(R.id.cb_question_item, m);
        CheckBox cb_question_item = helper.getView(R.id.cb_question_item);
        cb_question_item.setTag(m);
        cb_question_item.setText(model.getOptionName());
        cb_question_item.setVisibility(View.VISIBLE);
        Drawable checkBoxDrawable;
        // Only "multiple" gets the multi-choice drawable; every other mode string gets the
        // single-choice one.
        if ("multiple".equals(isMultiChecked)) {
            checkBoxDrawable = mContext.getResources().getDrawable(R.drawable.radiobtn_style);
        } else {
            checkBoxDrawable = mContext.getResources().getDrawable(R.drawable.single_radio_style);
        }
        // 重置，防止错乱
        cb_question_item.setOnCheckedChangeListener(null);
        // 设置checkbox的drawableLeft
        cb_question_item.setCompoundDrawablesWithIntrinsicBounds(checkBoxDrawable, null, null, null);
        cb_question_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int layoutPosition = helper.getPosition();
                // Runs after onCheckedChanged for the same tap, because a checkbox toggles before
                // it calls its click listener. Example in single mode: option 0 is checked and the
                // user taps option 2, so onCheckedChanged marks 2 and sets its chooseId, then this
                // loop unmarks 0, 1 and 3 and clears their chooseId.
                if ("single".equals(isMultiChecked) || "judge".equals(isMultiChecked)) {
                    int itemCount = getData().size();
                    for (int i = 0; i < itemCount; i++) {
                        if (i != layoutPosition) {
                            Log.e("jamie", "执行了这里");
                            setItemChecked(i, false);
                        }
                    }
                }

            }
        });

        // 重新设置
        cb_question_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 只处理用户点击引起的变化，忽略复用时 setChecked 触发的回调
                if (!cb_question_item.isPressed()) {
                    return;
                }
                int tag = helper.getPosition();
                // Unchecking clears chooseId, so only checked options carry an id.
                if (isChecked) {
                    model.setChooseId(model.getId());
                } else {
                    model.setChooseId(null);
                }
                setItemChecked(tag, isChecked);
                Log.e("jamie", model.getChooseId() + "--" + model.getOptionName());
                // Posted so that the full rebind runs after the current touch event ends, not
                // inside the checkbox callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });

            }
        });
        // Setting the state here leaves the data untouched only because the listener above returns
        // when the box is not pressed.
        if (isItemChecked(helper.getPosition())) {
            cb_question_item.setChecked(true);
        } else {
            cb_question_item.setChecked(false);
        }
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
        // Clearing a position also clears that bean's chooseId, which keeps the beans and
        // mSelectedPositions in agreement. position must lie within getData().
        if (!isChecked) {
            getData().get(position).setChooseId(null);
        }
    }

    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

}
