/*
 * Shows one image full screen in a pinch-zoom view and lets the user save it to the gallery. The
 * image address arrives as the launching intent's "url" extra, is loaded in initData and kept in a
 * field for later saving. Tapping download on API 23 and above first checks write-storage
 * permission. If it is missing, an explanatory snackbar is shown and both storage permissions are
 * requested with code 1. onRequestPermissionsResult then hides the snackbar and either saves the
 * image or shows a toast.
 */
package com.book.weaponRead.mine;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.PinchImageView;
import com.google.android.material.snackbar.Snackbar;

import org.devio.takephoto.uitl.SnackbarUtil;

public class PicShowActivity extends BaseActivity {

    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.iv_pic) PinchImageView iv_pic;
    @BindView(R.id.iv_download) ImageView iv_download;

    /**
     * Set once in initData and read again by downLoad, so a save always uses the address the
     * screen was opened with.
     */
    private String url;
    /**
     * Kept so onRequestPermissionsResult can hide it. It stays null until the first permission
     * request.
     */
    private Snackbar snackbar;

    @BindView(R.id.ll_root) RelativeLayout ll_root;

    @Override
    protected BasePresenter createPresenter() {
        // The screen needs no presenter: loading and saving go straight through ImageUtil.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_show;
    }

    @Override
    protected void initData() {
        iv_download.setVisibility(View.VISIBLE);
        // getExtras() is null when the intent carries no extras, so this screen must be started
        // with a "url" extra or it fails here.
        url = getIntent().getExtras().getString("url");
        ImageUtil.loadImage(url, iv_pic);
    }

    @OnClick({R.id.iv_back,R.id.iv_download})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                //返回
                finish();
                break;

            case R.id.iv_download:
                // Runtime permission checks exist only from API 23. Below that the manifest grant
                // is enough, so the image is saved directly.
                if (Build.VERSION.SDK_INT >= 23){
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                        snackbar = SnackbarUtil.IndefiniteSnackbar(ll_root, "权限说明：用于下载本地图书，图片，资源等场景", 100000, 1);
                        snackbar.show();
                        // The snackbar stays up until the permission callback dismisses it.
                        // onRequestPermissionsResult does not look at requestCode, so it treats
                        // any result as the answer to this request.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},1);
                    }else {
                        downLoad();
                    }
                }else {
                    downLoad();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dismissed whether permission was granted or denied, since the explanation is no longer
        // needed either way.
        if (snackbar != null)
            snackbar.dismiss();
        // Only the first result, the write permission, decides; anything else leaves the image
        // unsaved.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            downLoad();
        }else {
            ToastUtils.showShort("未获得存储权限，无法保存图片");
        }
    }

    /** 下载图片 */
    private void downLoad(){
        // saveImageToGallery fetches url and reports through the listener. Only error reaches the
        // user, as a long toast with the exception message; start and finish just print to stdout.
        ImageUtil.saveImageToGallery(this, url, new ImageUtil.OnImageDownloadFinishListener() {
            @Override
            public void start() {
                System.out.println("开始了");
            }

            @Override
            public void finish(Bitmap bitmap) {
                System.out.println("结束了");
            }

            @Override
            public void error(Exception e) {
                System.out.println("错误了");
                ToastUtils.showLong(e.getMessage());
            }
        });
    }
}
