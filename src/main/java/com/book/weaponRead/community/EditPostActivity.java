/*
 * Lets the user write a post, check it and hand it to the presenter, adding pictures along the
 * way. The rich editor is built in code and placed in fl_content. A picked picture is copied to a
 * cache file and uploaded by the presenter, and its returned URL is inserted into the editor.
 * Publishing checks the title and body, calls submit, and onPostSuccess closes the screen.
 */
package com.book.weaponRead.community;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.VoteBean;
import com.book.weaponRead.network.file.FileUtil;
import com.book.weaponRead.presenter.EditPostPresenter;
import com.book.weaponRead.presenter.view.EditPostView;
import com.book.weaponRead.view.CustomRichEditor;

import java.io.File;

/**
 * New post in a bar (extra "id" = bar id): a title and a rich-text body into which pictures from
 * the phone are uploaded and inserted. Publishing returns RESULT_OK to the bar screen.
 */
public class EditPostActivity extends BaseActivity<EditPostPresenter> implements EditPostView {
    /**
     * Request code for the picture picker, matched in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.iv_add_img)
    ImageView iv_add_img;

    /**
     * Both protected for subclasses; re_content is null until initData creates it.
     */
    protected CustomRichEditor re_content;
    protected String id;

    @Override
    protected EditPostPresenter createPresenter() {
        return new EditPostPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_post;
    }

    @Override
    protected void initData() {
        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        id = getIntent().getExtras().getString("id");
        tv_top_title.setText("发帖");
        // The editor has no XML constructor, so it is added here.
        re_content = new CustomRichEditor(this);
        re_content.setPlaceholder("请输入内容");
        re_content.setEditorFontSize(15);
        // Values are passed as given, with no dp conversion.
        re_content.setPadding(15, 10, 15, 10);
        fl_content.addView(re_content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_add_img})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                String title = et_title.getText().toString().trim();
                String content = re_content.getHtml();
                // Title is checked first, so with both fields empty only the title toast shows.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showLong("请输入标题");
                } else if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showLong("请输入内容");
                } else {
                    submit(title, content);
                }
                break;
            case R.id.iv_add_img:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
        }
    }

    /**
     * The one hand-off point for publishing, protected so a subclass can send a different request.
     */
    protected void submit(String title, String content) {
        mPresenter.savePost(id, title, content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without a Uri does nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = FileUtil.copyToCache(this, data.getData());
            // A null copy ends the flow silently: no upload and no message.
            if (file != null) {
                mPresenter.goUpload(file);
            }
        }
    }

    /**
     * The upload returns the picture's URL.
     */
    @Override
    public void onUploadSuccess(BaseModel<String> model) {
        // A null model or empty URL inserts nothing and shows no message.
        if (model != null && !TextUtils.isEmpty(model.getData())) {
            re_content.insertImage(model.getData(), "image");
        }
    }

    @Override
    public void onGetDetailsSuccess(VoteBean data) {
        // Replaces the title and the whole editor body; a null item leaves both untouched.
        if (data != null) {
            et_title.setText(data.getItemName());
            re_content.setHtml(data.getItemContent());
        }
    }

    @Override
    public void onPostSuccess(Object data) {
        ToastUtils.showLong("发布成功");
        // Set before finish so the opening screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
