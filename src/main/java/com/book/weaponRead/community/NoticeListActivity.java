/*
 * Lists all notices a page at a time: it asks PostListPresenter for each page, shows the rows in a
 * RecyclerView inside a pull-to-refresh layout, and opens a notice's detail screen on tap. The
 * listeners and the callbacks share the field page. Refresh resets it to 1 and load-more raises it
 * before the request. A failed or empty later page steps it back so that the same page is
 * requested next time. Page 1 replaces the adapter's rows; later pages append.
 */
package com.book.weaponRead.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.NoticeAdapter2;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.presenter.PostListPresenter;
import com.book.weaponRead.presenter.view.PostListView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NoticeListActivity extends BaseActivity<PostListPresenter> implements
    PostListView {

  private NoticeAdapter2 adapter2;
  /**
   * Page most recently requested, starting at 1; the success callback uses it to choose between
   * replacing and appending rows.
   */
  private int page = 1;
  /**
   * List received for page 1; the click handler reads ids from it.
   */
  private List<ArticleBean> articleList;

  @BindView(R.id.iv_back)
  ImageView iv_back;
  @BindView(R.id.tv_top_title)
  TextView tv_top_title;
  @BindView(R.id.ll_refresh)
  SmartRefreshLayout ll_refresh;
  @BindView(R.id.lv_content)
  RecyclerView lv_content;
  @BindView(R.id.view_empty)
  RelativeLayout view_empty;

  @Override
  protected PostListPresenter createPresenter() {
    return new PostListPresenter(this);
  }

  @Override
  protected void initData() {
    tv_top_title.setText("全部公告");
    adapter2 = new NoticeAdapter2(lv_content);
    // The 15dp side padding insets the rows, and the divider below adds 10dp of color_FAFAFA
    // between them.
    lv_content.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
    lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    lv_content.addItemDecoration(BGADivider.newBitmapDivider()
        .setSizeDp(10).setColorResource(R.color.color_FAFAFA, false));
    lv_content.setAdapter(adapter2);
    initListener();
    // The first request runs after the listeners are installed and while page is still 1, so its
    // result replaces the rows.
    mPresenter.getArticlePage(page);
  }

  private void initListener() {
    ll_refresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes the next success replace the rows rather than append to them.
        page = 1;
        mPresenter.getArticlePage(page);
      }
    });
    ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // page is raised before the call, so the callbacks see the page that was requested; after
        // pages 1 and 2, a pull-up asks for page 3.
        page += 1;
        mPresenter.getArticlePage(page);
      }
    });
    adapter2.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
      @Override
      public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Taps are ignored until the first page has filled articleList.
        if (articleList == null || articleList.size() < position) {
          return;
        }
        JumpUtils.goNoticeDetail(mContext, articleList.get(position).getId());
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.comm_act_list;
  }


  @OnClick(R.id.iv_back)
  void onClick() {
    finish();
  }

  @Override
  public void onGetArticlePageSuccess(ArticleData data) {
    // A null result, a null list and an empty list all count as no rows. On page 1 they show the
    // empty view; on a later page the rows stay, the page is stepped back and load-more ends.
    if (data != null && data.getList() != null && data.getList().size() > 0) {
      view_empty.setVisibility(View.GONE);
      ll_refresh.setVisibility(View.VISIBLE);
      List<ArticleBean> list = data.getList();
      if (page == 1) {
        articleList = list;
        adapter2.setData(list);
      } else {
        adapter2.addMoreData(list);
      }
      // Load-more stays on while the reported total differs from articleList's size and goes off
      // once they match, for example a total of 25 with 25 items held.
      if (data.getTotalCount() == articleList.size()) {
        ll_refresh.setEnableLoadMore(false);
      } else {
        ll_refresh.setEnableLoadMore(true);
      }
    } else if (page == 1) {
      view_empty.setVisibility(View.VISIBLE);
      ll_refresh.setVisibility(View.GONE);
    } else {
      page = page - 1;
      ll_refresh.setEnableLoadMore(false);
    }
    // The same callback serves refresh and load-more and either indicator may be showing, so both
    // finish calls run every time.
    ll_refresh.finishRefresh();
    ll_refresh.finishLoadMore();
  }

  @Override
  public void onGetArticleError(String msg) {
    if (page == 1) {
      view_empty.setVisibility(View.VISIBLE);
      ll_refresh.setVisibility(View.GONE);
    } else {
      // Stepping back makes a failed load-more retry the same page: after page 3 fails, page
      // becomes 2 and the next pull-up requests 3 again. Load-more stays enabled here, unlike the
      // empty-page case.
      page = page - 1;
    }
    ToastUtils.showLong(msg);
    ll_refresh.finishRefresh();
    ll_refresh.finishLoadMore();
  }

  @Override
  public void onBannerSuccess(List<BannerData> list) {

  }

  @Override
  public void onGetArticlePageSuccess(List<ArticleBean> list) {

  }
}
