/*
 * Binds popular organizations to item_hot_organ rows with a name, a logo and a follow button whose
 * look reflects the follow state. Taps on btn_follow reach the adapter's item-child click
 * listener.
 */
package com.book.weaponRead.adapter;

import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.utils.ImageUtil;

public class HotOrganAdapter extends BGARecyclerViewAdapter<CompanyBean> {
    public HotOrganAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_hot_organ);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CompanyBean model) {
        helper.setText(R.id.tv_name, model.getName());
        ImageUtil.loadImage(model.getLogoUrl(), (ImageView) helper.getView(R.id.iv_head));

        Button btnFollow = (Button) helper.getView(R.id.btn_follow);
        // Followed rows get an outlined button (btn_main_empty) with mainColor text and the
        // txt_follow_yes label, and other rows get the filled btn_main with white text and
        // txt_follow. Each branch sets all three properties, so recycled rows switch cleanly.
        if (model.isHasFollow()) {
            btnFollow.setText(R.string.txt_follow_yes);
            btnFollow.setBackgroundResource(R.drawable.btn_main_empty);
            btnFollow.setTextColor(mContext.getResources().getColor(R.color.mainColor));
        } else {
            btnFollow.setText(R.string.txt_follow);
            btnFollow.setBackgroundResource(R.drawable.btn_main);
            btnFollow.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.btn_follow);
    }
}
