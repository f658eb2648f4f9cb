/*
 * Shows the details of one book. initData reads the book id from the launching intent and asks the
 * presenter for that book. The presenter replies through the BookDetailView callbacks. Only
 * onBookDetailSuccess fills the screen; every other callback in this class has an empty body. The
 * back button closes the activity.
 */
package com.book.weaponRead.bookcase;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.BookData;
import com.book.weaponRead.bean.BookTagData;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.BookDetailPresenter;
import com.book.weaponRead.presenter.view.BookDetailView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.ExpandTextView;
import com.book.weaponRead.view.SelectableRoundedImageView;

import java.io.File;
import java.util.List;

public class BookDetailsActivity extends BaseActivity<BookDetailPresenter> implements BookDetailView {
    /**
     * Book id read from the intent extra "id". It is passed unchanged to the presenter as the
     * lookup key.
     */
    private String id;
    @BindView(R.id.iv_img)
    SelectableRoundedImageView iv_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_publisher)
    TextView tv_publisher;
    @BindView(R.id.tv_add_time)
    TextView tv_add_time;
    @BindView(R.id.tv_isbn)
    TextView tv_isbn;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_desc)
    ExpandTextView tv_desc;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @Override
    protected BookDetailPresenter createPresenter() {
        return new BookDetailPresenter(this);
    }

    @Override
    protected void initData() {
        // getExtras returns null when the intent carries no extras, and the next line would then
        // throw. The launching intent must therefore include the "id" extra.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");

        tv_top_title.setText("书籍详情");

        // Only starts the lookup. The book data arrives later through onBookDetailSuccess.
        mPresenter.getDeviceBookDetail(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_book_details;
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
        // A null result leaves every view with whatever its layout set, and no message is shown.
        if (bookData != null) {
            ImageUtil.loadImage(bookData.getCover(), iv_img);

            tv_title.setText(bookData.getName());
            tv_author.setText(bookData.getAuthor());
            tv_address.setText(bookData.getAddress());
            tv_publisher.setText(bookData.getPublisher());
            // Html.fromHtml turns the HTML markup in the description into styled text before it is
            // handed to the expandable text view.
            tv_desc.setOriginalText(Html.fromHtml(bookData.getDescription()));
            // Each of these four lines puts a fixed Chinese label before the value. Java string
            // concatenation prints a null value as "null". For example, a price of 25 gives the
            // label, then "25", then the currency suffix.
            tv_time.setText("出版时间：" + bookData.getPublishAt());
            tv_isbn.setText("ISBN：" + bookData.getIsbn());
            tv_add_time.setText("入库日期：" + bookData.getCreateTime());
            tv_price.setText("价格：" + bookData.getPrice() + "元");
        }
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
