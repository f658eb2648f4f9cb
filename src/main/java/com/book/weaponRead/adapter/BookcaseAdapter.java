/*
 * Binds EbookBean records into item_bookcase rows showing an image, a name and a device address
 * line.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.utils.ImageUtil;

public class BookcaseAdapter extends BGARecyclerViewAdapter<EbookBean> {

    public BookcaseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_bookcase);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EbookBean model) {
        ImageUtil.loadImage(model.getImgUrl(), helper.getImageView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getName());
        // The address follows a fixed label; a null address is concatenated as the text "null".
        helper.setText(R.id.tv_address, "设备地址：" + model.getAddress());
    }
}
