package com.book.weaponRead.adapter;

import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.utils.ImageUtil;

/**
 * Binds person-like search results to a caller-chosen layout: image, HTML-parsed title, a "粉丝："
 * line with the follower count, and a subscribe button. The button's text and background follow
 * hasFollow, and its taps go to the adapter's item-child click listener.
 */
public class SearchExpertAdapter2 extends BGARecyclerViewAdapter<SearchBean> {


    /**
     * The layout must contain iv_img, tv_title, tv_author and btn_follow, since fillData looks
     * them all up.
     */
    public SearchExpertAdapter2(RecyclerView recyclerView, int lay) {
        super(recyclerView, lay);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, SearchBean model) {

        ImageUtil.loadImage(model.getImg(), (ImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_title, Html.fromHtml(model.getName()));
        helper.getTextView(R.id.tv_author);
        // The count is joined by string concatenation, e.g. followNum 12 gives "粉丝：12".
        helper.setText(R.id.tv_author, "粉丝：" + model.getFollowNum());

        Button btn_follow = (Button) helper.getView(R.id.btn_follow);
        // Both states set text, background and colour, so a recycled row never keeps the other
        // state's look; the text colour is white in either case.
        if (model.isHasFollow()) {
            btn_follow.setText("已订阅");
            btn_follow.setBackgroundResource(R.drawable.bg_c7c8ca_2);
            btn_follow.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            btn_follow.setText("订阅");
            btn_follow.setBackgroundResource(R.drawable.btn_main_2);
            btn_follow.setTextColor(mContext.getResources().getColor(R.color.white));
        }

    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.btn_follow);
    }
}
