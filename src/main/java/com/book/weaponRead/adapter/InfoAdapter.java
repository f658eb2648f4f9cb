/*
 * Binds article beans into list rows: a title, two date strings and an optional image. Every row
 * uses the item_info_1 layout.
 */
package com.book.weaponRead.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.SelectableRoundedImageView;

public class InfoAdapter extends BGARecyclerViewAdapter<ArticleBean> {


    public InfoAdapter(RecyclerView recyclerView) {
        // No default layout id is passed, so the library inflates whatever getItemViewType returns
        // as each row's layout.
        super(recyclerView);
    }

    /**
     * 为Recyclerview Item绑定数据
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArticleBean model) {
        helper.setText(R.id.tv_title, model.getArticleTitle());
        helper.setText(R.id.tv_author, model.getDateTime());
        helper.setText(R.id.tv_date, model.getUpdateDate());
        SelectableRoundedImageView iv_img = (SelectableRoundedImageView) helper.getView(R.id.iv_img);
        // A null or empty image address hides the image with GONE so the text takes its space;
        // otherwise the image is shown and loaded. Both branches set visibility because a recycled
        // row may still carry an earlier article's state.
        if (model.getArticleImg() != null && !"".equals(model.getArticleImg())) {
            iv_img.setVisibility(View.VISIBLE);
            ImageUtil.loadImage(model.getArticleImg(), iv_img);
        } else {
            iv_img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_info_1;
    }
}
