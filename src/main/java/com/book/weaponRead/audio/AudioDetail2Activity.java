/*
 * Shows one audio title's detail screen. initData wires the lists, popups and dialog, checks
 * whether this title is the one last played, then asks the presenter for the first comment page
 * and the audio detail. Presenter callbacks fill the views: onGetAudioSuccess stores the detail
 * and its sourceType, builds a SongInfo list from its sources, and requests associated audios,
 * which arrive in onBookListSuccess. Follow, collect and like requests record a pending index
 * (expertPos, zanIndex), and the matching success callback reads it to choose which item to toggle
 * locally. Text from the comment popup becomes a new comment or a reply depending on whether
 * quoteId is set.
 */
package com.book.weaponRead.audio;

import android.os.Bundle;
import android.text.Html;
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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.CommentAdapter;
import com.book.weaponRead.adapter.ListenHAdapter;
import com.book.weaponRead.adapter.VideoExpertAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.AudioDetailData;
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.SourceListBean;
import com.book.weaponRead.book.AllCommentActivity;
import com.book.weaponRead.book.BookUrlActivity;
import com.book.weaponRead.presenter.AudioDetailPresenter;
import com.book.weaponRead.presenter.view.AudioDetailView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.view.CircleImageView;
import com.book.weaponRead.view.ExpandTextView;
import com.book.weaponRead.view.GetBookDialog;
import com.book.weaponRead.view.SelectableRoundedImageView;
import com.book.weaponRead.view.popup.AudioCataloguePopup;
import com.book.weaponRead.view.popup.CommentPopup;
import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 音频详情
 */
public class AudioDetail2Activity extends BaseActivity<AudioDetailPresenter> implements AudioDetailView {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_save)
    ImageView iv_save;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.iv_img)
    SelectableRoundedImageView iv_img;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.btn_read)
    Button btn_read;
    @BindView(R.id.tv_info)
    ExpandTextView tv_info;
    @BindView(R.id.ll_catalogue)
    LinearLayout ll_catalogue;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_comment)
    ImageView iv_comment;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.tv_read_num)
    TextView tv_read_num;
    @BindView(R.id.lv_comment)
    RecyclerView lv_comment;
    @BindView(R.id.tv_comment_more)
    TextView tv_comment_more;

    @BindView(R.id.tv_expert)
    TextView tv_expert;
    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.lv_expert)
    RecyclerView lv_expert;

    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.tv_tip_about)
    TextView tv_tip_about;
    @BindView(R.id.tv_tip_2)
    TextView tv_tip_2;
    @BindView(R.id.lv_recommend)
    RecyclerView lv_recommend;
    @BindView(R.id.line_view)
    View line_view;
    @BindView(R.id.ll_book_more)
    LinearLayout ll_book_more;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_paper_book)
    TextView tv_paper_book;

    private String id;
    private String type;
    /**
     * Null until onGetAudioSuccess copies it from the detail; the collect request and the play
     * button's branch both read it.
     */
    private String sourceType;
    /**
     * Null until the audio detail loads; the play button only opens BookUrlActivity once this is
     * set.
     */
    private AudioDetailData data;

    /**
     * Built one entry per source in onGetAudioSuccess; the catalogue popup and the play button act
     * only once it is non-null.
     */
    private ArrayList<SongInfo> songList;
    private AudioCataloguePopup popup;
    private CommentPopup commentPopup;
    private CommentAdapter commentAdapter;
    private GetBookDialog getBookDialog;
    private List<CommentBean> commentList;

    /**
     * Id of the comment being replied to, set when a reply button is tapped.
     */
    private String commentId;
    /**
     * User id quoted in a reply; null or empty means the next popup submission is saved as a new
     * comment, and tapping iv_comment clears it.
     */
    private String quoteId;

    /**
     * Row of the comment whose like request is pending; onLikeSuccess skips when it is -1 and
     * resets it to -1 after updating the row. As an int field it starts at 0.
     */
    private int zanIndex;
    //资源收藏
    private boolean hasCollect;
    private String voiceId; //正在播放的书籍id
    /**
     * Position to resume at, restored from preferences only when this id matches the saved
     * VOICEID; otherwise 0.
     */
    private int voicePlayPos;
    // 点评专家
    private VideoExpertAdapter relevantExpertAdapter;
    private List<CompanyBean> expertList;
    /**
     * -1 means the next follow success belongs to collecting this resource; any other value is the
     * expertList row whose follow state should flip.
     */
    private int expertPos = -1;

    private ListenHAdapter listenHAdapter;
    /**
     * Associated audios from onBookListSuccess, read by the grid's item click handler.
     */
    private List<EbookBean> bookList;

    @Override
    protected AudioDetailPresenter createPresenter() {
        return new AudioDetailPresenter(this);
    }

    /**
     * Reloads the first comment page each time the screen returns to the foreground, so the list
     * reflects comments made on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getCommentPage(id, type, 1);
    }

    @Override
    protected void initData() {

        // The layout is shared, so sections not used here start hidden. The expert section is
        // shown again by onGetAudioSuccess when experts exist; ll_about, tv_tip_about and
        // line_view are not made visible again anywhere in this class.
        tv_tip_2.setText("同类有声");
        line_view.setVisibility(View.GONE);
        ll_about.setVisibility(View.GONE);
        tv_tip_about.setVisibility(View.GONE);

        tv_expert.setVisibility(View.GONE);
        lv_expert.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);

        // Callers must supply an "id" extra, since id.equals below dereferences it.
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");

        voiceId = SPUtils.getInstance().getString(Contents.VOICEID, null);
        // When the saved playing id equals this title, the button reads "continue playing" and the
        // saved position is used; otherwise playback starts from position 0.
        if (id.equals(voiceId)) {
            voicePlayPos = SPUtils.getInstance().getInt(Contents.VOICEPLAYPOS, 0);
            btn_read.setText("继续播放");
        } else {
            voicePlayPos = 0;
            btn_read.setText("开始播放");
        }
        popup = new AudioCataloguePopup(this);
        popup.setOutsideCancel(true);
        commentPopup = new CommentPopup(this);
        commentPopup.setOutsideCancel(true);
        getBookDialog = new GetBookDialog(mContext);
        // The text entered in the dialog is sent with this id, the type and the trimmed title
        // currently shown; onGetBookSuccess closes the dialog.
        getBookDialog.setmOnTextSendListener(new GetBookDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                mPresenter.paperBookSave(id, type, msg, tv_title.getText().toString().trim());
            }
        });
        commentAdapter = new CommentAdapter(lv_comment, R.layout.item_comment_h);
        // Comments scroll horizontally in a single row.
        lv_comment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_comment.setAdapter(commentAdapter);

        //点评专家
        relevantExpertAdapter = new VideoExpertAdapter(lv_expert);
        lv_expert.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_expert.setAdapter(relevantExpertAdapter);

        // Associated audios are laid out in a three-column grid.
        lv_recommend.setLayoutManager(new GridLayoutManager(mContext, 3));
        listenHAdapter = new ListenHAdapter(lv_recommend, R.layout.item_book_h2);
        lv_recommend.setAdapter(listenHAdapter);

        // 加载评论
        mPresenter.getCommentPage(id, type, 1);
        // The detail result triggers the associated-audio request, so the recommendation grid
        // fills only after this call succeeds.
        mPresenter.getAudio(id);
        // 跳转声音播放页
        popup.setOnRetryClickListener(new AudioCataloguePopup.OnClickListener() {
            @Override
            public void onClick(int pos) {
                // Opens playback at the chosen catalogue position once songList exists; the popup
                // is dismissed whether or not the jump happens.
                if (songList != null && songList.size() >= pos) {
                    JumpUtils.goVideoPlay(mContext, id, pos);
                }
                popup.dismiss();
            }
        });

        commentPopup.setOnRetryClickListener(new CommentPopup.OnRetryClickListener() {
            @Override
            public void onReportClick(String content) {

                // Without a quoted user the text is saved as a new comment; with one it is sent as
                // a reply to commentId quoting that user.
                if ("".equals(quoteId) || quoteId == null) {
                    mPresenter.saveComment(id, type, content, quoteId);
                } else {
                    mPresenter.actReply(commentId, content, quoteId);
                }
            }
        });

        listenHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Runs only after bookList has been loaded; opens the detail screen for the tapped
                // audio.
                if (bookList != null && bookList.size() >= position) {
                    JumpUtils.goAudioDetail(mContext, bookList.get(position));
                }
            }
        });
        //推荐专家点击
        relevantExpertAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (expertList != null && expertList.size() >= position) {
                    //跳转
                    JumpUtils.goExpertDetail(mContext, expertList.get(position).getId());
                }
            }
        });


        relevantExpertAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the follow button inside a row sends a request: action 1 when the expert is
                // already followed, 0 when not. expertPos remembers the row so onActFollowSuccess
                // can flip that row's state.
                if (childView.getId() == R.id.tv_follow) {
                    if (expertList != null && expertList.size() >= position) {
                        expertPos = position;
                        // 请求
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
                // Stores the comment and author ids that the popup's submit handler reads, and
                // shows the author's name in the hint.
                if (childView.getId() == R.id.tv_reply) {
                    commentId = commentList.get(position).getId();
                    quoteId = commentList.get(position).getUserId();
                    if (commentPopup != null) {
                        commentPopup.setHint("回复" + commentList.get(position).getUserName());
                        commentPopup.show(ll_root);
                    }
                } else if (childView.getId() == R.id.tv_show) {
                    // The expand tap is handled by the adapter itself; no request is made.
                    commentAdapter.setShowData();
                } else if (childView.getId() == R.id.ll_like) {
                    // Sends "1" when the comment is already liked and "0" when not, and records
                    // the row so onLikeSuccess can update its count.
                    CommentBean questionBean = commentList.get(position);
                    zanIndex = position;
                    if (questionBean.isHasLike()) {
                        mPresenter.like("1", ParamContent.COMMENT, questionBean.getId());
                    } else {
                        mPresenter.like("0", ParamContent.COMMENT, questionBean.getId());
                    }
                }
            }
        });
    }

    /**
     * Routes taps on the bound views by view id.
     */
    @OnClick({2131296861, 2131297023, 2131296884, 2131297715, 2131297021, 2131297098, 2131296537, 2131297817})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_paper_book:
                if (getBookDialog != null) {
                    getBookDialog.show();
                }
                break;
            case R.id.ll_save:
                // Clearing expertPos makes onActFollowSuccess treat the result as collecting this
                // resource rather than following an expert.
                expertPos = -1;
                if (hasCollect) {
                    mPresenter.actFollow(id, 1, sourceType);
                } else {
                    mPresenter.actFollow(id, 0, sourceType);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_read:
                // For this source type, the button opens BookUrlActivity with type "abook" and
                // returns before the playback path, doing nothing if the detail is not loaded yet.
                if (ParamContent.ZYABOOK.equals(sourceType)) {
                    if (data != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sourceType", data.getSourceType());
                        bundle.putString("id", data.getId());
                        bundle.putString("type", "abook");
                        startActivity(BookUrlActivity.class, bundle);
                    }
                    return;
                }
                if (songList != null && songList.size() > 0) {
                    // A negative stored position is clamped to the first chapter; the screen then
                    // finishes after handing off to the player.
                    if (voicePlayPos < 0) {
                        voicePlayPos = 0;
                    }
                    JumpUtils.goVideoPlay(mContext, id, voicePlayPos);
                    finish();
                }
                break;
            case R.id.iv_comment:
                if (commentPopup != null) {
                    // Clearing quoteId makes the next submission a new top-level comment rather
                    // than a reply.
                    quoteId = null;
                    commentPopup.setHint("说点什么吧");
                    commentPopup.show(ll_root);
                }
                break;
            case R.id.tv_comment_more:
                // Opens the full comment list for the same id and type.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", type);
                startActivity(AllCommentActivity.class, bundle);
                break;
            case R.id.ll_catalogue:
                if (popup != null) {
                    popup.show(ll_root);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reflects hasCollect in the save button. For the AUDIO type the label uses collect wording
     * and the icon is visible; for any other type it uses bookshelf wording and the icon is
     * hidden. type must be non-null here.
     */
    private void setBtn() {
        if (hasCollect) {
            iv_save.setImageResource(R.mipmap.logo_collect_press);
            tv_save.setText(type.equals(ParamContent.AUDIO) ? "已收藏" : "已加书架");
            tv_save.setTextColor(mContext.getResources().getColor(R.color.color_ccc));
        } else {
            iv_save.setImageResource(R.mipmap.logo_collect_normal);
            tv_save.setText(type.equals(ParamContent.AUDIO) ? "收藏" : "加书架");
            tv_save.setTextColor(mContext.getResources().getColor(R.color.color_666));
        }
        if (type.equals(ParamContent.AUDIO)) {
            iv_save.setVisibility(View.VISIBLE);
        } else {
            iv_save.setVisibility(View.GONE);
        }

    }

    /**
     * Ignores a null result. Otherwise it fills the header, description and catalogue, rebuilds
     * songList, shows or hides the expert section, and syncs the save button from the server's
     * collect flag.
     */
    @Override
    public void onGetAudioSuccess(AudioDetailData o) {
        if (o != null) {
            data = o;
            sourceType = o.getSourceType();
            //相关图书
            mPresenter.getAssociatedAudios(o.getId(), o.getFirstCateId());
            tv_author.setText(o.getAuthor());
            tv_title.setText(o.getAudioName());

            ImageUtil.loadBlurImage(o.getAudioImg(), iv_bg);
            ImageUtil.loadImage(o.getAudioImg(), iv_img);
            ImageUtil.loadImageUser(o.getAuthorImg(), iv_head);
            tv_read_num.setText(o.getViewNum() + "次播放");
            // The publisher P and date D are shown as "P | D", or whichever one is present alone;
            // when both are empty, tv_desc keeps its previous text.
            if (!ObjectUtils.isEmpty(o.getPublishDate()) && !ObjectUtils.isEmpty(o.getPublisher())) {
                tv_desc.setText(o.getPublisher() + " | " + o.getPublishDate());
            } else if (!ObjectUtils.isEmpty(o.getPublishDate())) {
                tv_desc.setText(o.getPublishDate());
            } else if (!ObjectUtils.isEmpty(o.getPublisher())) {
                tv_desc.setText(o.getPublisher());
            }
            tv_info.setOriginalText(Html.fromHtml(o.getAudioDesc()));
            // The catalogue row appears only when there are chapters, for example 12 chapters
            // gives "共12章".
            if (o.getChapterNum() > 0) {
                ll_catalogue.setVisibility(View.VISIBLE);
                tv_num.setText("共" + o.getChapterNum() + "章");
            } else {
                ll_catalogue.setVisibility(View.GONE);
            }
            tv_author.setText(o.getAuthor());
            // songList is rebuilt one-to-one from sourceList, and the popup gets the same sources
            // with the cover image and position 0. When the source list is null, songList keeps
            // its earlier value, which on first load is null.
            if (o.getSourceList() != null) {
                songList = new ArrayList<>();
                List<SourceListBean> sourceList = o.getSourceList();
                for (int i = 0; i < sourceList.size(); i++) {
                    SourceListBean bean = sourceList.get(i);
                    SongInfo info = new SongInfo();
                    info.setSongId(bean.getId());
                    info.setSongUrl(bean.getLocalUrl());
                    info.setSongName(bean.getSourceName());
                    songList.add(info);
                }
                popup.setData(sourceList, o.getAudioImg(), 0);
            }

            //点评专家
            if (o.getRelatedExperts() != null && o.getRelatedExperts().size() > 0) {
                expertList = o.getRelatedExperts();
                relevantExpertAdapter.setData(expertList);

                tv_expert.setVisibility(View.VISIBLE);
                lv_expert.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
            } else {
                view_line.setVisibility(View.GONE);
                tv_expert.setVisibility(View.GONE);
                lv_expert.setVisibility(View.GONE);
            }

            hasCollect = o.isHasCollect();
            setBtn();
        }
    }

    @Override
    public void onActFollowSuccess(Object o) {
        // Success is applied locally without refetching. An expert row flips its follow flag and
        // refreshes only that item. Otherwise the collect flag flips, the button is redrawn and a
        // sticky UPDATEAUDIO event is posted for other screens.
        if (-1 != expertPos) {
            expertList.get(expertPos).setHasFollow(!expertList.get(expertPos).isHasFollow());
            relevantExpertAdapter.notifyItemChanged(expertPos);
            expertPos = -1;
        } else {
            hasCollect = !hasCollect;
            setBtn();
            EventBus.getDefault().postSticky(Contents.UPDATEAUDIO);
        }
    }

    @Override
    public void onCommentSuccess(CommentData o) {
        // An empty or null page hides the "view all" link but leaves the adapter's previous rows
        // in place; for example, a total of 25 shows "查看全部25条点评".
        if (o != null && o.getList() != null && o.getList().size() > 0) {
            commentList = o.getList();
            commentAdapter.setData(commentList);
            tv_comment_more.setVisibility(View.VISIBLE);
            tv_comment_more.setText("查看全部" + o.getTotalCount() + "条点评");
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
        // Flips the like and adjusts the count by one: a liked comment with 5 likes becomes
        // unliked with 4, and an unliked one with 5 becomes liked with 6. Only that row is
        // refreshed.
        if (zanIndex != -1) {
            CommentBean bean = commentList.get(zanIndex);
            boolean hasLike = bean.isHasLike();
            int likesNum = bean.getLikesNum();
            bean.setHasLike(!hasLike);
            if (hasLike) {
                likesNum = likesNum - 1;
                bean.setLikesNum(likesNum);
            } else {
                likesNum = likesNum + 1;
                bean.setLikesNum(likesNum);
            }
            commentAdapter.notifyItemChanged(zanIndex);
            zanIndex = -1;
        }
    }

    @Override
    public void onBookListSuccess(List<EbookBean> o) {
        // When nothing is associated, both the grid and its header row are hidden.
        if (o != null && o.size() > 0) {
            bookList = o;
            listenHAdapter.setData(bookList);
            lv_recommend.setVisibility(View.VISIBLE);
            ll_book_more.setVisibility(View.VISIBLE);
        } else {
            lv_recommend.setVisibility(View.GONE);
            ll_book_more.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveSuccess(Object o) {
        // Reloads the first comment page so the list matches the server, then closes the popup.
        ToastUtils.showLong("提交成功，待平台审核！");
        mPresenter.getCommentPage(id, type, 1);
        if (commentPopup != null) {
            commentPopup.dismiss();
        }
    }

    @Override
    public void onGetBookSuccess(Object o) {
        if (getBookDialog != null) {
            getBookDialog.dismiss();
        }
        ToastUtils.showLong("提交成功");
    }


    @Override
    protected int getLayoutId() {
        // Uses the shared detail layout whose unused sections initData hides.
        return R.layout.act_book_detail2;
    }
}
