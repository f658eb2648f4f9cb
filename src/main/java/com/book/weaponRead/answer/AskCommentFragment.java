/*
 * Shows a bottom-sheet dialog that lists the comments for one item, loads further pages on
 * load-more, and posts new comments. initData reads the item id from the arguments, sets up the
 * list and asks the presenter for page 1. The presenter answers through onCommentSuccess,
 * onSaveSuccess or onCommentError. currentPage is the shared state: load-more increments it before
 * each request, the error path rolls it back, and a successful save resets it to 1 and reloads.
 * After each page, load-more is switched on or off by comparing the reported total with the number
 * of items held.
 */
package com.book.weaponRead.answer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.AssessAdapter;
import com.book.weaponRead.base.BaseDialogFragment;
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.presenter.AskCommentPresenter;
import com.book.weaponRead.utils.EditUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AskCommentFragment extends BaseDialogFragment<AskCommentPresenter> implements AskCommentPresenter.AskCommentView {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_num)
    TextView tv_num;

    private AssessAdapter assessAdapter;
    /**
     * Item id read from the "id" argument. It stays null when no arguments were set and is passed
     * as-is to every presenter call.
     */
    private String id;
    /**
     * Points at the first page's list. Its size is compared with the server total to decide
     * whether more pages exist.
     */
    private List<CommentBean> mAssessList;
    /**
     * 1-based number of the last requested page.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_ask_comment;
    }

    @Override
    protected AskCommentPresenter createPresenter() {
        return new AskCommentPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);  // 外部点击取消
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window sizing runs in onStart because the dialog's window exists by then, while
        // onCreateDialog only builds the dialog.
        Window window = getDialog().getWindow();
        // The decor view gets 35dp of top padding, so the sheet's content starts below that gap.
        window.getDecorView().setPadding(0, SizeUtils.dp2px(35), 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Dims whatever lies behind the dialog to 60%.
        lp.dimAmount = 0.6f;
        // 设置dialog的位置在底部
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected void initData() {
        EditUtil.setEditTextInhibitInputSpeChat(et_content);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        mAssessList = new ArrayList<>();
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setNestedScrollingEnabled(false);
        assessAdapter = new AssessAdapter(lv_content, R.layout.item_ask_comment);
        lv_content.setAdapter(assessAdapter);


        // Pull-to-refresh stays off for the whole life of the dialog. Load-more starts off and is
        // turned on by onCommentSuccess once a page shows that more items remain.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request so that the response appends instead of
                // replacing. onCommentError steps it back if the request fails.
                currentPage = currentPage + 1;
                mPresenter.getCommentPage(id, 8, currentPage);
            }
        });
        mPresenter.getCommentPage(id, 8, currentPage);
    }

    @Override
    public void onActFollowSuccess(Object model) {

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
                    // The same id and second argument as in getCommentPage are used, so the saved
                    // comment belongs to the list being shown.
                    mPresenter.saveComment(id, 8, content);
                } else {
                    ToastUtils.showLong("请先添加评论");
                }
                break;
        }
    }

    @Override
    public void onCommentSuccess(CommentData model) {
        // The progress bar is hidden on every response, whether or not it has items.
        bar.setVisibility(View.GONE);
        // An empty response hides the list and shows the tip only on the first page.
        if (model.getList() != null && model.getList().size() > 0) {
            List<CommentBean> list = model.getList();
            // Page 1 replaces the adapter contents, and later pages append to them.
            if (currentPage == 1) {
                mAssessList = list;
                assessAdapter.setData(list);
            } else {
                assessAdapter.addMoreData(list);
            }
            tv_tip.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else if (currentPage == 1) {
            refreshLayout.setVisibility(View.GONE);
            tv_tip.setVisibility(View.VISIBLE);
        }

        // Example: page 1 brings 8 items of a total of 20, so 8 differs from 20 and load-more is
        // enabled. An empty first page leaves the list at 0 against a total of 0, which disables
        // it.
        if (model.getTotalCount() == mAssessList.size()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The header shows the server's total, not the number of comments loaded.
        tv_num.setText("评论" + model.getTotalCount());
        // Both finish calls run on every success, so whichever indicator is active stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onSaveSuccess(Object model) {
        ToastUtils.showLong("提交成功，待平台审核！");
        // The keyboard is hidden only when some view in the activity has focus, and the input
        // field's window token is used to hide it.
        if (getActivity().getCurrentFocus() != null) {
            ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_content.getWindowToken(), 0);
        }
        et_content.setText("");
        // Clearing the list and going back to page 1 makes the next response replace the adapter
        // contents instead of appending to them.
        mAssessList.clear();
        currentPage = 1;
        mPresenter.getCommentPage(id, 8, currentPage);
    }

    @Override
    public void onCommentError(String msg) {
        bar.setVisibility(View.GONE);
        // A failed later page only undoes the increment and marks the load-more as failed, which
        // leaves the list already shown unchanged.
        if (currentPage > 1) {
            currentPage = currentPage - 1;
            refreshLayout.finishLoadMore(false);
            return;
        }
        // When the first page fails, both the list and the empty tip are hidden.
        tv_tip.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }
}
