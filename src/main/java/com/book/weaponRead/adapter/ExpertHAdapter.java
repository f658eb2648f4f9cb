/*
 * Binds CompanyBean items to item_exper_h rows, styling the follow button the same way as the
 * vertical expert list but using a Button btn_follow. Only the description is parsed as HTML, with
 * embedded images resolved through a MyImageGetter bound to this row's tv_desc.
 */
package com.book.weaponRead.adapter;

import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.MyImageGetter;

public class ExpertHAdapter extends BGARecyclerViewAdapter<CompanyBean> {
    public ExpertHAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_exper_h);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CompanyBean model) {
        MyImageGetter imageGetter = new MyImageGetter(mContext.getApplicationContext(),
                helper.getTextView(R.id.tv_desc), 100);

        // The name is set as plain text, so any HTML markup in it shows literally.
        helper.setText(R.id.tv_name, model.getName());
        helper.setText(R.id.tv_desc, Html.fromHtml(model.getContent(), imageGetter, null));
        ImageUtil.loadImage(model.getLogoUrl(), (ImageView) helper.getView(R.id.iv_head));
        Button btnFollow = (Button) helper.getView(R.id.btn_follow);
        if (model.isHasFollow()) {
            btnFollow.setText("已订阅");
            btnFollow.setBackgroundResource(R.drawable.bg_c7c8ca_2);
            btnFollow.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            btnFollow.setText("订阅");
            btnFollow.setBackgroundResource(R.drawable.btn_main_2);
            btnFollow.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registers btn_follow so that taps reach the adapter's item-child click listener; whoever
        // sets that listener handles the follow action itself.
        helper.setItemChildClickListener(R.id.btn_follow);
    }
}
