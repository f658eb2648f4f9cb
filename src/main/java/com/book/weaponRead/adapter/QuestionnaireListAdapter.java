/*
 * Renders each survey question as a numbered title plus either a text box, for type "fill", or a
 * nested option list built with AnswerListAdapter for any other type. Typed text is written into
 * the question's first option as its chooseId and also kept in mFillTexts, so the box shows it
 * again when its row is rebound. Each EditText carries its current TextWatcher in its tag, letting
 * a recycled row drop the watcher of the question it showed before.
 */
package com.book.weaponRead.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.IdentityHashMap;
import java.util.Map;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.SurveyData;

public class QuestionnaireListAdapter extends BGARecyclerViewAdapter<SurveyData.QuestionListBean> {
    // Text typed into each "fill" question, kept so a recycled row shows its own answer.
    private final Map<SurveyData.QuestionListBean, String> mFillTexts = new IdentityHashMap<>();
    public QuestionnaireListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_questionnaire);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SurveyData.QuestionListBean model) {
        helper.setTag(R.id.ll_choose,position);

        TextView view = helper.getView(R.id.tv_title);
        EditText editText = helper.getView(R.id.et_info);
        RecyclerView choose = helper.getView(R.id.ll_choose);
        // Positions are zero-based, so the first question is titled "1." followed by its name.
        view.setText(position+1+"."+model.getQuestionName());

        if ("fill".equals(model.getType())){
            editText.setVisibility(View.VISIBLE);
            choose.setVisibility(View.GONE);
            // The watcher from the row's previous bind must go before setText, or restoring this
            // question's text would be written into the earlier question's model.
            TextWatcher oldWatcher = (TextWatcher) editText.getTag();
            if (oldWatcher != null) editText.removeTextChangedListener(oldWatcher);
            // A question with no saved text gets null, which leaves the box empty.
            editText.setText(mFillTexts.get(model));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The typed text is saved as the chooseId of the first option, and an emptied
                    // box clears it. If a question has no options, the text is not saved.
                    mFillTexts.put(model, s.toString());
                    if (model!=null&&model.getOptionList()!=null&&model.getOptionList().size()>0)
                        model.getOptionList().get(0).setChooseId(s.length() > 0 ? s.toString() : null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // Added only after setText, so restoring saved text does not fire it; the tag lets the
            // next bind find and remove it.
            editText.setTag(watcher);
            editText.addTextChangedListener(watcher);
        }else {
            editText.setVisibility(View.GONE);
            choose.setVisibility(View.VISIBLE);
            // A new option adapter is built on every bind, given the question type and its option
            // list.
            AnswerListAdapter adapter = new AnswerListAdapter(choose,model.getType());
            adapter.setData(model.getOptionList());
            choose.setItemViewCacheSize(model.getOptionList().size());
            choose.setHasFixedSize(true);
            choose.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
            choose.setAdapter(adapter);
        }
    }
}
