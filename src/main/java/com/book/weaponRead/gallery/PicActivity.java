/*
 * Shows one picture taken from an intent extra and lets the user save it. initData reads the
 * GalleryBean, keeps its URL in url, sets the title and loads the image. The download button asks
 * for storage permission where needed and otherwise calls downLoad. If a request was made, the
 * answer arrives in onRequestPermissionsResult, which either continues with downLoad or shows a
 * toast. downLoad passes url to ImageUtil.saveImageToGallery and reports only errors.
 */
package com.book.weaponRead.gallery;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.GalleryBean;
import com.book.weaponRead.utils.ImageUtil;

/**
 * One gallery picture full screen (zoomable), titled with its name, with a button that saves it
 * to the phone's gallery. The picture comes as the Serializable GalleryBean "data".
 */
public class PicActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_download)
    ImageView iv_download;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    /**
     * Set in initData and read by downLoad; it stays null until initData has run.
     */
    private String url;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, because the screen only displays and saves an image.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic;
    }

    @Override
    protected void initData() {
        // Without extras, getExtras() returns null and this line throws, so the caller must always
        // supply "data".
        GalleryBean data = (GalleryBean) getIntent().getExtras().getSerializable("data");
        url = data.getPicUrl();
        tv_title.setText(data.getPicName());
        ImageUtil.loadImage(url, iv_pic);
    }

    @OnClick({R.id.iv_back, R.id.iv_download})
    void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_download:
                // Storage needs a runtime grant from API 23 up to API 28; the result comes back in
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The result of this request arrives asynchronously in
                    // onRequestPermissionsResult, which does not check request code 1.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    downLoad();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as after a cancelled request, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downLoad();
        } else {
            ToastUtils.showLong("未获得存储权限，无法保存图片");
        }
    }

    private void downLoad() {
        // start and finish are empty, so a successful save gives no feedback here; only error
        // shows a toast.
        ImageUtil.saveImageToGallery(this, url, new ImageUtil.OnImageDownloadFinishListener() {
            @Override
            public void start() {
            }

            @Override
            public void finish(Bitmap bitmap) {
            }

            @Override
            public void error(Exception e) {
                ToastUtils.showLong(e.getMessage());
            }
        });
    }
}
