/*
 * Binds mixed search results into item_search_book. For each item type (ParamContent constants) it
 * chooses the badge text and colour, the cover size, what the author line says and whether a
 * follow button appears. Each known-type branch sets the visibility of the shared views, because
 * rows are recycled and the next item may be of another type. setSearchText stores the current
 * query, which post rows pass to TextColorSizeHelper when building their title, so it should be
 * set before the list is refreshed. Follow-button taps reach the adapter's item-child click
 * listener.
 */
package com.book.weaponRead.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.TextColorSizeHelper;

public class SearchBookAdapter2 extends BGARecyclerViewAdapter<SearchBean> {

    /**
     * Holds the query passed to TextColorSizeHelper for post titles; it is null until
     * setSearchText is called.
     */
    private String searchText;

    public SearchBookAdapter2(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_search_book);
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, SearchBean model) {

        RelativeLayout rl = (RelativeLayout) helper.getView(R.id.rl_img);
        ImageView iv = (ImageView) helper.getView(R.id.iv_img);
        TextView tv_type = helper.getTextView(R.id.tv_type);
        TextView tv_num = helper.getTextView(R.id.tv_num);
        TextView tv_author = helper.getTextView(R.id.tv_author);
        TextView tv_title = helper.getTextView(R.id.tv_title);
        Button btn_follow=(Button)helper.getView(R.id.btn_follow);
        LinearLayout ll_status=(LinearLayout)helper.getView(R.id.ll_status);
        // Sets a plain title for every type; the POST branch later replaces it with a styled span.
        helper.setText(R.id.tv_title, Html.fromHtml(model.getName()));

        // Hidden for every row before the type branches run; the branches below write text to it,
        // but none makes it visible again.
        tv_num.setVisibility(View.GONE);

        // Applies subscribe styling for whichever rows keep the button visible; the POSTBAR branch
        // below restyles it as a follow button.
        if(model.isHasFollow()){
            btn_follow.setText("已订阅");
            btn_follow.setBackgroundResource(R.drawable.bg_c7c8ca_2);
            btn_follow.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            btn_follow.setText("订阅");
            btn_follow.setBackgroundResource(R.drawable.btn_main_5);
            btn_follow.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        String type = model.getType();
        RelativeLayout.LayoutParams params = null;
        // These are pixel sizes for the cover. 75×108 dp is the portrait box for audiobook, audio
        // and e-book; 108×70 is the landscape box for video and live; 75×75 is the square for
        // experts and organisations; 55×55 is for bars and posts.
        int width = SizeUtils.dp2px(108);
        int width2 = SizeUtils.dp2px(75);
        int width3= SizeUtils.dp2px(70);
        int width4= SizeUtils.dp2px(55);
        // Clears any left icon added by the ORGAN branch, the only branch that sets one, so a
        // recycled row does not keep it.
        tv_author.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Audiobook, audio and e-book rows hide the button, use the portrait box and write the
        // view count with a plays or readers suffix.
        if (ParamContent.ABOOK.equals(type)) {
            btn_follow.setVisibility(View.GONE);
            params = new RelativeLayout.LayoutParams(width2, width);
            tv_type.setText("有声书");
            tv_type.setBackgroundResource(R.drawable.bg_05287b_2);
            tv_num.setText(model.getViewNum() + "次播放");
            helper.setText(R.id.tv_author, Html.fromHtml(model.getAuthor()));
            ll_status.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);

        } else if (ParamContent.AUDIO.equals(type)) {
            btn_follow.setVisibility(View.GONE);
            params = new RelativeLayout.LayoutParams(width2, width);
            tv_type.setText("音频");
            tv_type.setBackgroundResource(R.drawable.bg_05287b_2);
            tv_num.setText(model.getViewNum() + "次播放");
            helper.setText(R.id.tv_author, Html.fromHtml(model.getAuthor()));
            ll_status.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
        } else if (ParamContent.EBOOK.equals(type)) {
            btn_follow.setVisibility(View.GONE);
            params = new RelativeLayout.LayoutParams(width2, width);
            tv_type.setText("电子书");
            tv_type.setBackgroundResource(R.drawable.bg_main_2);
            tv_num.setText(model.getViewNum()  + "人阅读");
            helper.setText(R.id.tv_author, Html.fromHtml(model.getAuthor()));
            ll_status.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
        } else if (ParamContent.VIDEO.equals(type)) {
            btn_follow.setVisibility(View.GONE);
            params = new RelativeLayout.LayoutParams(width, width3);
            tv_type.setText("视频");
            tv_type.setBackgroundResource(R.drawable.bg_black_2);
            tv_num.setText(model.getViewNum() + "次播放");
            helper.setText(R.id.tv_author, Html.fromHtml(model.getAuthor()));
            ll_status.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
        }else if (ParamContent.LIVE.equals(type)) {
            btn_follow.setVisibility(View.GONE);
            params = new RelativeLayout.LayoutParams(width, width3);
            tv_type.setText("直播");
            tv_type.setBackgroundResource(R.drawable.bg_black_2);
            helper.setText(R.id.tv_author, Html.fromHtml(model.getAuthor()));
            ll_status.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
        } else if (ParamContent.EXPERTS.equals(type)) {
            btn_follow.setVisibility(View.VISIBLE);
            params = new RelativeLayout.LayoutParams(width2, width2);
            tv_type.setText("领读人");
            tv_type.setBackgroundResource(R.drawable.bg_black_2);
            tv_num.setText(model.getFollowNum() + "");
            helper.setText(R.id.tv_author, "粉丝：" + model.getFollowNum());
            ll_status.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
        } else if (ParamContent.ORGAN.equals(type)) {
            btn_follow.setVisibility(View.VISIBLE);
            params = new RelativeLayout.LayoutParams(width2, width2);
            tv_type.setText("机构");
            tv_type.setBackgroundResource(R.drawable.bg_black_2);
            tv_num.setText(model.getFollowNum() + "");
            tv_author.setCompoundDrawablePadding(SizeUtils.dp2px(5));
            tv_author.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_look, 0, 0, 0);
            helper.setText(R.id.tv_author, "" + model.getFollowNum());
            ll_status.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
        } else if (ParamContent.POSTBAR.equals(type)) {
            params = new RelativeLayout.LayoutParams(width4, width4);
            tv_type.setText("贴吧");
            tv_type.setBackgroundResource(R.drawable.bg_black_2);
            tv_num.setText(model.getFollowNum() + "人已关注");
            helper.setText(R.id.tv_author, "关注 " + model.getFollowNum());
            ll_status.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
            btn_follow.setVisibility(View.VISIBLE);
            if(model.isHasFollow()){
                btn_follow.setBackgroundResource(R.drawable.btn_gray_empty_25);
                btn_follow.setTextColor(mContext.getResources().getColor(R.color.color_aaa));
                btn_follow.setText("已关注");
            }else{
                btn_follow.setBackgroundResource(R.drawable.btn_main);
                btn_follow.setTextColor(mContext.getResources().getColor(R.color.white));
                btn_follow.setText("关注");
            }
        } else if (ParamContent.POST.equals(type)) {
            btn_follow.setVisibility(View.GONE);
            params = new RelativeLayout.LayoutParams(width4, width4);
            tv_type.setText("帖子");
            tv_type.setBackgroundResource(R.drawable.bg_black_2);
            tv_num.setText(model.getAddTime());

            // These are the colour, shadow and 1dp stroke handed to TextColorSizeHelper; how they
            // are drawn is decided there.
            int WHITE = Color.parseColor("#ffffff");
            int SHADOW = Color.parseColor("#66000000");
            int STROKE_WIDTH = SizeUtils.dp2px(1);

            // Joining the Spanned from Html.fromHtml with a String calls toString, so tags are
            // stripped and any styling from the markup is dropped. The label " 帖子  " contains the
            // keyword " 帖子 " listed in keyWordArr.
            String type_text = " 帖子  " +Html.fromHtml(model.getName());
            String[] keyWordArr = {" 帖子 "};
            tv_title.setText(TextColorSizeHelper.getTextSpan(mContext, SizeUtils.sp2px(13),
                    WHITE, SHADOW, STROKE_WIDTH,
                    type_text,searchText, keyWordArr));

            helper.setText(R.id.tv_author, Html.fromHtml(model.getAddTime()));
            ll_status.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        } else {
            tv_type.setBackgroundResource(R.drawable.bg_black_2);
            btn_follow.setVisibility(View.GONE);
        }

        // Center-crop fills the cover box chosen above without stretching the image.
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // unknown types have no size of their own; null layout params would throw
        if (params != null) {
            iv.setLayoutParams(params);
        }
        // Runs for every type, including posts whose image box is hidden.
        ImageUtil.loadImage(model.getImg(), iv);
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.btn_follow);
    }
}
