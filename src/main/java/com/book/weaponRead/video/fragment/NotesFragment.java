/*
 * Shows the handout for a video and downloads or opens it as a PDF when tapped. initData builds
 * the local path from the download folder and the handout name, checks whether that file is
 * already there, then calls lazyLoad, which shows either the empty view or the handout row. A tap
 * requests storage permissions. Once they are granted, readBook either opens the local file or
 * asks DownPresenter to download it, and onFileSuccess or onFileError report back. isClick blocks
 * a second download while one is running.
 */
package com.book.weaponRead.video.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.VideoDetailData;
import com.book.weaponRead.presenter.DownPresenter;
import com.book.weaponRead.utils.OpenFiles;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.devio.takephoto.uitl.SnackbarUtil;

/**
 * @ Description: 教案
 */
public class NotesFragment extends LazyFragment<DownPresenter> implements DownPresenter.DownView{
    /**
     * Source of the handout name and URL; the no-argument constructor leaves it null.
     */
    private VideoDetailData data;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.rl_pdf)
    RelativeLayout rl_pdf;
    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    private String sdFileDownName;
    private String sdFilePath;
    private String sdBookPath;
    /**
     * Folder listing from the last scan; isDown is true when a file with the handout's name was
     * found in it.
     */
    private File[] files;
    private boolean isDown;
    /**
     * True from the moment a download request is sent until onFileSuccess or onFileError.
     */
    private boolean isClick;
    private boolean isDowning;
    public NotesFragment() {
    }

    public NotesFragment(VideoDetailData url) {
        this.data = url;
    }

    @Override
    protected DownPresenter createPresenter() {
        return new DownPresenter(this);
    }

    @Override
    protected void initData() {
        // Without data (a fragment restored by the system) the page stays blank.
        if (data == null) return;
        sdFilePath = BaseContent.pdfDownPath;
        sdFileDownName = data.getHandoutName();
        // Example: folder "/x" and handout name "a.pdf" give "/x/a.pdf"; initDownBook looks for
        // that same name.
        sdBookPath = sdFilePath + "/" + sdFileDownName;
        initDownBook();
        isPre = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            isPre = false;
            // A null or empty URL shows the empty view with a tip in place of the handout row.
            if (TextUtils.isEmpty(data.getHandoutUrl())) {
                view_empty.setVisibility(View.VISIBLE);
                tv_tip.setText("暂无讲义");
                rl_pdf.setVisibility(View.GONE);
            } else {
                view_empty.setVisibility(View.GONE);
                rl_pdf.setVisibility(View.VISIBLE);
                tv_title.setText(data.getHandoutName());
            }
        }
    }
    private void initPermission() {
        RxPermissions rxPermission = new RxPermissions(getActivity());
        // The explanation snackbar appears only while write permission is not yet held, ahead of
        // the system prompt.
        if (!rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            SnackbarUtil.LongSnackbar(ll_root, "权限说明：用于下载本地图书，图片，资源等场景", 1);
        }
        // requestEachCombined reports one combined result, so readBook runs only when both read
        // and write are granted.
        rxPermission.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            readBook();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showToast("部分权限未获取!!");
                        } else {
                            showToast("部分权限未获取!!");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLong("没有找到打开该文件的应用程序");
                    }
                });
    }
    private void readBook() {
        // Rescans the folder, so a file downloaded since initData is found.
        initDownBook();
        if (isDown) {//已经下载，直接阅读
            if (isClick) {//点击的时候已在下载中，则不让再点下载
                ToastUtils.showLong("正在下载中");
            } else {
                startActivity(OpenFiles.getPdfFileIntent(mContext, sdBookPath));
            }
        } else {//没下载的情况
            if (!isClick) {//防止重复点击，重复下载
                isDowning = true;
                // Only a URL containing "http" is passed to the presenter; otherwise the download
                // state is undone and a toast is shown.
                if (data.getHandoutUrl() != null && data.getHandoutUrl().contains("http")) {
                    // Set only when a request is actually sent.
                    isClick = true;
                    mPresenter.downFile(data.getHandoutUrl(), sdFilePath, sdFileDownName);
                } else {
                    isDowning = false;
                    ToastUtils.showLong("下载地址错误");
                }
            } else {
                ToastUtils.showLong("正在下载中");
            }
        }
    }
    private void initDownBook() {
        files = new File(sdFilePath).listFiles();
        LogUtils.e(sdFilePath + "---" + files);
        // listFiles gives null when the folder is missing or unreadable. In that case isDown is
        // false.
        isDown = false;
        if (files == null) return;
        // Stops at the first file whose name exactly equals the handout name.
        for (int i = 0, j = files.length; i < j; i++) {
            File file = files[i];
            LogUtils.e(file.getName() + "---" + sdFileDownName);
            if (file.getName().equals(sdFileDownName)) {
                isDown = true;
                break;
            } else {
                isDown = false;
            }
        }
    }
    @OnClick({R.id.rl_pdf})
    void onClick() {
        // Exceptions thrown while setting up the permission request end in a toast instead of a
        // crash.
        try {
            initPermission();
        } catch (Exception e) {
            ToastUtils.showLong("没有找到打开该文件的应用程序");
        }
    }


    @Override
    public void onFileSuccess(File file) {
        // Clearing both flags lets the next tap open the now-local file through readBook.
        isDowning = false;
        isClick = false;
        try {
            startActivity(OpenFiles.getPdfFileIntent(mContext, sdBookPath));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showLong("没有找到打开该文件的应用程序");
        }
    }

    @Override
    public void onFileError(String msg) {
        ToastUtils.showLong("下载失败");
        isClick = false;
        // Deletes a partial file, so initDownBook does not later take it for a finished download.
        File file = new File(sdBookPath);//没下载好，则要把文件删掉
        if (file.exists()) {
            file.delete();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fra_notes;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }
}
