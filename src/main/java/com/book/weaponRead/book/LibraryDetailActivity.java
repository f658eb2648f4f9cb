/*
 * Shows one library document's details. initData reads the id extra and asks the presenter for the
 * record, and onBookDetailSuccess fills the header, description, collect button and catalogue
 * tree, and works out the local file name. Tapping the read area asks for storage permissions,
 * then readBook either opens the downloaded file in LibraryShowActivity or starts a download
 * through the presenter. The presenter's onProgress, onFileSuccess and onFileError callbacks drive
 * the progress bar and clear the isClick flag, which blocks a second download while one runs.
 * Collect state lives in isFollow and is flipped locally once actFollow reports success.
 */
package com.book.weaponRead.book;

import android.Manifest;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.SimpleTreeAdapter;
import com.book.weaponRead.adapter.TreeListViewAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.Node;
import com.book.weaponRead.bean.NodeBean;
import com.book.weaponRead.presenter.LibraryDetailPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.view.NoScrollListView;
import com.book.weaponRead.view.SelectableRoundedImageView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.uitl.SnackbarUtil;

/**
 * 电子书详情
 */

public class LibraryDetailActivity extends BaseActivity<LibraryDetailPresenter> implements LibraryDetailPresenter.LibraryDetailView {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_img)
    SelectableRoundedImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.rl_read)
    RelativeLayout rl_read;
    @BindView(R.id.bar_down)
    ProgressBar bar_down;
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.lv_catalogue)
    NoScrollListView lv_catalogue;
    @BindView(R.id.ll_relevant)
    LinearLayout ll_relevant;
    @BindView(R.id.tv_author_info)
    TextView tv_author_info;
    @BindView(R.id.tv_txt_info)
    TextView tv_txt_info;
    @BindView(R.id.tv_video_info)
    TextView tv_video_info;
    @BindView(R.id.tv_audio_info)
    TextView tv_audio_info;

    /**
     * Document id from the intent extras, sent to both getLibrary and actFollow.
     */
    private String id;
    /**
     * Last detail loaded. It is null until onBookDetailSuccess runs, so the click handlers check
     * it before reading its fields.
     */
    private EbookBean data;
    private boolean isFollow = false;  //是否关注
    private boolean isDowning = false;

    private ArrayList<NodeBean> nodeBeans;
    private TreeListViewAdapter mAdapter;
    /**
     * Set by initDownBook: true when a file named sdFileDownName exists in sdFilePath.
     */
    private boolean isDownRead;
    private String sdFilePath;

    private Snackbar snackbar;
    private File[] files;

    /**
     * Library name plus the URL's extension, built in onBookDetailSuccess. It stays null when the
     * detail has no URL.
     */
    private String sdFileDownName;
    private String sdBookPath;

    @Override
    protected LibraryDetailPresenter createPresenter() {
        return new LibraryDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_book_detail;
    }

    @Override
    protected void initData() {
        id = getIntent().getExtras().getString("id");
        tv_top_title.setText("文库详情");

        mPresenter.getLibrary(id);

        // With a maximum of 100, the percentage from onProgress can be set on the bar directly.
        bar_down.setMax(100);
        bar_down.setProgress(0);



        sdFilePath =  BaseContent.bookDownPath;
    }

    /**
     * Scans the download folder for sdFileDownName and sets isDownRead and the read button's look
     * to match. A match returns at once, so later files in the listing cannot reset it. If the
     * folder is missing, listFiles gives null; if it is empty, the loop never runs. In both cases
     * isDownRead keeps its previous value.
     */
    private void initDownBook() {
        files = new File(sdFilePath).listFiles();

        LogUtils.e(sdFilePath+"---"+files);
        if(files!=null){
            for (File f : files) {
                LogUtils.e(f.getName()+"---"+sdFileDownName);
                if (f.getName().equals(sdFileDownName)) {
                    isDownRead = true;
                    tv_read.setTextColor(getResources().getColor(R.color.white));
                    bar_down.setProgress(100);
                    return;
                }else {
                    isDownRead = false;
                    tv_read.setTextColor(getResources().getColor(R.color.mainColor));
                    bar_down.setProgress(0);
                }
            }
        }

    }

    /**
     * True from the moment a download is started until onFileSuccess or onFileError. readBook uses
     * it to refuse a second download and to avoid opening the reader early.
     */
    private boolean isClick;
    @OnClick({R.id.btn_save, R.id.iv_back, R.id.tv_author_info, R.id.tv_txt_info,R.id.tv_video_info,R.id.tv_audio_info,R.id.rl_read})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_read:
                // Storage permission is requested on every tap, and reading proceeds only from the
                // permission callback.
                initPermission();
                break;
            case R.id.btn_save:
                // Passes 1 to cancel and 0 to collect. isFollow flips only in onActFollowSuccess,
                // so a failed request leaves the button as it was.
                if (isFollow) {
                    mPresenter.actFollow(id,1,6);   //取消收藏
                } else {
                    mPresenter.actFollow(id,0,6);   //收藏
                }
                break;
            case R.id.tv_txt_info:
                // These links open the expert page for the document's company id. The third
                // argument picks the view named in each inline note, and ll_relevant is shown only
                // when a company id exists.
                if(data!=null) {
                    JumpUtils.goExpertDetail(mContext, data.getCompanyId(), 1);   //图文展示
                }
                break;
            case R.id.tv_video_info:
                if(data!=null) {
                    JumpUtils.goExpertDetail(mContext, data.getCompanyId(), 3);   //视频展示
                }
                break;
            case R.id.tv_audio_info:
                if(data!=null) {
                    JumpUtils.goExpertDetail(mContext, data.getCompanyId(), 2);   //音频展示
                }
                break;
            case R.id.tv_author_info:
                if(data!=null) {
                    JumpUtils.goExpertDetail(mContext, data.getCompanyId());
                }
                break;
        }
    }

    /**
     * 初始化权限
     */
    private void initPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The explanation snackbar appears only while write access is not yet granted. Any
        // permission result dismisses it.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            snackbar = SnackbarUtil.IndefiniteSnackbar(ll_root, "权限说明：用于下载本地图书，图片，资源等场景", 1000000, 1);
            snackbar.show();
        }
        // requestEachCombined emits a single Permission for both requests, granted only when both
        // are granted. So readBook runs only with read and write access.
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (null != snackbar) {
                            snackbar.dismiss();
                        }
                        if (permission.granted) {
                            // `permission.name` is granted !
                            readBook();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            showToast("部分权限未获取!!");
                        } else {
                            // Denied permission with ask never again
                            showToast("部分权限未获取!!");

                        }
                    }
                });
    }

    /**
     * Re-scans the folder before deciding. With the file present it opens the reader. Without it,
     * a download starts only for a URL containing "http"; otherwise an address error is shown.
     */
    private void readBook() {
        initDownBook();
        if(isDownRead){
            // A matching file name while isClick is still set counts as an unfinished download, so
            // the reader is not opened.
            if(isClick){
                ToastUtils.showLong("正在下载中");
            }else {
                if(data!=null){
                    Bundle mBundle = new Bundle();
                    mBundle.putString("title", data.getLibraryName());
                    mBundle.putString("url",sdBookPath);
                    mBundle.putString("filePath",sdFilePath);
                    startActivity(LibraryShowActivity.class, mBundle);
                }
            }
        }else {
            if(!isClick){
                isDowning = true;
                //下载
                if(data!=null && data.getLibraryUrl()!=null && data.getLibraryUrl().contains("http")){
                    // isClick is set before downFile, so a tap during the download hits the
                    // "downloading" branch.
                    isClick = true;
                    mPresenter.downFile(data.getLibraryUrl(),sdFilePath,sdFileDownName);
                }else {
                    isDowning = false;
                    ToastUtils.showLong("下载地址错误");
                }
            }else {
                ToastUtils.showLong("正在下载中");
            }

        }
    }

    private void setBtn() {
        if (isFollow) {
            btn_save.setText(R.string.txt_collect_yes);
        } else {
            btn_save.setText(R.string.txt_collect);
        }
    }

    /**
     * 目录
     */
    public void initMenue(List<Node> oneList) {

        // Flattens the three-level catalogue into NodeBeans of (id, parent id, name) in
        // depth-first order. First-level nodes get parent 0, and each deeper node takes its
        // enclosing node's id. For example, second-level node 12 under first-level node 3 becomes
        // (12, 3, name).
        nodeBeans = new ArrayList<>();
        for (int i = 0; i < oneList.size(); i++) {
            List<Node> twoList = oneList.get(i).getTwoList();
            NodeBean fatherNode0 = new NodeBean(oneList.get(i).getId(), 0, oneList.get(i).getName());
            nodeBeans.add(fatherNode0);
            if (twoList != null) {
                for (int j = 0; j < twoList.size(); j++) {
                    List<Node> threeList = twoList.get(j).getThreeList();
                    NodeBean fatherNode1 = new NodeBean(twoList.get(j).getId(), oneList.get(i).getId(), twoList.get(j).getName());
                    nodeBeans.add(fatherNode1);
                    if (threeList != null) {
                        for (int k = 0; k < threeList.size(); k++) {
                            NodeBean fatherNode2 = new NodeBean(threeList.get(k).getId(), twoList.get(j).getId(), threeList.get(k).getName());
                            nodeBeans.add(fatherNode2);
                        }
                    }
                }
            }
        }

        try {
            mAdapter = new SimpleTreeAdapter<>(lv_catalogue, this, nodeBeans, 10);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Leaf clicks are only logged; no chapter is opened from here.
        mAdapter.setOnTreeNodeClickListener((node, position) -> {
            if (node.isLeaf()) {
                Log.i("LibraryDetail", "initMenue: " + node.getName()+"-"+node.getId());

            }
        });

        lv_catalogue.setAdapter(mAdapter);
    }

    @Override
    public void onBookDetailSuccess(EbookBean mData) {
        // A null response changes nothing on screen.
        if (mData != null) {
            data = mData;
            if(data.getLibraryUrl()!=null){
                // The extension is kept only when the last dot falls after the last slash. A URL
                // ending in /files/b.pdf gives ".pdf", so "Guide" becomes "Guide.pdf". A URL
                // ending in /files/b, whose last dot is in the host part, gives "" and just
                // "Guide".
                int index = data.getLibraryUrl().lastIndexOf(".");
                String subS = index > data.getLibraryUrl().lastIndexOf("/") ? data.getLibraryUrl().substring(index) : "";
                sdFileDownName = data.getLibraryName()+subS;
                sdBookPath = sdFilePath+"/"+sdFileDownName;
                LogUtils.e(sdBookPath+"----地址");
                initDownBook();
            }
            ImageUtil.loadImage(mData.getLibraryImg(),iv_img);
            tv_name.setText(mData.getLibraryName());
            tv_author.setText(mData.getAuthor());
            tv_look_num.setText("观看数：" + mData.getViewNum());
            // Collect state comes from the server here and afterwards changes only through
            // onActFollowSuccess.
            isFollow = mData.isHasCollect(); //是否收藏
            setBtn();
            tv_desc.setText(Html.fromHtml(mData.getLibraryInfo()));
            if (mData.getLibraryCatalogue() != null) {
                // The catalogue is a JSON string parsed into a Node whose oneList is the top
                // level. A missing or empty oneList leaves the catalogue list without an adapter.
                Node mJSONRootBean = new Gson().fromJson(mData.getLibraryCatalogue(), new TypeToken<Node>() {}.getType());
                if (mJSONRootBean != null && mJSONRootBean.getOneList() != null && mJSONRootBean.getOneList().size() > 0) {
                    initMenue(mJSONRootBean.getOneList());
                }
            }
            if(data.getCompanyId()!=null){
                ll_relevant.setVisibility(View.VISIBLE);
            }else {
                ll_relevant.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActFollowSuccess(Object data1) {
        // The presenter reports success without the new state, so the local flag is inverted to
        // match the request just sent.
        isFollow = !isFollow; //是否收藏
        setBtn();
    }

    @Override
    public void onFileSuccess(File file) {
        // Clears the running flags and switches the button to its ready look. The next tap then
        // finds the file in initDownBook and opens it.
        isDowning = false;
        bar_down.setProgress(100);
        tv_read.setTextColor(getResources().getColor(R.color.white));
        isClick = false;
        tv_read.setText("开始阅读");
    }

    @Override
    public void onFileError(String error) {
        ToastUtils.showLong("下载失败");
        // Clearing isClick allows a retry. The partial file is deleted because initDownBook
        // matches by name only and would otherwise treat it as a finished download.
        isClick = false;
        File file = new File(sdBookPath);
        if(file.exists()){
            file.delete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onProgress(int pro) {
        // Each update greys the button text and shows the percentage, e.g. 42 becomes "42%" with
        // the bar at 42 of 100.
        super.onProgress(pro);
        tv_read.setTextColor(getResources().getColor(R.color.color_666));
        tv_read.setText(pro+"%");
        bar_down.setProgress(pro);
    }
}
