/*
 * Shows one exhibit. initData reads the id, prepares the request dialog and asks the presenter for
 * the exhibit, whose result fills the name, description and picture banner in onGetSuccess.
 * Tapping a picture opens ExhibitPicActivity at that position with the whole list. The paper-copy
 * button opens the dialog, whose sent text goes to paperBookSave, and success closes it.
 */
package com.book.weaponRead.organ;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.presenter.ExhibitDetailsPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.BannerImageAdapter2;
import com.book.weaponRead.view.GetBookDialog;
import com.book.weaponRead.view.RectangleIndicator2;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One exhibit (extra "id"): its pictures in a banner (a tap opens them full screen), name and
 * description, and a paper-copy request sent with the text typed in GetBookDialog.
 */
public class ExhibitDetailsActivity extends BaseActivity<ExhibitDetailsPresenter> implements ExhibitDetailsPresenter.ExhibitDetailsView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_info)
    TextView tv_info;

    /**
     * Exhibit id from the intent; it is sent with both the detail request and the paper-copy
     * request.
     */
    private String id;
    private GetBookDialog getBookDialog;

    @Override
    protected ExhibitDetailsPresenter createPresenter() {
        return new ExhibitDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exhibit_details;
    }

    @Override
    protected void initData() {
        // The activity must be started with an extras bundle; a missing "id" leaves id null.
        id = getIntent().getExtras().getString("id");
        getBookDialog = new GetBookDialog(mContext);
        getBookDialog.setmOnTextSendListener(new GetBookDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // The name is read from the view when the text is sent, so it is whatever
                // onGetSuccess last showed, or empty if the detail has not loaded yet.
                mPresenter.paperBookSave(id, ParamContent.GOODS, msg, tv_name.getText().toString().trim());
            }
        });
        mPresenter.companyGoods(id);
    }

    @OnClick({R.id.iv_back, R.id.tv_paper_book})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_paper_book:
                getBookDialog.show();
                break;
        }
    }

    @Override
    public void onGetSuccess(CompanyBean data) {
        // With no data the views keep their layout defaults and the banner gets no adapter.
        if (data == null) {
            return;
        }
        tv_name.setText(data.getGoodsName());
        // content is preferred; goodsInfo is used only when content is null or empty. Either may
        // hold HTML, which fromHtml renders.
        String info = TextUtils.isEmpty(data.getContent()) ? data.getGoodsInfo() : data.getContent();
        tv_info.setText(info == null ? "" : Html.fromHtml(info));
        // goodsImg may list several pictures separated by commas.
        ArrayList<String> urlList = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getGoodsImg())) {
            // Example: "a.jpg,b.jpg" gives two pages; a null or empty goodsImg leaves the list
            // empty.
            urlList.addAll(Arrays.asList(data.getGoodsImg().split(",")));
        }
        banner.setAdapter(new BannerImageAdapter2<String>(urlList) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                ImageUtil.loadImage(url, holder.imageView);
            }
        })
                .setIndicator(new RectangleIndicator2(mContext))
                .addBannerLifecycleObserver(this)
                .setOnBannerListener((url, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", position);
                    bundle.putStringArrayList("urlList", urlList);
                    startActivity(ExhibitPicActivity.class, bundle);
                });
    }

    @Override
    public void onGetBookSuccess(Object data) {
        // The dialog closes only on success, so after an error, which only shows a toast, the
        // typed text remains for another try.
        getBookDialog.dismiss();
        ToastUtils.showLong("提交成功");
    }

    @Override
    public void onGetError(String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }
}
