/*
 * Shows the user's followed e-books in a three-column grid, page by page, using the same presenter
 * callbacks as the other follow lists but always with the EBOOK type. Tapping a book opens its
 * detail page unless its status is 1. A long press opens a dialog that sends actFollow, and on
 * success page 1 is reloaded. A local-reading path is also held: initPermission asks for storage
 * access, and readBook checks whether the epub named after the tapped book already sits in
 * bookDownPath. It then either opens that file in the reader or asks the presenter to download it,
 * and onFileSuccess or onFileError ends the download. The item click sets currBean, sdFileDownName
 * and sdBookPath, which readBook and the file callbacks rely on.
 */
package com.book.weaponRead.mine.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemLongClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.FollowBookAdapter;
import com.book.weaponRead.application.ZYReaderSdkHelper;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.FollowBean;
import com.book.weaponRead.bean.FollowData;
import com.book.weaponRead.presenter.MyFollowPresenter;
import com.book.weaponRead.presenter.view.MyFollowView;
import com.book.weaponRead.utils.JumpUtils;
import com.google.android.material.snackbar.Snackbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import org.devio.takephoto.uitl.SnackbarUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveBookFragment extends LazyFragment<MyFollowPresenter> implements MyFollowView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.ll_root)
    ConstraintLayout ll_root;


    private FollowBookAdapter adapter;
    private List<FollowBean> list;
    private int page = 1;
    /**
     * Set when a download is requested, and cleared when it finishes or cannot start.
     */
    private boolean isDowning = false;

    /**
     * Book last tapped; readBook and the file callbacks read its id, URL and saved progress.
     */
    private FollowBean currBean;
    private File[] files;
    /**
     * Both storage permissions, requested together by initPermission.
     */
    String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private boolean isDownRead;//是否下载阅读
    private boolean isClick;//是否正在下载

    //sdFilePath文件路径   sdFileDownName文件名   sdBookPath文件路径名
    private String sdFilePath;
    private String sdFileDownName;
    private String sdBookPath;

    /**
     * Permission explanation, created only when write access is not yet granted, and null
     * otherwise.
     */
    private Snackbar snackbar;

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected MyFollowPresenter createPresenter() {
        return new MyFollowPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads page 1 every time the fragment resumes, in addition to the lazyLoad fetch, so
        // the grid reflects changes made while it was hidden.
        page = 1;
        mPresenter.getMyFollowPage(ParamContent.EBOOK, page);
    }

    @Override
    protected void initData() {
        // The download folder is set first, because every path and file check below builds on it.
        sdFilePath = BaseContent.bookDownPath;
        EventBus.getDefault().register(this);
        ll_refresh.setEnableRefresh(true);
        ll_refresh.setEnableLoadMore(false);
        // Gives the grid 10 dp margins on the left, top and right, and a wrapped height inside the
        // refresh layout.
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), 0);
        lv_content.setLayoutParams(layoutParams);
        lv_content.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new FollowBookAdapter(lv_content);
        lv_content.setAdapter(adapter);
        initListener();
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getMyFollowPage(ParamContent.EBOOK, page);
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getMyFollowPage(ParamContent.EBOOK, page);
            }
        });


        adapter.setOnRVItemLongClickListener(new BGAOnRVItemLongClickListener() {
            @Override
            public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
                // Positions at or past the list size are ignored.
                if (list != null && list.size() > position) {
                    showDialog(list.get(position).getTargetSourceType(), list.get(position).getTargetId());
                }
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (list != null && list.size() > position) {
                    currBean = list.get(position);

                    // Example: a target named X gives X.epub, and sdBookPath becomes bookDownPath
                    // + "/X.epub". These are set even when the book turns out to be off the shelf.
                    sdFileDownName = currBean.getTargetName() + ".epub";
                    sdBookPath = sdFilePath + "/" + sdFileDownName;

                    if(currBean.getStatus() != 1) {
                        JumpUtils.goBookDetail(mContext, list.get(position).getTargetId(), list.get(position).getTargetSourceType());
                    } else {
                        ToastUtils.showShort(R.string.of_the_shelf);
                    }

                }
            }
        });
    }


    /*
    判断本地文件是否已经下载好
     */
    private void initDownBook() {
        // listFiles returns null when the folder is missing or not a directory. In that case, and
        // for an empty folder, isDownRead is false.
        isDownRead = false;
        files = new File(sdFilePath).listFiles();
        LogUtils.e(sdFilePath + "---" + files);
        if (null != files) {
            // Names must match exactly. The first match stops the loop, so isDownRead ends true
            // only when some file matches.
            for (File f : files) {
                //比对名字
                LogUtils.e(f.getName() + "---" + sdFileDownName);
                if (f.getName().equals(sdFileDownName)) {
                    isDownRead = true;
                    break;
                } else {
                    isDownRead = false;
                }
            }
        }

    }

    private void initPermission() {
        //Android 11及以上需要管理所有文件的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            //跳转至管理所有文件的权限设置界面
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            // Opens the per-app all-files access screen, then returns without requesting the
            // runtime permissions or calling readBook.
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            startActivityForResult(intent, 0);
            return;
        }
        //用RXPermission框架获取读写权限
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        boolean granted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The explanation is shown only while write access is missing.
        if (!granted) {
            snackbar = SnackbarUtil.IndefiniteSnackbar(ll_root, "权限说明：用于下载本地图书，图片，资源等场景",
                    1000000, 1);
            snackbar.show();
        }
        rxPermissions //先请求权限
                .requestEachCombined(permission)
                .subscribe(new Consumer<Permission>() {
                    // requestEachCombined emits one Permission for the whole array: it is granted
                    // only if both permissions are.
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (null != snackbar) {
                            snackbar.show();
                        }
                        // Only the all-granted case goes on to readBook; both denial branches show
                        // the same toast.
                        if (permission.granted) {
                            readBook();

                        } else if (permission.shouldShowRequestPermissionRationale) {

                            showToast("部分权限未获取!!");

                        } else {

                            showToast("部分权限未获取!!");

                        }
                    }
                });
    }

    private void readBook() {
        //判断文件是否存在，不存在就去下载
        initDownBook();
        if (isDownRead) {
            //文件存在
            if (isClick) {
                ToastUtils.showLong("正在下载中");
            } else {
                // The marks stay empty when the bean has no ebook progress; otherwise its Android
                // marks are passed to the reader.
                String markStr = "";
                if (currBean.getEbookProgress() != null) {
                    markStr = currBean.getEbookProgress().getAndroidMarks();
                }
                ZYReaderSdkHelper.enterLocalEpubBookReading(getActivity(), currBean.getTargetId(), sdBookPath, markStr);
            }

        } else {
            //文件不存在
            if (!isClick) {
                //去下载
                isDowning = true;
                // A URL must be non-null and contain "http" to be downloaded; otherwise the
                // download flag is reset and an address-error toast is shown.
                if (currBean.getEbookUrl() != null && currBean.getEbookUrl().contains("http")) {
                    isClick = true;
                    // Asks for the file at sdFilePath under sdFileDownName, which together make
                    // sdBookPath, the path the reader opens afterwards.
                    mPresenter.downFile(currBean.getEbookUrl(), sdFilePath, sdFileDownName);
                } else {
                    isDowning = false;
                    ToastUtils.showLong("下载地址错误");
                }
            } else {
                ToastUtils.showLong("正在下载中");
            }
        }
    }

    /*
    删除书
     */
    public void showDialog(String sourceType, String id) {

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show_book, null);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Integer division runs first: a width of 1000 gives 1000 / 3 = 333, then 666.
        int dialogWidth = width / 3 * 2;// 宽度为屏幕宽度2/3
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = dialogWidth;
        dialogView.setLayoutParams(params);

        final Dialog noticeDialog = new Dialog(getActivity(), R.style.custom_dialog);
        noticeDialog.setContentView(dialogView);
        // Touches outside do not close the dialog; only the two buttons do.
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.show();
        LinearLayout cancle_sure = (LinearLayout) dialogView.findViewById(R.id.dialog_linear_sure);
        TextView textcontent = (TextView) dialogView.findViewById(R.id.texttitles);
        textcontent.setText("确认要删除此书吗?");

        cancle_sure.setOnClickListener(v -> {
            // Sends the tapped book's own source type rather than EBOOK; onActFollowSuccess then
            // reloads page 1.
            mPresenter.actFollow(id, 1, sourceType);
            noticeDialog.cancel();
        });
        LinearLayout cancle_but = (LinearLayout) dialogView.findViewById(R.id.dialog_linear_cancle);

        cancle_but.setOnClickListener(v -> noticeDialog.cancel());
    }

    @Override
    protected void lazyLoad() {
        // Fetches once, when prepared and visible, and asks for whatever page is current.
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.getMyFollowPage(ParamContent.EBOOK, page);
        }
    }

    @Override
    public void onFileSuccess(File file) {
        // Clearing isClick lets the next tap open or download again. The reader opens sdBookPath
        // with the current currBean's id and marks.
        isDowning = false;
        isClick = false;
        //拿到文件，去阅读
        String markStr = "";
        if (currBean.getEbookProgress() != null) {
            markStr = currBean.getEbookProgress().getAndroidMarks();
        }
        ZYReaderSdkHelper.enterLocalEpubBookReading(getActivity(), currBean.getTargetId(), sdBookPath, markStr);
    }

    @Override
    public void onFileError(String err) {
        ToastUtils.showLong("下载失败");
        isClick = false;
        // Deletes any partly written file, so that initDownBook does not later take it for a
        // finished book.
        File file = new File(sdBookPath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onLikeSuccess() {

    }

    @Override
    public void onFollowSuccess(FollowData sucJson) {
        if (sucJson != null && sucJson.getList() != null && sucJson.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<FollowBean> records = sucJson.getList();
            if (page == 1) {
                // The first page replaces both the held list and the adapter data; later pages are
                // only appended to the adapter.
                list = records;
                adapter.setData(records);
            } else {
                adapter.addMoreData(records);
            }
            // Load-more stays on while totalCount differs from the number of entries held.
            if (sucJson.getTotalCount() == list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();

    }

    @Override
    public void onFollowError(String err) {
        // Undoes the increment from onLoadMore, so a retry asks for the same page again.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(err);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object sucJson) {
        // Any successful follow action reloads from page 1, with no check of where the action came
        // from.
        page = 1;
        mPresenter.getMyFollowPage(ParamContent.EBOOK, page);
    }

    /**
     * Because it is sticky, an event posted before registration still arrives; it runs on the main
     * thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String from) {
        // Book updates or login reload page 1; logout hides the grid and shows the empty view
        // without clearing the adapter.
        if (from.equals(Contents.UPDATEBOOK) || from.equals(Contents.LOGIN)) {
            page = 1;
            mPresenter.getMyFollowPage(ParamContent.EBOOK, page);
        } else if (from.equals(Contents.LOGOUT)) {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
