/*
 * Shows a single borrow record from the ActivityBean passed in the "bean" extra: cover, title,
 * author, times and device ids. It extends BaseActivity with a BookDetailPresenter, but initData
 * calls no presenter method and every view callback is empty. The screen is filled once, from
 * intent data only. Status 0 is shown as borrowed, and any other status is shown as returned.
 * Several text views carry different labels depending on the branch.
 */
package com.book.weaponRead.bookcase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.ActivityBean;
import com.book.weaponRead.bean.BookData;
import com.book.weaponRead.bean.BookTagData;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.BookDetailPresenter;
import com.book.weaponRead.presenter.view.BookDetailView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.SelectableRoundedImageView;

import java.io.File;
import java.util.List;

public class BorrowBookDetailsActivity extends BaseActivity<BookDetailPresenter> implements BookDetailView {
    /**
     * Borrow record from the intent. initData dereferences it without a null check, so the
     * launching intent must carry the "bean" extra.
     */
    private ActivityBean bean;
    @BindView(R.id.iv_img)
    SelectableRoundedImageView iv_img;
    @BindView(R.id.iv_tip)
    ImageView iv_tip;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_p_id)
    TextView tv_p_id;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_d_id)
    TextView tv_d_id;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.ll_status)
    LinearLayout ll_status;


    @Override
    protected BookDetailPresenter createPresenter() {
        return new BookDetailPresenter(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        bean = (ActivityBean) bundle.getSerializable("bean");

        tv_top_title.setText("书籍详情");

        // The status row stays hidden on this screen. tv_type is shown and carries the borrowed or
        // returned state.
        ll_status.setVisibility(View.GONE);
        tv_type.setVisibility(View.VISIBLE);
        tv_tip.setText("借阅详情");
        // Status 0 means still borrowed. tv_type shows the borrowed label in blue, tv_p_id shows
        // the due time and tv_id the borrow time, and tv_d_id shows the borrowing device.
        if (bean.getStatus() == 0) {
            tv_type.setText("借阅中");
            tv_type.setTextColor(getResources().getColor(R.color.color_4381FD));

            // TextUtils.isEmpty is true for both null and "", so a missing due time hides the row
            // instead of printing "null".
            if (!TextUtils.isEmpty(bean.getExpireTime())) {
                tv_p_id.setVisibility(View.VISIBLE);
                tv_p_id.setText("应还时间：" + bean.getExpireTime());
            } else {
                tv_p_id.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.getBorrowTime())) {
                tv_id.setVisibility(View.VISIBLE);
                tv_id.setText("借阅时间：" + bean.getBorrowTime());
            } else {
                tv_id.setVisibility(View.GONE);
            }

            tv_d_id.setText("借阅设备ID：" + bean.getBorrowDeviceId());
            // These two views have no value in the borrowed state, so they are left blank.
            tv_address.setText("");
            tv_time.setText("");
        } else {
            tv_type.setText(bean.getReturnTime() + "已归还");
            tv_type.setTextColor(getResources().getColor(R.color.color_666));
            tv_id.setText("借阅时间：" + bean.getBorrowTime());
            tv_p_id.setText("归还时间：" + bean.getReturnTime());

            // In the returned branch tv_d_id is reused for the due time. It is hidden when the due
            // time is null or empty.
            if (!TextUtils.isEmpty(bean.getExpireTime())) {
                tv_d_id.setVisibility(View.VISIBLE);
                tv_d_id.setText("应还时间：" + bean.getExpireTime());
            } else {
                tv_d_id.setVisibility(View.GONE);
            }

            // In this branch tv_address and tv_time hold the borrowing and returning device ids,
            // not an address and a time.
            tv_address.setText("借阅设备ID：" + bean.getBorrowDeviceId());
            tv_time.setText("归还设备ID：" + bean.getReturnDeviceId());
        }

        // Cover, title and author are set the same way whatever the status.
        ImageUtil.loadImage(bean.getBookCover(), iv_img);

        tv_title.setText(bean.getBookName());
        tv_author.setText(bean.getBookAuthor());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_wish_book_details;
    }

    @OnClick({R.id.iv_back})
    void onClick() {

        finish();
    }

    @Override
    public void onFileSuccess(File data) {

    }

    @Override
    public void onFileError(String message) {

    }

    @Override
    public void onLikeSuccess() {

    }

    @Override
    public void onSaveSuccess(Object data) {

    }

    @Override
    public void onActFollowSuccess(Object data) {

    }

    @Override
    public void onGetBookSuccess(Object data) {

    }

    @Override
    public void onBookListSuccess(List<EbookBean> ebookBeans) {

    }

    @Override
    public void onBookDetailSuccess(BookData bookData) {

    }

    @Override
    public void onCommentSuccess(CommentData data) {

    }

    @Override
    public void onCommentError(String message) {

    }

    @Override
    public void onGetEbookSuccess(BaseModel<BookTagData> model) {

    }

    @Override
    public void onSaveEbookSuccess(String data) {

    }
}
