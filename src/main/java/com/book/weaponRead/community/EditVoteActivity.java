package com.book.weaponRead.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.book.weaponRead.base.ParamContent;

/**
 * The user's entry in an essay contest or study-notes activity, edited like a post. Extras: "id"
 * (the activity), "themeId" (the user's entry, null before the first submission), "type"
 * (ParamContent.TOPIC or STUDY) and "status" (0 open, nothing submitted; 1 open, entry
 * submitted; 2 closed, the entry can only be read).
 */
public class EditVoteActivity extends EditPostActivity {
    private String themeId;

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        themeId = extras.getString("themeId");
        tv_top_title.setText(ParamContent.STUDY.equals(extras.getString("type")) ? "学习心得" : "我要投稿");
        if (extras.getInt("status") == 2) {
            tv_right.setVisibility(View.GONE);
            iv_add_img.setVisibility(View.GONE);
            et_title.setEnabled(false);
            re_content.setInputEnabled(false);
        } else {
            tv_right.setText("提交");
        }
        if (!TextUtils.isEmpty(themeId)) {
            mPresenter.getVoteTheme(themeId);
        }
    }

    @Override
    protected void submit(String title, String content) {
        mPresenter.saveVoteItem(themeId, id, title, content);
    }
}
