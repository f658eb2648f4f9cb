/*
 * Binds answer items (IssueBean) into item_reply rows: answer date, answerer name, HTML-rendered
 * content, comment and like counts, and a round avatar. The icon beside the like count switches
 * between pressed and normal according to the item's hasLike flag. Taps on the like count reach
 * the host through the adapter's item-child click listener.
 */
package com.book.weaponRead.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.IssueBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.CircleImageView;

public class ReplyAdapter extends BGARecyclerViewAdapter<IssueBean> {


    public ReplyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_reply);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, IssueBean model) {
        helper.setText(R.id.tv_time, model.getAnswerDate());
        helper.setText(R.id.tv_name, model.getAnswerUserName());
        // Html.fromHtml turns markup in the content into styled text instead of showing raw tags.
        helper.setText(R.id.tv_info, Html.fromHtml(model.getContent()));
        helper.setText(R.id.tv_comment_num, model.getCommentNum());
        // String.valueOf turns the numeric like count into text before it is set.
        helper.setText(R.id.tv_zan_num, String.valueOf(model.getLikeNum()));
        final CircleImageView civ=(CircleImageView)helper.getImageView(R.id.iv_head);
        ImageUtil.loadImageUser(model.getAnswerUserImg(),civ);

        TextView tv_zan_num = helper.getTextView(R.id.tv_zan_num);
        // Runs on every bind so a recycled row never keeps the previous item's like icon.
        setImg(mContext,model.isHasLike(),tv_zan_num);
    }

    /**
     * Uses the pressed icon when isSupport is true and the normal one otherwise. The icon goes on
     * the view's left at the drawable's own size, and the other three sides are cleared.
     */
    public void setImg(Context context, boolean isSupport, TextView tv_support) {
        Drawable supportDrawable;
        if (isSupport) {
            supportDrawable = context.getResources().getDrawable(R.mipmap.icon_zan_press);
        } else {
            supportDrawable = context.getResources().getDrawable(R.mipmap.icon_zan_normal);
        }
        tv_support.setCompoundDrawablesWithIntrinsicBounds(supportDrawable, null, null, null);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registers tv_zan_num so its taps go to the listener set on the adapter.
        helper.setItemChildClickListener(R.id.tv_zan_num);
    }
}
