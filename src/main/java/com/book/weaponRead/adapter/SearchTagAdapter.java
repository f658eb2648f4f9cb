/*
 * Shows plain string tags with one row highlighted. pos holds the selected index, fillData marks
 * the matching row's TextView as selected, and setSelectedList moves the highlight.
 */
package com.book.weaponRead.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;

public class SearchTagAdapter extends BGARecyclerViewAdapter<String> {

    private int pos;

    public SearchTagAdapter(RecyclerView recyclerView, int pos) {
        super(recyclerView, R.layout.item_search_tag);
        this.pos = pos;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        TextView textView = helper.getTextView(R.id.tv_name);
        textView.setText(model);
        // Both branches set the state, because a recycled row may still carry the selection from
        // an earlier binding.
        if (pos == helper.getPosition()){
            textView.setSelected(true);
        }else {
            textView.setSelected(false);
        }

    }

    /**
     * notifyDataSetChanged rebinds every row, so the old row loses its highlight as the new one
     * gains it.
     */
    public void setSelectedList(int pos){
        this.pos = pos;
        notifyDataSetChanged();
    }

}
