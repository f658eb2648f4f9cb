/*
 * Binds EbookBean entries as toolkit library rows. StaticUtil.setToolImgLogo picks the type icon
 * from getLibraryType, and the creation date, library name and library info are shown as text. The
 * second constructor takes another layout, which needs the same view IDs.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.utils.StaticUtil;

public class ToolkitAdapter extends BGARecyclerViewAdapter<EbookBean> {


    public ToolkitAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_toolkit);
    }

    public ToolkitAdapter(RecyclerView recyclerView, int layout) {
        super(recyclerView, layout);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EbookBean model) {
        StaticUtil.setToolImgLogo(helper.getImageView(R.id.iv_type),model.getLibraryType());
        helper.setText(R.id.tv_time,model.getCreateDate());
        helper.setText(R.id.tv_title,model.getLibraryName());
        helper.setText(R.id.tv_desc,model.getLibraryInfo());
    }

}
