/*
 * A full-screen pager of images given by URL, opened at a chosen picture and closed with the back
 * button. initData reads the 'index' and 'urlList' extras from the launching intent and binds each
 * URL to an image through ImageUtil. It then attaches a number indicator and the activity's
 * lifecycle to the banner.
 */
package com.book.weaponRead.organ;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.BannerImageAdapter2;
import com.book.weaponRead.view.NumIndicator;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class ExhibitPicActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    NumIndicator indicator;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private List<String> urlList;
    private int index;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed; the screen only displays data passed in through the intent.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_exhibit_pic;
    }

    @Override
    protected void initData() {
        indicator.setBg(Color.parseColor("#000000"));
        // The launching intent must carry extras; otherwise getExtras() returns null and this line
        // throws.
        index = getIntent().getExtras().getInt("index");
        urlList = getIntent().getExtras().getStringArrayList("urlList");
        BannerImageAdapter2 imageAdapter = new BannerImageAdapter2<String>(urlList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                ImageUtil.loadImage(data, holder.imageView);
            }
        };
        // Auto-looping is off, so the pictures change only by swiping. The banner starts at item
        // index + 1, e.g. an index of 0 sets item 1.
        banner.setAdapter(imageAdapter)
                .isAutoLoop(false)
                .setCurrentItem(index + 1)
                .setIndicator(indicator, false)
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .addBannerLifecycleObserver(this);
    }

    @OnClick({R.id.iv_back})
    void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
