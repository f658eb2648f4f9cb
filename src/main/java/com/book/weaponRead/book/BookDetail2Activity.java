/*
 * Shows an e-book's detail screen and drives reading it offline. initData asks the presenter for
 * the book, its comments and related items, and the BookDetailView callbacks fill the views as the
 * results come back. Reading runs in a fixed chain: storage permission, a check of the download
 * folder, a download if the file is missing, binding the FBReader service, fetching the saved
 * reading position, and finally opening the epub at that position. Several fields carry state
 * between a tap and its callback: data, expertPos, zanIndex, quoteId/commentId and isClick. Most
 * actions return early until data has arrived.
 */
package com.book.weaponRead.book;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.CommentAdapter;
import com.book.weaponRead.adapter.TopicBookHAdapter;
import com.book.weaponRead.adapter.VideoExpertAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.BookData;
import com.book.weaponRead.bean.BookTagData;
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.BookDetailPresenter;
import com.book.weaponRead.presenter.view.BookDetailView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.view.CircleImageView;
import com.book.weaponRead.view.ExpandTextView;
import com.book.weaponRead.view.GetBookDialog;
import com.book.weaponRead.view.SelectableRoundedImageView;
import com.book.weaponRead.view.popup.CataloguePopup;
import com.book.weaponRead.view.popup.CommentPopup;
import com.fbreader.common.FBReaderHelper;
import com.google.android.material.snackbar.Snackbar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import org.devio.takephoto.uitl.SnackbarUtil;
import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.greenrobot.eventbus.EventBus;

/**
 * 书籍/电子书详情
 */
public class BookDetail2Activity extends BaseActivity<BookDetailPresenter> implements BookDetailView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_comment)
    ImageView iv_comment;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_img)
    SelectableRoundedImageView iv_img;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_catalogue)
    LinearLayout ll_catalogue;

    @BindView(R.id.tv_info)
    ExpandTextView tv_info;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_read_num)
    TextView tv_read_num;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.iv_save)
    ImageView iv_save;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.line_view)
    View line_view;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.ll_book_more)
    LinearLayout ll_book_more;
    @BindView(R.id.tv_related_book)
    TextView tv_related_book;
    @BindView(R.id.tv_related_audio)
    TextView tv_related_audio;

    @BindView(R.id.tv_comment_more)
    TextView tv_comment_more;
    @BindView(R.id.lv_comment)
    RecyclerView lv_comment;

    @BindView(R.id.lv_expert)
    RecyclerView lv_expert;
    @BindView(R.id.tv_expert)
    TextView tv_expert;

    @BindView(R.id.lv_recommend)
    RecyclerView lv_recommend;
    @BindView(R.id.tv_paper_book)
    TextView tv_paper_book;

    @BindView(R.id.btn_read)
    Button btn_read;

    /**
     * Detail returned by the presenter; null until onBookDetailSuccess runs, and the read and
     * bookshelf buttons do nothing while it is null.
     */
    private BookData data;
    private String id;
    /**
     * Listing of the download folder, refreshed by every initDownBook call.
     */
    private File[] files;
    /**
     * sdFileDownName and sdBookPath are only set once the detail arrives, so the download and open
     * steps depend on onBookDetailSuccess having run first.
     */
    private String sdFilePath, sdBookPath, sdFileDownName;
    /**
     * isDownRead records whether the epub is already in the download folder; isClick stays true
     * from the start of a download until onFileSuccess or onFileError, and it blocks a second
     * download.
     */
    private boolean isDownRead, isClick = false;
    private boolean isDowning = false;

    private String paragraphIndex;

    private CataloguePopup popup;
    private CommentPopup commentPopup;
    private FBReaderHelper fbReaderHelper;

    /**
     * Reading position (paragraph, element, character) restored from the server before the book is
     * opened; each is 0 when no saved position exists.
     */
    private int ParagraphIndex, ElementIndex, CharIndex;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    private GetBookDialog getBookDialog;

    private List<CompanyBean> expertList;
    /**
     * Index in expertList of the expert whose follow request is pending, or -1 when the pending
     * follow targets this book itself; onActFollowSuccess uses it to decide which to toggle.
     */
    private int expertPos = -1;

    private List<CommentBean> commentList;
    private CommentAdapter commentAdapter;

    private Snackbar snackbar;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_tip_about)
    TextView tv_tip_about;

    private TopicBookHAdapter bookHAdapter;
    private VideoExpertAdapter relevantExpertAdapter;

    /**
     * A non-empty quoteId makes the comment popup send a reply to commentId instead of a new
     * top-level comment.
     */
    private String quoteId, commentId;
    /**
     * Position in commentList of the comment whose like request is pending; reset to -1 once
     * handled.
     */
    private int zanIndex;
    /**
     * Whether the book is on the user's shelf; it drives setBtn and the flag passed to actFollow.
     */
    private boolean isFollow = false;

    private List<EbookBean> bookList;

    @Override
    protected BookDetailPresenter createPresenter() {
        return new BookDetailPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getCommentPage(id, ParamContent.EBOOK, 1);
    }

    @Override
    protected void onPause() {
        // Releases the FBReader service binding that readBook or onFileSuccess created; reading
        // binds again next time.
        fbReaderHelper.unBind();
        super.onPause();
    }

    @Override
    protected void initData() {
        // The caller must put an "id" extra in the intent; every presenter request below is keyed
        // by it.
        id = getIntent().getExtras().getString("id");

        sdFilePath = BaseContent.bookDownPath;

        // sdFileDownName is still null at this point, so no file name matches and isDownRead
        // cannot become true yet; readBook repeats the check once the name is known.
        initDownBook();

        fbReaderHelper = new FBReaderHelper(this);


        iv_type.setImageResource(R.mipmap.logo_book);

        popup = new CataloguePopup(this);
        popup.setOutsideCancel(true);
        commentPopup = new CommentPopup(this);
        commentPopup.setOutsideCancel(true);

        getBookDialog = new GetBookDialog(mContext);
        // Sends the text typed in the paper-book dialog along with the book id and the title
        // currently shown.
        getBookDialog.setmOnTextSendListener(new GetBookDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                mPresenter.paperBookSave(id, ParamContent.EBOOK, msg, tv_title.getText().toString().trim());
            }
        });

        commentAdapter = new CommentAdapter(lv_comment, R.layout.item_comment_h);
        // Comments scroll horizontally, experts vertically, and recommended books fill a 3-column
        // grid.
        lv_comment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_comment.setAdapter(commentAdapter);

        relevantExpertAdapter = new VideoExpertAdapter(lv_expert);
        lv_expert.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_expert.setAdapter(relevantExpertAdapter);

        lv_recommend.setLayoutManager(new GridLayoutManager(mContext, 3));
        bookHAdapter = new TopicBookHAdapter(lv_recommend, 1, R.layout.item_topic_book_h2);
        lv_recommend.setAdapter(bookHAdapter);

        mPresenter.getCommentPage(id, ParamContent.EBOOK, 1);

        // Requests the book detail; onBookDetailSuccess then also requests the associated e-books.
        mPresenter.getEbook(id);

        commentPopup.setOnRetryClickListener(new CommentPopup.OnRetryClickListener() {
            @Override
            public void onReportClick(String content) {
                // quoteId is set by a comment's reply button and cleared by the top comment icon,
                // so the same popup posts either a reply or a new comment.
                if (!"".equals(quoteId) && quoteId != null) {
                    mPresenter.actReply(commentId, content, quoteId);
                } else {
                    mPresenter.saveComment(id, ParamContent.EBOOK, content, quoteId);
                }
            }
        });

        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Opens the tapped recommended book, using its own source type to choose the
                // detail screen.
                if (bookList != null && bookList.size() >= position) {
                    JumpUtils.goBookDetail(mContext, bookList.get(position).getId(), bookList.get(position).getSourceType());
                }
            }
        });

        relevantExpertAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (expertList != null && expertList.size() >= position) {
                    JumpUtils.goExpertDetail(mContext, expertList.get(position).getId());
                }
            }
        });

        relevantExpertAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the follow button inside an expert row is handled; expertPos is stored
                // first so the success callback updates that row.
                if (childView.getId() == R.id.tv_follow) {
                    if (expertList != null && expertList.size() >= position) {
                        expertPos = position;
                        // The current follow flag is passed as 1 when already followed and 0 when
                        // not, and the presenter decides the action from it.
                        if (expertList.get(position).isHasFollow()) {
                            mPresenter.actFollow(expertList.get(position).getId(), 1, ParamContent.EXPERTS);
                        } else {
                            mPresenter.actFollow(expertList.get(position).getId(), 0, ParamContent.EXPERTS);
                        }
                    }
                }
            }
        });

        commentAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.tv_reply) {
                    // Remembers which comment and which user are being replied to, then opens the
                    // popup with the commenter's name as the hint.
                    commentId = commentList.get(position).getId();
                    quoteId = commentList.get(position).getUserId();
                    if (commentPopup != null) {
                        commentPopup.setHint("回复" + commentList.get(position).getUserName());
                        commentPopup.show(ll_root);
                    }
                } else if (childView.getId() == R.id.tv_show) {
                    // The show-more toggle is handled inside the adapter, not per item.
                    commentAdapter.setShowData();
                } else if (childView.getId() == R.id.ll_like) {
                    CommentBean bean = commentList.get(position);
                    // Like works the same way as follow: record the row, send "1" if already liked
                    // or "0" if not, and flip the row only when the request succeeds.
                    zanIndex = position;
                    if (bean.isHasLike()) {
                        mPresenter.like("1", ParamContent.COMMENT, bean.getId());
                    } else {
                        mPresenter.like("0", ParamContent.COMMENT, bean.getId());
                    }

                }
            }
        });
    }

    /**
     * 检查书籍是否已下载
     */
    private void initDownBook() {
        // listFiles returns null when the folder is missing or unreadable; in that case, and for
        // an empty folder, isDownRead keeps its previous value.
        files = new File(sdFilePath).listFiles();
        LogUtils.e(sdFilePath + "---" + files);
        if (files != null) {
            for (File file : files) {
                LogUtils.e(file.getName() + "---" + sdFileDownName);
                // The match is by exact file name, e.g. a book named "X" is found only as
                // "X.epub".
                if (file.getName().equals(sdFileDownName)) {
                    isDownRead = true;
                    break;
                } else {
                    isDownRead = false;
                }
            }
        }
    }


    private void initPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // The explanatory snackbar appears only while write access is missing, and it stays up
        // until the permission result arrives.
        boolean ok = rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!ok) {
            snackbar = SnackbarUtil.IndefiniteSnackbar(ll_root, "权限说明：用于下载本地图书，图片，资源等场景", 1000000, 1);
            snackbar.show();
        }

        rxPermission
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (snackbar != null) {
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
                            // Need to go to the settings
                            showToast("部分权限未获取!!");
                        }
                    }
                });
    }

    private void readBook() {
        // 初始化是否下载电子书，
        initDownBook();
        if (isDownRead) {
            // isClick still being true means a download is running, so the file may be incomplete
            // and is not opened.
            if (isClick) {
                ToastUtils.showLong("正在下载中");
            } else {
                // The saved position can only be applied after the reader service is bound, so the
                // tag request runs in the bind callback, and onGetEbookSuccess finishes opening
                // the book.
                fbReaderHelper.bindToService(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getEbookTag(id);
                    }
                });
            }
        } else {
            if (!isClick) {
                isDowning = true;
                // Only a local URL containing "http" is downloaded; the file goes to sdFilePath
                // under sdFileDownName, and onFileSuccess or onFileError follows.
                if (data.getLocalUrl() != null && data.getLocalUrl().contains("http")) {
                    isClick = true;
                    mPresenter.downFile(data.getLocalUrl(), sdFilePath, sdFileDownName);
                } else {
                    isDowning = false;
                    ToastUtils.showLong("下载地址错误");
                }
            } else {
                ToastUtils.showLong("正在下载中");
            }
        }
    }

    @OnClick({R.id.iv_back, 2131297023, R.id.iv_comment, R.id.btn_read, R.id.ll_catalogue, R.id.ll_save, R.id.tv_paper_book, R.id.tv_comment_more, R.id.tv_related_book, R.id.tv_related_audio})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回
                finish();
                break;
            case R.id.iv_comment:
                // 点评
                if (commentPopup != null) {
                    quoteId = null;
                    commentPopup.setHint("说点什么吧");
                    commentPopup.show(ll_root);
                }
                break;
            case R.id.btn_read:
                // 阅读
                if (data == null) return;
                // Books of the ZYEBOOK source type open in BookUrlActivity and skip the permission
                // and download chain entirely.
                if (ParamContent.ZYEBOOK.equals(data.getSourceType())) {
                    if (data != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sourceType", data.getSourceType());
                        bundle.putString("id", data.getId());
                        bundle.putString("type", "ebook");
                        startActivity(BookUrlActivity.class, bundle);
                    }

                } else {
                    // Every other source type is read locally, starting with the storage
                    // permission request.
                    initPermission();
                }
                break;
            case R.id.ll_catalogue:
                // 目录
                if (popup != null) {
                    popup.show(ll_root);
                }
                break;
            case R.id.ll_save:
                if (data == null) return;
                // 收藏
                expertPos = -1;
                if (isFollow) {
                    mPresenter.actFollow(id, 1, data.getSourceType());
                } else {
                    mPresenter.actFollow(id, 0, data.getSourceType());
                }
                break;
            case R.id.tv_paper_book:
                // 纸书
                if (getBookDialog != null) {
                    getBookDialog.show();
                }
                break;
            case R.id.tv_comment_more:
                // 跳转评论页面
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", ParamContent.EBOOK);
                startActivity(AllCommentActivity.class, bundle);
                break;
            case R.id.tv_related_book:
                // 相关视频列表
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", ParamContent.VIDEO);
                bundle2.putString("id", id);
                startActivity(BookRelatedListActivity.class, bundle2);
                break;
            case R.id.tv_related_audio:
                // 相关音频列表
                Bundle bundle3 = new Bundle();
                // Audio lists are requested with two comma-separated types at once.
                bundle3.putString("type", "abook,audio");
                bundle3.putString("id", id);
                startActivity(BookRelatedListActivity.class, bundle3);
                break;
        }
    }

    private void setBtn() {
        // Shows the "on shelf" icon and grey text when isFollow is true, and the "add to shelf"
        // state otherwise.
        if (isFollow) {
            iv_save.setImageResource(R.mipmap.logo_add_bookshelf_press);
            tv_save.setText("已加书架");
            tv_save.setTextColor(mContext.getResources().getColor(R.color.color_ccc));
        } else {
            iv_save.setImageResource(R.mipmap.logo_add_bookshelf);
            tv_save.setText("加书架");
            tv_save.setTextColor(mContext.getResources().getColor(R.color.color_666));
        }
    }

    @Override
    public void onBookDetailSuccess(BookData bookData) {
        if (bookData != null) {
            this.data = bookData;
            // The catalogue popup is filled here, so it stays empty if opened before the detail
            // arrives.
            popup.setEbookCatalogue(bookData.getEbookCatalogue());

            mPresenter.getAssociatedEbooks(data.getId(), data.getFirstCateId());

            // Local file name derived from the book name, e.g. name "X" with bookDownPath "/d"
            // gives sdBookPath "/d/X.epub"; two books with the same name share one file.
            sdFileDownName = data.getEbookName()
                    + ".epub";

            sdBookPath = sdFilePath + "/" + sdFileDownName;

            ImageUtil.loadBlurImage(bookData.getEbookImg(), iv_bg);
            ImageUtil.loadImage(bookData.getEbookImg(), iv_img);
            ImageUtil.loadImageUser(bookData.getAuthorImg(), iv_head);
            tv_title.setText(bookData.getEbookName());


            // 处理相关内容

            ll_about.setVisibility(View.VISIBLE);
            tv_tip_about.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);

            if (data.getRelatedAbookNum() > 0 && data.getRelatedVideoNum() > 0) {

            } else if (data.getRelatedVideoNum() > 0) {
                tv_related_book.setVisibility(View.VISIBLE);
                tv_related_audio.setVisibility(View.GONE);

            } else if (data.getRelatedAbookNum() > 0) {
                tv_related_audio.setVisibility(View.VISIBLE);
                tv_related_book.setVisibility(View.GONE);
            } else {
                ll_about.setVisibility(View.GONE);
                tv_tip_about.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
            }
            // Publisher and date are joined as "publisher | date" when both are present, otherwise
            // whichever one exists is shown; with neither, tv_desc keeps its layout text.
            if (!ObjectUtils.isEmpty(bookData.getPublishDate()) && !ObjectUtils.isEmpty(bookData.getPublisher())) {
                tv_desc.setText(bookData.getPublisher() + " | " + bookData.getPublishDate());
            } else if (!ObjectUtils.isEmpty(bookData.getPublishDate())) {
                tv_desc.setText(bookData.getPublishDate());
            } else if (!ObjectUtils.isEmpty(bookData.getPublisher())) {
                tv_desc.setText(bookData.getPublisher());
            }
            // The catalogue entry appears only when the chapter count is positive, e.g. 12 gives
            // "共12章".
            if (bookData.getChapterNum() > 0) {
                ll_catalogue.setVisibility(View.VISIBLE);
                tv_num.setText("共" + bookData.getChapterNum() + "章");
            } else {
                ll_catalogue.setVisibility(View.GONE);
            }

            tv_num.setText("共" + bookData.getChapterNum() + "章");
            tv_read_num.setText(bookData.getViewNum() + "人阅读");

            // The server's collect flag seeds isFollow, which each successful follow then flips
            // locally.
            isFollow = bookData.isHasCollect();

            setBtn();

            tv_info.setOriginalText(Html.fromHtml(bookData.getEbookDesc()));

            tv_author.setText(bookData.getAuthor());

            // Experts come from the detail itself rather than a separate request; an empty or null
            // list hides the expert header, the list and the divider.
            if (data.getRelatedExperts() != null && data.getRelatedExperts().size() > 0) {
                expertList = data.getRelatedExperts();
                relevantExpertAdapter.setData(expertList);
                tv_expert.setVisibility(View.VISIBLE);
                lv_expert.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
            } else {
                view_line.setVisibility(View.GONE);
                tv_expert.setVisibility(View.GONE);
                lv_expert.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActFollowSuccess(Object result) {
        // A non -1 expertPos means the follow was for an expert row: flip that expert's flag and
        // redraw only that row.
        if (-1 != expertPos) {
            expertList.get(expertPos).setHasFollow(!expertList.get(expertPos).isHasFollow());
            relevantExpertAdapter.notifyItemChanged(expertPos);
            expertPos = -1;
        } else {
            // Otherwise the bookshelf state flips and a sticky UPDATEBOOK event is posted, so
            // screens created later also see the change.
            isFollow = !isFollow;
            setBtn();
            EventBus.getDefault().postSticky(Contents.UPDATEBOOK);
        }

    }

    @Override
    public void onSaveEbookSuccess(String result) {

    }

    @Override
    public void onFileSuccess(File file) {
        // Clears the download guard before opening, then follows the same bind-then-fetch-position
        // path as reading an already downloaded file.
        isDowning = false;
        isClick = false;
        fbReaderHelper.bindToService(new Runnable() {
            @Override
            public void run() {
                mPresenter.getEbookTag(id);
            }
        });
    }

    @Override
    public void onFileError(String msg) {
        ToastUtils.showLong("下载失败");
        // Clearing isClick allows a retry, and the partial file is deleted so initDownBook does
        // not treat it as a finished book on the next tap.
        isClick = false;
        File file = new File(sdBookPath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onGetEbookSuccess(BaseModel<BookTagData> model) {
        // Without saved-position data the reader opens at 0,0,0, the start of the book.
        if (model != null && model.getData() != null) {
            // This local data shadows the field only inside this block; the null check and the
            // reads further down use the BookData field.
            BookTagData data = model.getData();
            ParagraphIndex = data.getParagraphIndex();
            ElementIndex = data.getElementIndex();
            CharIndex = data.getCharIndex();
        } else {
            paragraphIndex = "";
            ParagraphIndex = 0;
            ElementIndex = 0;
            CharIndex = 0;
        }

        if (data != null) {
            // The book is looked up by its full local path, so sdBookPath must match where
            // downFile saved it.
            final Book book = fbReaderHelper.getCollection().getBookByFile(sdBookPath);
            LogUtils.e(ParagraphIndex + "---" + ElementIndex + "---" + CharIndex + "---");
            // The reader gets the id, name, description and cover through static fields on
            // FBReaderHelper, which are overwritten each time a book is opened from here.
            FBReaderHelper.bookId = id;
            FBReaderHelper.bookName = data.getEbookName();
            FBReaderHelper.bookDesc = data.getEbookDesc();
            FBReaderHelper.bookImg = data.getEbookImg();
            FBReader.openBook(this, book, null);
            // Jumps to the restored paragraph, element and character after the reader has been
            // started.
            fbReaderHelper.openBookText(ParagraphIndex, ElementIndex, CharIndex);
        }
    }

    @Override
    public void onCommentSuccess(CommentData commentData) {
        // An empty or null page hides the "view all" link but leaves the adapter's previous rows
        // in place.
        if (commentData != null && commentData.getList() != null && commentData.getList().size() > 0) {
            commentList = commentData.getList();
            commentAdapter.setData(commentList);
            tv_comment_more.setVisibility(View.VISIBLE);
            // The link shows the server's total count, e.g. 25 gives "查看全部25条点评", while the list
            // itself holds only the first page.
            tv_comment_more.setText("查看全部" + commentData.getTotalCount() + "条点评");
        } else {
            tv_comment_more.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCommentError(String msg) {
        tv_comment_more.setVisibility(View.GONE);
    }


    @Override
    public void onLikeSuccess() {
        // Flips the like flag and adjusts the count to match, e.g. a liked comment with 5 likes
        // becomes unliked with 4, then redraws only that row.
        if (zanIndex != -1) {
            CommentBean bean = commentList.get(zanIndex);
            boolean flag = bean.isHasLike();
            int likesNum = bean.getLikesNum();
            bean.setHasLike(!flag);
            if (flag) {
                likesNum = likesNum - 1;
                bean.setLikesNum(likesNum);
            } else {
                likesNum = likesNum + 1;
                bean.setLikesNum(likesNum);
            }
            commentAdapter.notifyItemChanged(zanIndex);
            // The reset means a later callback cannot apply to a row the user did not just tap.
            zanIndex = -1;
        }

    }

    @Override
    public void onBookListSuccess(List<EbookBean> data) {
        // An empty result keeps the previous recommendations, and bookList stays in step with the
        // adapter for click lookups.
        if (data != null && data.size() > 0) {
            bookList = data;
            bookHAdapter.setData(data);
        }
    }

    @Override
    public void onSaveSuccess(Object result) {
        // The comment goes to moderation, so the first page is reloaded and the popup closed; the
        // new comment may not show up yet.
        ToastUtils.showLong("提交成功，待平台审核！");
        mPresenter.getCommentPage(id, ParamContent.EBOOK, 1);
        if (commentPopup != null) {
            commentPopup.dismiss();
        }
    }

    @Override
    public void onGetBookSuccess(Object result) {
        if (getBookDialog != null) {
            getBookDialog.dismiss();
        }

        ToastUtils.showLong("提交成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 666 this only logs the paragraph index stored in SPUtils; it does not
        // change the reading position used here.
        if (requestCode == 666) {
            Log.e("test", SPUtils.getInstance().getInt("paragraphIndex", 0) + "--获取的阅读位置");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_book_detail2;
    }
}
