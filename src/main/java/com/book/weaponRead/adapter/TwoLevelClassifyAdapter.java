/*
 * Shows a two-level category list. Each first-level row has a title and, below it, a nested
 * vertical list of its children built with AllClassifyAdapter. Only the row at the base adapter's
 * checked position is expanded and styled as selected; the other rows hide their child lists. A
 * tap on a child marks it as checked in the nested adapter and reports the child's id to the
 * listener set through setOnClickListener.
 */
package com.book.weaponRead.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CategoryData;

public class TwoLevelClassifyAdapter extends BGARecyclerViewAdapter<CategoryData> {

    /**
     * Receives the id of the tapped child category. It may be left null, in which case a tap only
     * moves the nested check mark.
     */
    private onClickListener onClickListener;
    private int pos = 0;

    public TwoLevelClassifyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_two_level_classify);
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setOnClickListener(TwoLevelClassifyAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final CategoryData model) {
        TextView tvTile = helper.getTextView(R.id.tv_name);
        helper.setText(R.id.tv_name, model.getName());
        RecyclerView lv = helper.getView(R.id.lv_classify);
        lv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A new nested adapter is created on every bind, so nothing the nested adapter held from
        // the row's earlier bind carries over.
        final AllClassifyAdapter classifyAdapter = new AllClassifyAdapter(lv, 1);
        lv.setAdapter(classifyAdapter);
        if (model.getChildren() != null) {
            classifyAdapter.setData(model.getChildren());
        }
        classifyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The check mark moves to the tapped child before the listener is told. The id is
                // then read from the child list at the same position.
                classifyAdapter.setCheckedPosition(position);
                if (onClickListener != null) {
                    onClickListener.onItemClick(model.getChildren().get(position).getId());
                }
            }
        });

        // The checked position comes from the base adapter, so the host must change it and refresh
        // the rows to move the expansion. For example, with checked position 2, row 2 shows a bold
        // title on white with its children visible, while rows 0, 1 and 3 show only their titles
        // on the grey background.
        if (getCheckedPosition() == position) {
            tvTile.setSelected(true);
            tvTile.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            tvTile.setBackgroundResource(R.color.white);
            lv.setVisibility(View.VISIBLE);
        } else {
            tvTile.setTypeface(Typeface.DEFAULT);
            tvTile.setSelected(false);
            tvTile.setBackgroundResource(R.color.color_FAFAFA);
            lv.setVisibility(View.GONE);
        }
    }


    /**
     * Callback carrying the id of the second-level category the user picked.
     */
    public interface onClickListener {
        void onItemClick(String id);
    }
}
