/*
 * Binds score reward entries into rows whose claim button's background, label and enabled state
 * depend on the signFlag string. The button is registered as a child click target, so the host
 * screen handles claims through the adapter's item-child click listener.
 */
package com.book.weaponRead.adapter;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.SignData;

public class SignRewardAdapter extends BGARecyclerViewAdapter<SignData.ScoreTemplatesBean> {


    public SignRewardAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sign_reward);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SignData.ScoreTemplatesBean model) {
        helper.setText(R.id.tv_score, model.getScore() + "积分");
        helper.setText(R.id.tv_desc, model.getScoreDesc());
        Button view = (Button) helper.getView(R.id.btn_get);
        // getSignFlag must not be null, since equals is called on it. Flags "0" and "2" both
        // disable the button, and "2" labels it as already claimed. Any other value enables it
        // with the main background.
        if (model.getSignFlag().equals("0")){
            view.setBackgroundResource(R.drawable.btn_gray);
            view.setEnabled(false);
            view.setText("领取");
        }else if (model.getSignFlag().equals("2")){
            view.setBackgroundResource(R.drawable.btn_gray);
            view.setText("已领取");
            view.setEnabled(false);
        }else {
            view.setText("领取");
            view.setBackgroundResource(R.drawable.btn_main);
            view.setEnabled(true);
        }

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.btn_get);
    }
}
