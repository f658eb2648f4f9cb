/*
 * Binds each scoring task to a row with an icon, a name, a score description and an action button.
 * Finished tasks show an overlay view and a disabled "已完成" button. Unfinished tasks hide the
 * overlay and show an enabled "去完成" button. The button is registered as a child click target, so
 * the host decides what tapping it does.
 */
package com.book.weaponRead.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.SignData;
import com.book.weaponRead.utils.ImageUtil;

public class WorkAdapter extends BGARecyclerViewAdapter<SignData.ScoreTemplatesBean> {

    public WorkAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_work);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SignData.ScoreTemplatesBean model) {
        ImageUtil.loadImage(model.getIcon(), (ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_name, model.getName());
        helper.setText(R.id.tv_desc, model.getScoreDesc());
        View bgView = helper.getView(R.id.bg_view);
        Button btn_go = (Button) helper.getView(R.id.btn_go);
        // A disabled Android button does not handle taps, so for finished tasks the host's child
        // click listener is not reached from btn_go.
        if (model.isFinished()) {
            bgView.setVisibility(View.VISIBLE);
            btn_go.setEnabled(false);
            btn_go.setText("已完成");
        } else {
            bgView.setVisibility(View.GONE);
            btn_go.setEnabled(true);
            btn_go.setText("去完成");
            // Only the unfinished branch sets the button background, so the finished state keeps
            // whatever background the button already had.
            btn_go.setBackgroundResource(R.drawable.btn_main_2);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.btn_go);
    }
}
