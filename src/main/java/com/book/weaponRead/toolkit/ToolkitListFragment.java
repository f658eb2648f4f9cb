/*
 * Lists the library items of one category and opens a tapped item's file, downloading it first
 * when needed. ToolkitListPresenter loads pages into onGetListSuccess or onGetError, driven by
 * pull-to-refresh and load-more through the shared page counter and allList. A tap fills the
 * per-item fields downUrl, sdFilePath, sdFileDownName, sdBookPath and type, then checks that the
 * path stays inside the download folder, requests the storage permissions, and calls readBook.
 * readBook either opens the existing file with OpenFiles or starts downFile; the result comes back
 * in onFileSuccess or onFileError. isClick marks a download in progress and blocks a second one.
 */
package com.book.weaponRead.toolkit;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ToolkitAdapter;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.ToolkitListPresenter;
import com.book.weaponRead.utils.OpenFiles;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.devio.takephoto.uitl.SnackbarUtil;

/** 
 * 工具包列表页面
 */
public class ToolkitListFragment extends LazyFragment<ToolkitListPresenter> implements ToolkitListPresenter.ToolkitView {

    @BindView(R.id.ll_root)
    ConstraintLayout ll_root;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * An empty string means all categories. It is saved in onSaveInstanceState and read back in
     * onCreate, because a fragment recreated through the no-argument constructor starts with it
     * null.
     */
    private String categoryId;
    /**
     * 1-based number of the page last requested; onGetError steps it back when a later page fails.
     */
    private int page = 1;
    private ToolkitAdapter adapter;
    /**
     * Replaced only when page 1 arrives. It is used to look up tapped items and to decide whether
     * more pages remain.
     */
    private List<EbookBean> allList;

    private String downUrl;
    private String sdFilePath;
    private String sdFileDownName;
    private String type;
    private String sdBookPath;
    private File[] files;
    /**
     * True from the start of downFile until onFileSuccess or onFileError; while set, readBook
     * shows "正在下载中" instead of opening or downloading.
     */
    private boolean isClick;
    private boolean isDowning;
    /**
     * Result of the last initDownBook scan: whether a file named sdFileDownName is already in
     * sdFilePath.
     */
    private boolean isDown;

    public ToolkitListFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    public ToolkitListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("category_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("category_id", categoryId);
    }

    @Override
    protected ToolkitListPresenter createPresenter() {
        return new ToolkitListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected void initData() {
        // lazyLoad requests the first page only when isPre and isVisible are both set, and it
        // clears isPre, so that page is requested only once.
        adapter = new ToolkitAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        lv_content.setAdapter(adapter);
        initListener();
        isPre = true;
        lazyLoad();
    }

    private void initListener(){
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so that onGetListSuccess replaces the list instead of
                // appending to it.
                page = 1;
                mPresenter.getLibraryPage(page, categoryId);
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any list has loaded, load-more asks for page 1; otherwise it asks for the
                // next page, for example 2 after 1.
                page = allList == null ? 1 : page + 1;
                mPresenter.getLibraryPage(page, categoryId);
            }
        });
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                if (allList != null && allList.size() >= i) {
                    EbookBean data = allList.get(i);
                    type = data.getLibraryType();
                    sdFilePath = BaseContent.pdfDownPath;
                    downUrl = data.getLibraryUrl();
                    // The file name is the item's name, a dot and its type: "manual" of type "pdf"
                    // becomes "manual.pdf". The full path is plain string concatenation onto the
                    // download folder.
                    sdFileDownName = data.getLibraryName()+"."+data.getLibraryType();
                    sdBookPath = sdFilePath+sdFileDownName;
                    // Rejects names that resolve outside the download folder, for example ones
                    // containing "../", before any file is checked or downloaded.
                    if (!isInsideFolder(sdFilePath, sdBookPath)) {
                        ToastUtils.showLong("下载地址错误");
                        return;
                    }
                    initDownBook();
                    try {
                        initPermission();
                    } catch (Exception e) {
                        ToastUtils.showLong("没有找到打开该文件的应用程序");
                    }
                }
            }
        });
    }

    /**
     * Canonical paths resolve "..", so a path escaping the folder no longer starts with it. The
     * trailing separator stops a sibling folder from matching: base "/d/pdf" gives prefix
     * "/d/pdf/", which "/d/pdf2/a.pdf" fails. An IOException counts as outside.
     */
    private boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private void initPermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            SnackbarUtil.IndefiniteSnackbar(ll_root,
                    "权限说明：用于下载本地图书，图片，资源等场景", 1000000, 1);
        }
        // requestEachCombined emits one combined result for both permissions, granted only when
        // every one of them is granted; only then does readBook run.
        rxPermissions.requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // permission.name 是你请求的权限名称
                if (permission.granted) {
                    // 用户已经同意该权限
                    readBook();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    showToast("部分权限未获取!!");// 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                } else {
                    showToast("部分权限未获取!!");
                    // 用户拒绝了该权限，并且选中『不再询问』
                }
            }
        });
    }

    private void readBook() {
        // Rescans the folder because it may have changed between the tap and the permission
        // answer.
        initDownBook();
        if (isDown) {
            // A file that exists while isClick is set is the one still being written, so it is not
            // opened.
            if (isClick) {
                ToastUtils.showLong("正在下载中");
            } else {
                try {
                    startActivity(OpenFiles.getFileIntent(mContext, sdBookPath,type));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showLong("没有找到打开该文件的应用程序");
                }
            }
        } else {
            if (!isClick) {
                isDowning=true;
                // Only URLs containing "http" are downloaded; anything else ends the attempt with
                // an error toast before isClick is set.
                if(downUrl==null||!downUrl.contains("http")){
                    isDowning=false;
                    ToastUtils.showLong("下载地址错误");
                    return;
                }
                isClick = true;
                mPresenter.downFile(downUrl, sdFilePath, sdFileDownName);
            } else {
                ToastUtils.showLong("正在下载中");
            }
        }
    }

    private void initDownBook() {
        isDown = false;
        // listFiles returns null when the folder is missing or is not a directory; the loop is
        // then skipped and isDown stays false. Only an exact name match counts as downloaded.
        files = new File(sdFilePath).listFiles();
        LogUtils.e(sdFilePath + "---" + files);
        if (files != null) {
            for (File f : files) {
                LogUtils.e(f.getName() + "---" + sdFileDownName);
                if (f.getName().equals(sdFileDownName)) {
                    isDown = true;
                    break;
                } else {
                    isDown = false;
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.getLibraryPage(page, categoryId);
        }
    }

    @Override
    public void onGetListSuccess(EBookData data) {
        // A null or empty result shows the empty view only on page 1; on later pages the rows
        // already shown stay visible.
        if (data==null||data.getList() == null || data.getList().size() <= 0) {
            // An empty later page keeps the loaded list.
            if (page == 1) {
                view_empty.setVisibility(View.VISIBLE);
                lv_content.setVisibility(View.GONE);
            }
        } else {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<EbookBean> bookBeans = data.getList();
            if (page == 1) {
                allList = bookBeans;
                adapter.setData(bookBeans);
            } else {
                adapter.addMoreData(bookBeans);
            }
            // Load-more is turned off once the list size reaches the server's total count, and
            // turned back on otherwise.
            if (data.getTotalCount() == allList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        }
        // Both indicators are stopped whichever action started the request, so neither spinner is
        // left running.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String error) {
        // Stepping back means the next load-more asks for the failed page again: a failed request
        // for page 3 leaves page at 2, and the next load-more asks for 3.
        if (page != 1) {page--;}
        ToastUtils.showLong(error);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onFileSuccess(File file) {
        isDowning = false;
        isClick = false;
        LogUtils.e(file.getPath() + "---" + sdBookPath);
        try {
            // Opens sdBookPath as set by the last tap, not the path of the file passed in.
            startActivity(OpenFiles.getFileIntent(mContext, sdBookPath,type));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showLong("没有找到打开该文件的应用程序");
        }
    }

    @Override
    public void onFileError(String msg) {
        ToastUtils.showLong("下载失败");
        isClick = false;
        // Deletes any partly written file so that a later scan by initDownBook does not treat it
        // as already downloaded.
        File file = new File(sdBookPath);
        if (file.exists()) {
            file.delete();
        }
    }
}
