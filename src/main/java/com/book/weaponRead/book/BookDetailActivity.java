/*
 * Shows the detail screen for one e-book. On start it asks the presenter for the book record and
 * the saved reading mark, and the callbacks fill in the cover, text fields, catalogue tree,
 * collect button and related-info section. Tapping the read area requests storage permissions. It
 * then opens the downloaded epub at the saved mark, or starts a download whose progress, success
 * and error callbacks drive the bar and label. The flags isDownRead and isClick are shared by
 * these paths. A result with request code 666 sends the position stored in shared preferences back
 * through the presenter.
 */
package com.book.weaponRead.book;

import android.Manifest;
import android.content.Intent;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.TreeListViewAdapter;
import com.book.weaponRead.application.ZYReaderSdkHelper;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.BookData;
import com.book.weaponRead.bean.BookTagData;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.Node;
import com.book.weaponRead.bean.NodeBean;
import com.book.weaponRead.presenter.BookDetailPresenter;
import com.book.weaponRead.presenter.view.BookDetailView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.UpdateAsyncTask;
import com.book.weaponRead.view.NoScrollListView;
import com.book.weaponRead.view.SelectableRoundedImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.uitl.SnackbarUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 电子书详情
 */
public class BookDetailActivity extends BaseActivity<BookDetailPresenter> implements BookDetailView {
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

    private TreeListViewAdapter mAdapter;
    private ArrayList<NodeBean> nodeBeans;
    /**
     * Book record from the latest detail callback; null until it arrives, which is why onClick and
     * readBook check it before use.
     */
    private BookData data;
    /**
     * Reading mark handed to the reader; it stays empty until onGetEbookSuccess supplies one or
     * when that response has no data.
     */
    private String paragraphIndex="";
    /**
     * Whether this book is collected; picks the action code sent by btn_save and the button text,
     * and is flipped only after the server confirms.
     */
    private boolean isFollow=false;
    private boolean isDowning = false;
    /**
     * True from the moment a download request is sent until onFileSuccess or onFileError; while
     * set, taps on the read area only show a toast.
     */
    private boolean isClick;
    /**
     * Result of the last directory scan in initDownBook: whether a file named sdFileDownName
     * exists there.
     */
    private boolean isDownRead;
    private String id;
    private File[] files;
    /**
     * Download directory, the file name built as ebook name plus ".epub", and their joined path,
     * all set once the detail response arrives.
     */
    private String sdFilePath;
    private String sdFileDownName;
    private String sdBookPath;

    @Override
    protected int getLayoutId() {
        return R.layout.act_book_detail;
    }

    @Override
    protected BookDetailPresenter createPresenter() {
        return new BookDetailPresenter(this);
    }

    @Override
    protected void initData() {
        // getExtras() must be non-null here; the screen must be started with an "id" extra.
        id=getIntent().getExtras().getString("id");
        tv_top_title.setText("电子书详情");
        mPresenter.getEbook(id);
        bar_down.setMax(100);
        bar_down.setProgress(0);
        sdFilePath = BaseContent.bookDownPath;
        // This scan runs before onBookDetailSuccess has set sdFileDownName, so no file can match
        // yet; readBook scans again when the user taps.
        initDownBook();
        mPresenter.getEbookTag(id);
    }

    /**
     * A matching file sets the downloaded state and ends the scan, while each non-matching file
     * resets that state. A listing of [a.epub, Book.epub] looking for Book.epub therefore ends
     * downloaded. If the directory is empty or cannot be listed, the flags keep their earlier
     * values.
     */
    private void initDownBook() {
        files = new File(sdFilePath).listFiles();
        LogUtils.e(sdFilePath+"---"+files);
        if (files!=null){
            for (int i = 0, f_len = files.length; i < f_len; i++) {
                File file = files[i];
                LogUtils.e(file.getName()+"---"+sdFileDownName);
                if (file.getName().equals(sdFileDownName)){
                    isDownRead=true;
                    tv_read.setTextColor(getResources().getColor(R.color.white));
                    bar_down.setProgress(100);
                    return;
                }else {
                    isDownRead=false;
                    tv_read.setTextColor(getResources().getColor(R.color.mainColor));
                    bar_down.setProgress(0);
                }
            }
        }
    }
    private void initPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // The rationale snackbar appears only when write access is not yet granted; the request
        // below runs either way.
        if (!rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            SnackbarUtil.LongSnackbar(ll_root, "权限说明：用于下载本地图书，图片，资源等场景", 1);

        // requestEachCombined emits one combined Permission, so readBook runs only when both write
        // and read are granted; every other outcome shows the same toast.
        rxPermission.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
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
        });
    }

    private void readBook() {
        // Rescans first so the choice reflects the directory as it is now, after the file name is
        // known.
        initDownBook();
        if (isDownRead){
            // If the file is present while isClick is still set, the reader is not opened.
            if (isClick){
                ToastUtils.showLong("正在下载中");
            }else{
                ZYReaderSdkHelper.enterLocalEpubBookReading(this, id, sdBookPath, paragraphIndex);
            }
        }else{
            if (!isClick){
                isDowning = true;
                // Only a localUrl containing "http" starts a download; isClick is set before the
                // call so repeated taps fall into the toast branch below.
                if (data!=null&&data.getLocalUrl()!=null&&data.getLocalUrl().contains("http")){
                    isClick=true;
                    mPresenter.downFile(data.getLocalUrl(), sdFilePath, sdFileDownName);
                }else{
                    isDowning = false;
                    ToastUtils.showLong("下载地址错误");
                }
            }else{
                ToastUtils.showLong("正在下载中");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_read, R.id.btn_save,R.id.tv_author_info,R.id.tv_txt_info, R.id.tv_video_info, R.id.tv_audio_info})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_read:
                initPermission();
                break;
            case R.id.btn_save:
                // Sends 1 when the book is already collected and 0 otherwise; isFollow itself
                // changes only in onActFollowSuccess.
                if (isFollow){
                    mPresenter.actFollow(id, 1, ParamContent.EBOOK);
                }else{
                    mPresenter.actFollow(id, 0, ParamContent.EBOOK);
                }
                break;

            case R.id.tv_author_info:
                if (data != null){
                    JumpUtils.goExpertDetail(mContext, data.getCompanyId());
                }
                break;

            // The related-info links all go to goExpertDetail with the companyId, passing 1 for
            // text, 3 for video and 2 for audio; nothing happens before data arrives.
            case R.id.tv_txt_info:
                if (data != null){
                    JumpUtils.goExpertDetail(mContext, data.getCompanyId(), 1);
                }
                break;

            case R.id.tv_video_info:
                if (data != null){
                    JumpUtils.goExpertDetail(mContext, data.getCompanyId(), 3);
                }
                break;

            case R.id.tv_audio_info:
                if (data != null){
                    JumpUtils.goExpertDetail(mContext, data.getCompanyId(), 2);
                }
                break;
        }
    }

    private void setBtn() {
        if (isFollow){
            btn_save.setText(R.string.txt_collect_yes);
        }else{
            btn_save.setText(R.string.txt_collect);
        }
    }


    @Override
    public void onBookListSuccess(List<EbookBean> o) {

    }

    @Override
    public void onBookDetailSuccess(BookData o) {
        if (o != null){
            data=o;
            // An ebook name of "Tactics" gives the file name "Tactics.epub" and the path
            // sdFilePath + "/Tactics.epub", which initDownBook and the reader then use.
            sdFileDownName=data.getEbookName()+".epub";
            sdBookPath=sdFilePath+"/"+sdFileDownName;
            ImageUtil.loadImage(o.getEbookImg(), iv_img);
            tv_name.setText(o.getEbookName());
            tv_author.setText(o.getAuthor());
            tv_look_num.setText("观看数："+o.getViewNum());
            isFollow=o.isHasCollect();
            setBtn();

            tv_desc.setText(Html.fromHtml(o.getEbookDesc()));
            if (o.getEbookCatalogue() != null){
                Gson gson=new Gson();
                // The catalogue arrives as a JSON string parsed into a Node; the list is built by
                // UpdateAsyncTask only when oneList has entries.
                Node node=gson.fromJson(o.getEbookCatalogue(), new TypeToken<Node>(){}.getType());
                if (node!=null && node.getOneList()!=null && node.getOneList().size()>0){
                    new UpdateAsyncTask(mContext, lv_catalogue, mAdapter, node.getOneList()).execute();
                }
            }

            // The related section is shown only for a non-null, non-empty companyId.
            if (data.getCompanyId() != null && !"".equals(data.getCompanyId())){
                ll_relevant.setVisibility(View.VISIBLE);
            }else {
                ll_relevant.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetBookSuccess(Object o) {

    }

    @Override
    public void onActFollowSuccess(Object o) {
        // Flips the local flag instead of fetching again. The sticky post lets subscribers that
        // register later still receive UPDATEBOOK.
        isFollow=!isFollow;
        setBtn();
        EventBus.getDefault().postSticky(Contents.UPDATEBOOK);
    }

    @Override
    public void onLikeSuccess() {

    }

    @Override
    public void onSaveSuccess(Object o) {

    }

    @Override
    public void onCommentSuccess(CommentData o) {

    }

    @Override
    public void onCommentError(String msg) {

    }

    @Override
    public void onSaveEbookSuccess(String o) {

    }

    @Override
    public void onFileSuccess(File file) {
        isDowning = false;
        bar_down.setProgress(100);
        tv_read.setTextColor(getResources().getColor(R.color.white));
        // Clearing isClick lets the next tap, once the rescan finds the file, open the reader.
        isClick=false;
        tv_read.setText("开始阅读");
    }

    @Override
    public void onFileError(String msg) {
        ToastUtils.showLong("下载失败");
        isClick=false;
        // Removes any partly written file so a later scan does not treat it as downloaded.
        File file = new File(sdBookPath);
        if (file.exists()) file.delete();
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
        tv_read.setTextColor(getResources().getColor(R.color.color_666));
        tv_read.setText(progress + "%");
        // Progress is on the 0 to 100 scale that initData set with setMax(100).
        bar_down.setProgress(progress);
    }

    @Override
    public void onGetEbookSuccess(BaseModel<BookTagData> o) {
        if (o!=null && o.getData()!=null){
            paragraphIndex=o.getData().getAndroidMarks();
        }else{
            paragraphIndex="";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666) {
            // Reads the int stored under "paragraphIndex" (0 if absent) and sends it as a string
            // to saveEbookTag for this book id.
            int key = SPUtils.getInstance().getInt("paragraphIndex", 0);
            Log.e("test", key + "--获取的阅读位置");
            mPresenter.saveEbookTag(id, String.valueOf(key));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
