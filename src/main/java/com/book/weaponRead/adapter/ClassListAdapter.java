/*
 * Binds SourceListBean items into item_class_list rows with a source name, a formatted duration,
 * and a progress text whose colour marks items in progress.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.SourceListBean;
import com.book.weaponRead.utils.TimeUtils;

public class ClassListAdapter extends BGARecyclerViewAdapter<SourceListBean> {

    public ClassListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_class_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SourceListBean model) {
        helper.setText(R.id.tv_title, model.getSourceName());
        // TimeUtils.s2String turns the length in seconds into display text.
        helper.setText(R.id.tv_time, TimeUtils.s2String(model.getLongSec()));
        // A text containing 学习中 gets the main colour and anything else the muted colour.
        // getUserViewDesc must not return null, since contains is called on it directly.
        if (model.getUserViewDesc().contains("学习中")) {
            helper.setTextColor(R.id.tv_info, mContext.getResources().getColor(R.color.mainColor));
        } else {
            helper.setTextColor(R.id.tv_info, mContext.getResources().getColor(R.color.color_aaa));
        }
        helper.setText(R.id.tv_info, model.getUserViewDesc());
    }
}
