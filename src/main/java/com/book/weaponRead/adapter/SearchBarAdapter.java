/*
 * Binds search results (SearchBean) to rows with an image, an HTML-parsed name, a secondary text
 * and a follow button. Rows whose type equals ParamContent.POSTBAR show the image, a follower
 * count and a follow button styled by hasFollow. Other rows hide the image and button and show the
 * add time instead. Taps on the button reach the adapter's item-child click listener.
 */
package com.book.weaponRead.adapter;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.utils.ImageUtil;

public class SearchBarAdapter extends BGARecyclerViewAdapter<SearchBean> {


    /**
     * Lets the caller choose the row layout, which must still contain iv_img, tv_name, tv_follow
     * and btn_follow because fillData looks them all up.
     */
    public SearchBarAdapter(RecyclerView recyclerView, int lay) {
        super(recyclerView, lay);
    }

    public SearchBarAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_ba);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, SearchBean model) {
        ImageView iv=(ImageView)helper.getView(R.id.iv_img);
        ImageUtil.loadImage(model.getImg(),iv);
        helper.setText(R.id.tv_name, Html.fromHtml(model.getName()));
        Button btn_follow=(Button)helper.getView(R.id.btn_follow);
        // Both branches set visibility because rows are recycled; a postbar row reused for another
        // type must lose its button and image.
        if(ParamContent.POSTBAR.equals(model.getType())){
            helper.setVisibility(R.id.iv_img,View.VISIBLE);
            btn_follow.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_follow,mContext.getString(R.string.follow_num,String.valueOf(model.getFollowNum())));
            // A followed item gets a gray outline with "已关注"; an unfollowed one gets the
            // main-colour background with white "关注".
            if(model.isHasFollow()){
                btn_follow.setBackgroundResource(R.drawable.btn_gray_empty_25);
                btn_follow.setTextColor(mContext.getResources().getColor(R.color.color_aaa));
                btn_follow.setText("已关注");
            }else{
                btn_follow.setBackgroundResource(R.drawable.btn_main);
                btn_follow.setTextColor(mContext.getResources().getColor(R.color.white));
                btn_follow.setText("关注");
            }
        }else {
            helper.setVisibility(R.id.iv_img,View.GONE);
            helper.setText(R.id.tv_follow,model.getAddTime());
            helper.setVisibility(R.id.iv_img,View.GONE);
            btn_follow.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.btn_follow);
    }

}
