/*
 * Binds BaBean items into item_ba rows. Each row shows a rounded image, the name and a formatted
 * follow count. A follow button appears only for one construction type, and it is registered as a
 * child click target so taps reach the adapter's child-click listener instead of being handled
 * here.
 */
package com.book.weaponRead.adapter;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.bean.BaBean;
import com.book.weaponRead.utils.ImageUtil;

public class BaAdapter extends BGARecyclerViewAdapter<BaBean> {

    /**
     * Fixed at construction. Only the value 2 shows the follow button; any other value hides it.
     */
    private int type;

    public BaAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView, R.layout.item_ba);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BaBean model) {
        // The 10dp corner radius is converted to pixels for the screen density before the image
        // loader applies it.
        ImageUtil.loadRoundedImage(model.getBarImg(), helper.getImageView(R.id.iv_img), SizeUtils.dp2px(10));
        helper.setText(R.id.tv_name, model.getName());
        helper.setText(R.id.tv_follow, mContext.getString(R.string.follow_num, String.valueOf(model.getFollowNum())));
        Button view = helper.getView(R.id.btn_follow);
        if (2 == type) {
            view.setVisibility(View.VISIBLE);
            // Both branches set background, text colour and label, so a recycled row never keeps
            // the previous item's follow state.
            if (model.isHasCollect()) {
                view.setBackgroundResource(R.drawable.btn_gray_empty_25);
                view.setTextColor(mContext.getResources().getColor(R.color.color_aaa));
                view.setText("已关注");
            } else {
                view.setBackgroundResource(R.drawable.btn_main);
                view.setTextColor(mContext.getResources().getColor(R.color.white));
                view.setText("关注");
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no room in the row.
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registered once per created view holder, so fillData never attaches follow listeners on
        // each bind.
        helper.setItemChildClickListener(R.id.btn_follow);
    }
}
