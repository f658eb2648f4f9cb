/*
 * Shows the comments of one short video in a bottom dialog, loads them page by page, and lets the
 * user post a comment, reply to one, or toggle a like. initData reads the video id from the
 * arguments, wires the list, load-more, item-click and keyboard listeners, then requests page 1.
 * The presenter answers through the PostDetailsView callbacks below. currentPage, mAssessList,
 * commentId/quoteId and zanIndex are state shared between the click handlers and those callbacks:
 * a click records what it acts on, and the matching callback reads it back.
 */
package com.book.weaponRead.organ.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.AssessAdapter;
import com.book.weaponRead.base.BaseDialogFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.presenter.ArticleDetailsPresenter;
import com.book.weaponRead.presenter.view.PostDetailsView;
import com.book.weaponRead.utils.EditUtil;
import com.book.weaponRead.utils.SoftKeyBoardListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentFragment extends BaseDialogFragment<ArticleDetailsPresenter> implements PostDetailsView {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.bar)
    ProgressBar bar;
    /**
     * Video id from the "id" argument; it stays null when no arguments were passed, and every
     * comment request is sent with it.
     */
    private String id;
    private AssessAdapter assessAdapter;
    /**
     * Comments of the first page as handed to the adapter; replaced on each page-1 result and
     * indexed by position in the reply and like handlers.
     */
    private List<CommentBean> mAssessList;

    /**
     * 1-based page of the last comment request; raised before a load-more request and lowered back
     * when that request fails.
     */
    private int currentPage = 1;
    private String commentId;
    /**
     * When non-empty, Send posts a reply to commentId quoting this user instead of a new comment;
     * set by a reply tap and cleared when the keyboard hides with an empty box.
     */
    private String quoteId;
    /**
     * Position of the comment whose like request is in flight, or -1 when none; onLikeSuccess
     * consumes it and resets it.
     */
    private int zanIndex = -1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 设置Content前设定
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full-width sheet fixed at 420dp, pinned to the bottom with a heavy dim behind it;
        // applied in onStart, after the dialog has been created, so its window attributes are
        // available.
        lp.height = SizeUtils.dp2px(420);
        lp.dimAmount = 0.8f;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected ArticleDetailsPresenter createPresenter() {
        return new ArticleDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initToolbar(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // 防止输入表情符
        EditUtil.setEditTextInhibitInputSpeChat(et_content);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        mAssessList = new ArrayList<>();
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setNestedScrollingEnabled(false);
        assessAdapter = new AssessAdapter(lv_content);
        lv_content.setAdapter(assessAdapter);
        // Pull-to-refresh is never used and load-more starts off; onCommentSuccess turns load-more
        // on only while mAssessList holds fewer comments than the reported total.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request so the callback knows whether to append;
                // onCommentError steps it back if the load fails.
                currentPage = currentPage + 1;
                mPresenter.getCommentPage(id, ParamContent.SHORT_VIDEO, currentPage);
            }
        });

        assessAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.tv_reply) {
                    // Reply mode: remember the comment and its author, focus the box, show who is
                    // being answered in the hint and open the keyboard.
                    commentId = mAssessList.get(position).getId();
                    quoteId = mAssessList.get(position).getUserId();
                    et_content.setFocusable(true);
                    et_content.setFocusableInTouchMode(true);
                    et_content.requestFocus();
                    et_content.setHint("回复" + mAssessList.get(position).getUserName());
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_content, 1);
                } else if (childView.getId() == R.id.tv_show) {
                    assessAdapter.setShowData();
                } else if (childView.getId() == R.id.ll_like) {
                    // The current like state picks the flag sent ("1" when the comment is already
                    // liked, "0" otherwise); the local state only flips once onLikeSuccess runs.
                    CommentBean signData = mAssessList.get(position);
                    zanIndex = position;
                    if (signData.isHasLike()) {
                        mPresenter.like("1", ParamContent.COMMENT, signData.getId());
                    } else {
                        mPresenter.like("0", ParamContent.COMMENT, signData.getId());
                    }
                }
            }
        });
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // The keyboard callback can arrive after the views are unbound, when et_content is
                // null.
                if (null == et_content) {
                    return;
                }
                String content = et_content.getText().toString();
                // Leaving an empty box drops reply mode, so the next Send posts a plain comment;
                // text left in the box keeps the reply target.
                if (TextUtils.isEmpty(content)) {
                    quoteId = null;
                    et_content.setHint("写评论");
                }
            }
        });
        mPresenter.getCommentPage(id, ParamContent.SHORT_VIDEO, currentPage);
    }

    @OnClick({R.id.iv_cancel, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_send:
                String content = et_content.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // quoteId alone chooses between a new comment on the video and a reply to
                    // commentId.
                    if (quoteId == null || "".equals(quoteId)) {
                        mPresenter.saveComment(id, ParamContent.SHORT_VIDEO, content);
                    } else {
                        mPresenter.actReply(commentId, content, quoteId);
                    }
                } else {
                    ToastUtils.showLong("请先添加评论");
                }
                break;
        }
    }

    @Override
    public void onPostSuccess(ArticleBean data) {

    }

    @Override
    public void onActFollowSuccess(Object data) {

    }

    @Override
    public void onCommentSuccess(CommentData data) {
        bar.setVisibility(View.GONE);
        if (data.getList() != null && data.getList().size() > 0) {
            List<CommentBean> clist = data.getList();
            // Page 1 replaces the list and the adapter data; later pages are appended to the
            // adapter only.
            if (currentPage == 1) {
                mAssessList = clist;
                assessAdapter.setData(clist);
            } else {
                assessAdapter.addMoreData(clist);
            }
            tv_tip.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else if (currentPage == 1) {
            // Only an empty first page hides the list; an empty later page keeps what is shown.
            refreshLayout.setVisibility(View.GONE);
            tv_tip.setVisibility(View.VISIBLE);
        }
        // Example: with a total of 25 and mAssessList.size() at 10 load-more stays on; when the
        // two are equal it is switched off. Both finish calls run every time so no loading
        // indicator is left spinning.
        if ((data.getTotalCount()) == mAssessList.size()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        tv_num.setText("评论(" + data.getTotalCount() + ")");
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onCommentError(String str) {
        bar.setVisibility(View.GONE);
        // A failed load-more returns the counter to the last page that loaded and reports the load
        // as failed, keeping the shown comments; a failed first page hides both the list and the
        // empty tip.
        if (currentPage > 1) {
            currentPage = currentPage - 1;
            refreshLayout.finishLoadMore(false);
            return;
        }
        tv_tip.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSaveSuccess(Object data) {
        ToastUtils.showLong("提交成功，待平台审核！");
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
        }
        et_content.setText("");
        // After posting, the list is reloaded from page 1 so the first page is fetched fresh.
        mAssessList.clear();
        currentPage = 1;
        mPresenter.getCommentPage(id, ParamContent.SHORT_VIDEO, currentPage);
    }

    @Override
    public void onLikeSuccess() {
        // Flips the liked flag of the recorded comment and moves its count by one in the matching
        // direction, e.g. liked with 5 becomes unliked with 4, then redraws just that row.
        if (zanIndex != -1) {
            CommentBean signData = mAssessList.get(zanIndex);
            boolean isLike = signData.isHasLike();
            int likeNum = signData.getLikesNum();

            signData.setHasLike(!isLike);
            if (isLike) {
                likeNum = likeNum - 1;
                signData.setLikesNum(likeNum);
            } else {
                likeNum = likeNum + 1;
                signData.setLikesNum(likeNum);
            }
            assessAdapter.notifyItemChanged(zanIndex);
            zanIndex = -1;
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // Shows the error text as a toast in addition to the base class handling.
        ToastUtils.showLong(errorMsg);
    }
}
