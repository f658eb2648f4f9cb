/*
 * Shows the user's notices as a paged list in a RecyclerView inside a SmartRefreshLayout, fetched
 * through NoticePresenter and delivered back through the NoticeView callbacks. Pull-to-refresh
 * stays off, and load-more is switched on only while the fetched count is below the server's
 * total. The shared page counter goes up before a load-more request and steps back when a later
 * page comes back empty or fails. Tapping reply on a row stores its position and opens a text
 * dialog; the sent text is saved as a comment on that row's notice, and a successful save
 * refetches from page 1.
 */
package com.book.weaponRead.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.NoticeCommentAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.NoticeBean;
import com.book.weaponRead.bean.NoticeData;
import com.book.weaponRead.presenter.NoticePresenter;
import com.book.weaponRead.presenter.view.NoticeView;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.view.InputTextMsgDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * Description : 消息
 */
public class MessageFragment extends LazyFragment<NoticePresenter> implements NoticeView {
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    private NoticeCommentAdapter noticeAdapter;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Reassigned only when page 1 arrives; later pages go to the adapter through addMoreData.
     */
    private List<NoticeBean> list;
    /**
     * Adapter position of the row whose reply button was tapped last, read when the dialog sends
     * text.
     */
    private int pos;
    /**
     * One-based page number shared by the load-more listener, the callbacks and the save refetch.
     */
    private int page = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Both gestures start disabled; onMessageSuccess turns load-more on once it knows more
        // rows remain.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        noticeAdapter = new NoticeCommentAdapter(lv_content);
        lv_content.setAdapter(noticeAdapter);
        initListener();
        inputTextMsgDialog = new InputTextMsgDialog(mContext);
        // The send callback reads pos, so it relies on the dialog having been opened from a
        // btn_reply tap.
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                NoticeBean bean = list.get(pos);
                mPresenter.saveComment(bean.getSourceId(), bean.getTargetType(), msg, bean.getTargetId());
            }
        });
        // Marks the views as ready; lazyLoad still requests nothing unless isVisible is also true.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter advances before the request, so the callbacks must undo it when the
                // page is empty or fails.
                page++;
                mPresenter.messageGetPage(ParamContent.ACT, page);
            }
        });
        // Only the btn_reply child reacts; taps on other child views are ignored.
        noticeAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            if (childView.getId() == R.id.btn_reply) {
                pos = position;
                inputTextMsgDialog.show();
            }
        });
        noticeAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            NoticeBean bean = list.get(position);
            // A null or empty sourceId shows a toast instead of opening the comment screen.
            if (bean.getSourceId() == null || "".equals(bean.getSourceId()))
                ToastUtils.showLong("资源已下架");
            else
                JumpUtils.goMyComment(mContext, bean.getSourceId(), bean.getSourceType());
        });
    }

    @Override
    protected void lazyLoad() {
      if (isPre && isVisible) {
          // Clearing the flag means this path requests the first page at most once.
          isPre = false;
          mPresenter.messageGetPage(ParamContent.ACT, page);
      }
    }

    @Override
    public void onMessageSuccess(NoticeData o) {
        // A null response, a null list or an empty list show the empty view on page 1; on a later
        // page the counter steps back and load-more is switched off.
        if (o != null && o.getList() != null && o.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<NoticeBean> list = o.getList();
            if (page == 1) {
               this.list = list;
                noticeAdapter.setData(list);
            } else {
                noticeAdapter.addMoreData(list);
            }
            // Example: with totalCount 25 and 20 rows held, load-more stays on; once the two are
            // equal, it turns off.
            if (o.getTotalCount() == this.list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            // Example: if page 3 comes back empty, page drops to 2 and load-more turns off, so no
            // more requests follow.
            page--;
            ll_refresh.setEnableLoadMore(false);
        } else {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        // Both finishers run on every outcome, so whichever gesture started the request stops its
        // indicator.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onMessageError(String msg) {
        // Example: if page 3 fails, page drops back to 2, so the next load-more asks for page 3
        // again.
        if (page != 1)page--;
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onSaveSuccess(Object o) {
        ToastUtils.showLong("提交成功，待平台审核！");
        // Refetches from page 1 so the list is replaced rather than appended.
        page = 1;
        mPresenter.messageGetPage(ParamContent.ACT, page);
    }
}
