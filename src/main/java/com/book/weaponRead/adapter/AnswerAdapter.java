/*
 * Fills each question row with its title, the publisher's name and avatar, content rendered from
 * HTML, and the reply count followed by a reply label.
 */
package com.book.weaponRead.adapter;

import android.text.Html;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.IssueBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.CircleImageView;

public class AnswerAdapter extends BGARecyclerViewAdapter<IssueBean> {

    public AnswerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_answer);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, IssueBean model) {
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setText(R.id.tv_name, model.getPublishUserName());
        // Html.fromHtml turns markup in the content into styled text, so the tags do not show as
        // raw text.
        helper.setText(R.id.tv_desc, Html.fromHtml(model.getContent()));
        helper.setText(R.id.tv_num, model.getReplyNum() + "回复");
        CircleImageView view = (CircleImageView) helper.getImageView(R.id.iv_head);
        // The avatar goes through loadImageUser into the round image view rather than through
        // loadImage.
        ImageUtil.loadImageUser(model.getPublishUserImg(), view);
    }
}
