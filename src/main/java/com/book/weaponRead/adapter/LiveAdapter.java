/*
 * Binds live sessions into item_live rows with cover, teacher avatar and name, and title, while
 * StaticUtil.setStatus fills tv_order and tv_time. The tv_order child click is wired on each bind
 * from the hasApp flag, which changeStatus sets before rebinding one row.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.LiveBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.StaticUtil;

public class LiveAdapter extends BGARecyclerViewAdapter<LiveBean> {

    public LiveAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_live);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LiveBean model) {
        ImageUtil.loadImage(model.getLiveImg(), (ImageView) helper.getView(R.id.iv_img));
        ImageUtil.loadImageUser(model.getTeacherImg(), (ImageView) helper.getView(R.id.iv_head));
        StaticUtil.setStatus(mContext, model.getStatus(), (TextView) helper.getView(R.id.tv_order), helper.getTextView(R.id.tv_time), model);
        helper.setText(R.id.tv_title, model.getLiveName());
        helper.setText(R.id.tv_name, model.getTeacherName());
        // Only items whose hasApp is false register child clicks on tv_order; on other items a tap
        // on it goes to the row.
        if (!model.isHasApp()) {
            helper.setItemChildClickListener(R.id.tv_order);
        } else {
            // Clearing the listener and clickability is needed because rows are recycled: a view
            // last bound to an item with hasApp false would otherwise keep its child-click
            // listener.
            helper.getView(R.id.tv_order).setOnClickListener(null);
            helper.getView(R.id.tv_order).setClickable(false);
        }
    }

    /**
     * pos must index getData(); after hasApp becomes true, notifyItemChanged reruns fillData,
     * which takes the else branch above.
     */
    public void changeStatus(int pos) {
        getData().get(pos).setHasApp(true);
        notifyItemChanged(pos);
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }
}
