/*
 * Loads the current profile on start, lets the user change each field in place, and sends the
 * whole set back through the presenter on save. The presenter answers through the three
 * UpdateUserView callbacks: onUserSuccess fills the form and the held values, onUploadSuccess
 * swaps in the uploaded avatar, and onUpdateSuccess closes the screen. Picking an avatar copies
 * the chosen image into a cache file and uploads it at once, but the new value only reaches the
 * profile when the user saves.
 */
package com.book.weaponRead.mine;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.UserData;
import com.book.weaponRead.network.file.FileUtil;
import com.book.weaponRead.presenter.UpdateUserPresenter;
import com.book.weaponRead.presenter.view.UpdateUserView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Calendar;

/**
 * Edit the profile: avatar (picked from the phone and uploaded), nickname, gender ("M"/"F"),
 * birthday (yyyy-MM-dd) and introduction. Saving sends every field, the unchanged ones as loaded,
 * and posts UPDATEINFO so the Mine tab reloads.
 */
public class EditUserActivity extends BaseActivity<UpdateUserPresenter> implements UpdateUserView {
    /**
     * Request code that ties the gallery result in onActivityResult back to the avatar pick.
     */
    private static final int PICK_IMAGE = 1;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.et_info)
    EditText et_info;

    /**
     * Values sent on save besides name and introduction; they stay null until onUserSuccess runs,
     * and backImg is only ever passed through unchanged.
     */
    private String userImg, backImg, birthday, gender;

    @Override
    protected UpdateUserPresenter createPresenter() {
        return new UpdateUserPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user;
    }

    @Override
    protected void initData() {
        mPresenter.getUserIndex();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_head, R.id.tv_gender, R.id.tv_birthday})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The name is trimmed first, so a blank or whitespace-only nickname shows a toast
                // and nothing is sent.
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showLong("请输入昵称");
                    return;
                }
                mPresenter.setUserIndex(et_info.getText().toString().trim(), name, userImg, backImg, birthday, gender);
                break;
            case R.id.ll_head:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.tv_gender:
                // The first list item maps to "M" and the second to "F"; setGender stores the code
                // and updates the label.
                new AlertDialog.Builder(mContext)
                        .setItems(new String[]{"男", "女"}, (dialog, which) -> setGender(which == 0 ? "M" : "F"))
                        .show();
                break;
            case R.id.tv_birthday:
                Calendar c = Calendar.getInstance();
                // The picker opens on today's date, not on the stored birthday; its month is
                // zero-based, hence month + 1, so month index 0 with day 5 is written as
                // ...-01-05.
                new DatePickerDialog(mContext, (picker, year, month, day) -> {
                    birthday = String.format("%04d-%02d-%02d", year, month + 1, day);
                    tv_birthday.setText(birthday);
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    private void setGender(String gender) {
        this.gender = gender;
        // Any code other than "M" or "F", including null from the server, leaves the label empty.
        tv_gender.setText("M".equals(gender) ? "男" : "F".equals(gender) ? "女" : "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result that carries no content Uri.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The content Uri is copied to a local file before upload; when that yields no file,
        // nothing is uploaded and no message is shown.
        File file = FileUtil.copyToCache(this, data.getData());
        if (file != null) {
            mPresenter.goUpload(file);
        }
    }

    @Override
    public void onUserSuccess(BaseModel<UserData> model) {
        // A response without data leaves the form and the held values as they were.
        UserData user = model.getData();
        if (user == null) {
            return;
        }
        userImg = user.getUserImg();
        backImg = user.getBackImg();
        birthday = user.getBirthday();
        ImageUtil.loadImageUser(userImg, iv_head);
        et_name.setText(user.getName());
        setGender(user.getGender());
        tv_birthday.setText(birthday);
        et_info.setText(user.getUserInfo());
    }

    @Override
    public void onUploadSuccess(BaseModel<String> model) {
        // An empty upload result keeps the previous avatar value.
        if (!TextUtils.isEmpty(model.getData())) {
            userImg = model.getData();
            ImageUtil.loadImageUser(userImg, iv_head);
        }
    }

    @Override
    public void onUpdateSuccess(BaseModel<Object> model) {
        ToastUtils.showLong("保存成功");
        // Posted sticky, so a subscriber that registers for sticky events after this activity
        // finishes still receives it.
        EventBus.getDefault().postSticky(Contents.UPDATEINFO);
        finish();
    }
}
