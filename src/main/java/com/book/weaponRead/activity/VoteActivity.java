/*
 * Shows a vote theme with three tabs: an HTML description, a searchable and paged list of entries
 * that can be voted on, and a ranking with its own list and top-three slots. initData requests the
 * theme first. Its status, kept in isFinished, decides whether the entries and ranking tabs may
 * open and whether a vote may be cast. setShowView switches tabs and decides what the shared
 * refresh layout may do. The presenter's callbacks fill the lists. entryPage, joinList and votePos
 * tie the paging, search and vote requests to the rows they refer to.
 */
package com.book.weaponRead.activity;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.VoteJoinAdapter;
import com.book.weaponRead.adapter.VoteRankAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.VoteBean;
import com.book.weaponRead.bean.WorksBean;
import com.book.weaponRead.bean.WorksData;
import com.book.weaponRead.presenter.VotePresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.view.NoScrollWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票主题
 */
public class VoteActivity extends BaseActivity<VotePresenter> implements VotePresenter.VoteView {

    private String id;//id
    /**
     * Starts at 0, so the first setShowView(1) in initData is not skipped by its same-tab check.
     */
    private int showType;//显示类型
    /**
     * Cleared and refilled by each ranking reply; ranking row clicks index into it.
     */
    private List<WorksBean> rankList = new ArrayList<>();//排行列表
    /**
     * Replaced by each page-1 entries reply; entry clicks and vote taps use adapter positions as
     * indexes into this list.
     */
    private List<WorksBean> joinList = new ArrayList<>();//参与列表

    private boolean isAddRank = false;//是否已添加列表
    /**
     * Set by the first entries reply, even an empty one; while true, returning to the entries tab
     * does not fetch again.
     */
    private boolean isAddEntry = false;//是否已添加列表

    private VoteJoinAdapter joinAdapter;
    private VoteRankAdapter rankAdapter;
    /**
     * Row whose vote request is in flight; onVoteSuccess updates the entry at this index.
     */
    private int votePos;//点击投票位置
    private boolean isLoadRank;//是否加载排行榜
    /**
     * Whether more entry pages remain, kept so the entries tab can restore load-more when it is
     * shown again.
     */
    private boolean isLoadEntry;//是否加载参赛作品
    private boolean hasTopic;//是否有话题
    /**
     * Theme status from the server; 0, 1 and 2 block the entries and ranking tabs, and only 3
     * allows a vote.
     */
    private int isFinished;//是否结束
    /**
     * Current entries page; search, pull-refresh and a cleared search box reset it to 1, and
     * load-more raises it.
     */
    private int entryPage = 1;
    private int rankPage = 1;

    private boolean isShowTip = true;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    //切换
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_rank)
    TextView tv_rank;

    //内容
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.wb_content)
    NoScrollWebView wb_content;
    @BindView(R.id.ll_entry)
    RelativeLayout ll_entry;
    @BindView(R.id.lv_entry)
    RecyclerView lv_entry;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.ll_rank)
    LinearLayout ll_rank;
    @BindView(R.id.lv_rank)
    RecyclerView lv_rank;

    //info
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_join_num)
    TextView tv_join_num;
    @BindView(R.id.tv_view_num)
    TextView tv_view_num;
    @BindView(R.id.tv_vote_num)
    TextView tv_vote_num;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_join)
    Button btn_join;

    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.rl_three)
    RelativeLayout rl_three;
    @BindView(R.id.btn_search)
    Button btn_search;

    @BindView(R.id.iv_img_1)
    ImageView iv_img_1;
    @BindView(R.id.iv_img_2)
    ImageView iv_img_2;
    @BindView(R.id.iv_img_3)
    ImageView iv_img_3;

    @BindView(R.id.tv_name_1)
    TextView tv_name_1;
    @BindView(R.id.tv_name_2)
    TextView tv_name_2;
    @BindView(R.id.tv_name_3)
    TextView tv_name_3;

    @BindView(R.id.tv_one_num)
    TextView tv_one_num;
    @BindView(R.id.tv_two_num)
    TextView tv_two_num;
    @BindView(R.id.tv_three_num)
    TextView tv_three_num;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    // 倒计时
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.act_vote;
    }

    @Override
    protected VotePresenter createPresenter() {
        return new VotePresenter(this);
    }

    @Override
    protected void initData() {
        tv_top_title.setText("投票详情");
        id = getIntent().getExtras().getString("id");
        joinAdapter = new VoteJoinAdapter(lv_entry);
        lv_entry.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_entry.setAdapter(joinAdapter);
        rankAdapter = new VoteRankAdapter(lv_rank);
        lv_rank.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_rank.setAdapter(rankAdapter);

        // The theme is requested before the first tab is shown; until its reply sets isFinished,
        // the value stays 0, so the other two tabs refuse to open.
        mPresenter.getVoteTheme(id);
        initWebView();
        initListener();
        setShowView(1);
    }

    @OnClick({R.id.iv_back, R.id.tv_desc, R.id.tv_join, R.id.tv_rank, R.id.btn_search})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                // A search restarts at page 1 with the keyword, so the success handler replaces
                // the list instead of appending to it.
                String content = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong("搜索内容不能为空！");
                    return;
                }
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The clicked button's window token is used to close the soft keyboard.
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                entryPage = 1;
                mPresenter.getVoteItemPage2(id, content, entryPage);
                break;
            case R.id.tv_desc:
                setShowView(1);
                break;
            case R.id.tv_join:
                // Statuses 0 to 2 are treated as voting not yet open; this also covers the time
                // before the theme reply arrives.
                if (0 == isFinished || 1 == isFinished || 2 == isFinished) {
                    ToastUtils.showLong("投票未开始");
                    return;
                }
                setShowView(3);
                break;
            case R.id.tv_rank:
                // The ranking uses the same status check as the entries tab, with its own message.
                if (0 == isFinished || 1 == isFinished || 2 == isFinished) {
                    ToastUtils.showLong("暂无排行榜");
                    return;
                }
                setShowView(2);
                break;
        }
    }

    private void initWebView() {
        WebSettings settings = wb_content.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, mixed HTTP and HTTPS content in the theme HTML is handled in
            // compatibility mode.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 支持javascript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);

        // Cached resources are used when present, whatever their age, and the network is used
        // otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置支持多窗口
        settings.setSupportMultipleWindows(true);
        settings.setDisplayZoomControls(false);


        // 设置背景色为透明 防止网页背景闪黑
        wb_content.setBackgroundColor(0);

        // 去掉WebView右边的滚动条
        wb_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //禁止水平方向和垂直方向滚动条
        wb_content.setVerticalScrollBarEnabled(false);
        wb_content.setHorizontalScrollBarEnabled(false);

        String ua = settings.getUserAgentString();
        // With wide viewport off, the theme HTML is laid out at the view's width.
        settings.setUseWideViewPort(false);
    }

    /**
     * 设置视图显示：1 描述，2 排行榜，3 参赛作品
     */
    private void setShowView(int showType) {
        // Tapping the tab already shown does nothing, including no new request.
        if (showType == this.showType) {
            return;
        }
        this.showType = showType;
        tv_desc.setSelected(false);
        tv_join.setSelected(false);
        tv_rank.setSelected(false);

        ll_desc.setVisibility(View.GONE);
        ll_entry.setVisibility(View.GONE);
        ll_rank.setVisibility(View.GONE);
        // Within setShowView, only the entries tab turns pull-refresh on and restores load-more
        // from isLoadEntry.
        switch (showType) {
            case 1:
                ll_refresh.setEnableRefresh(false);
                ll_refresh.setEnableLoadMore(false);

                tv_desc.setSelected(true);
                ll_desc.setVisibility(View.VISIBLE);
                break;
            case 3:
                ll_refresh.setEnableRefresh(true);
                ll_refresh.setEnableLoadMore(isLoadEntry);

                tv_join.setSelected(true);
                ll_entry.setVisibility(View.VISIBLE);
                if (!isAddEntry) {
                    // The first visit fetches the unfiltered entries at the current page; later
                    // visits keep what was loaded.
                    mPresenter.getVoteItemPage2(id, entryPage);
                }
                break;
            case 2:
                ll_refresh.setEnableRefresh(false);
                ll_refresh.setEnableLoadMore(false);

                tv_rank.setSelected(true);
                ll_rank.setVisibility(View.VISIBLE);
                // The ranking has no such guard and is fetched again every time its tab is opened.
                mPresenter.getVoteItemPage(id);
                break;
        }
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more only acts on the entries tab and passes the current search text, so
                // paging continues the same query.
                if (3 == showType) {
                    String content = et_search.getText().toString().trim();
                    entryPage++;
                    mPresenter.getVoteItemPage2(id, content, entryPage);
                }
            }
        });

        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-refresh restarts the entries at page 1, keeping any search text.
                if (3 == showType) {
                    String content = et_search.getText().toString().trim();
                    entryPage = 1;
                    mPresenter.getVoteItemPage2(id, content, entryPage);
                }
            }
        });

        //编辑框监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the search box reloads the unfiltered page 1, while other edits send
                // nothing until the search button is tapped.
                String content = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    entryPage = 1;
                    mPresenter.getVoteItemPage2(id, entryPage);
                }
            }
        });

        rankAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // Opens the detail of the ranked entry at the tapped position in rankList.
                JumpUtils.goVoteDetail2(mContext, rankList.get(i).getId());
            }
        });
        joinAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                JumpUtils.goVoteDetail2(mContext, joinList.get(i).getId());
            }
        });
        joinAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only taps on the vote button inside a row are handled here; other child clicks
                // are ignored.
                if (childView.getId() == R.id.tv_vote) {
                    if (null != joinList) {
                        // 3 表示投票进行中
                        if (3 == isFinished) {
                            WorksBean bean = joinList.get(position);
                            // Entries already voted for send no request, and votePos is stored
                            // first so the success callback knows which row to update.
                            if (!bean.isVoted()) {
                                votePos = position;
                                mPresenter.saveVoteMember(bean.getId());
                            }
                        } else {
                            ToastUtils.showLong("暂不可参与投票");
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills the three top slots from the first entries of the list given. With two entries the
     * third slot becomes INVISIBLE, keeping its space; with one, the second and third do too. With
     * none, no branch runs and the slots keep what they showed.
     */
    private void setRowData(List<WorksBean> rankList) {
        int length = rankList.size();
        ll_rank.setVisibility(View.VISIBLE);

        if (length >= 3) {
            rl_one.setVisibility(View.VISIBLE);
            rl_two.setVisibility(View.VISIBLE);
            rl_three.setVisibility(View.VISIBLE);
            WorksBean bean1 = rankList.get(0);
            WorksBean bean2 = rankList.get(1);
            WorksBean bean3 = rankList.get(2);

            ImageUtil.loadImage(bean1.getItemImg(), iv_img_1);
            tv_name_1.setText(bean1.getItemName());
            tv_one_num.setText(bean1.getVotes() + "票");
            ImageUtil.loadImage(bean2.getItemImg(), iv_img_2);
            tv_name_2.setText(bean2.getItemName());
            tv_two_num.setText(bean2.getVotes() + "票");
            ImageUtil.loadImage(bean3.getItemImg(), iv_img_3);
            tv_name_3.setText(bean3.getItemName());
            tv_three_num.setText(bean3.getVotes() + "票");
        } else if (2 == length) {
            rl_one.setVisibility(View.VISIBLE);
            rl_two.setVisibility(View.VISIBLE);
            rl_three.setVisibility(View.INVISIBLE);
            WorksBean bean1 = rankList.get(0);
            WorksBean bean2 = rankList.get(1);

            ImageUtil.loadImage(bean1.getItemImg(), iv_img_1);
            tv_name_1.setText(bean1.getItemName());
            tv_one_num.setText(bean1.getVotes() + "票");
            ImageUtil.loadImage(bean2.getItemImg(), iv_img_2);
            tv_name_2.setText(bean2.getItemName());
            tv_two_num.setText(bean2.getVotes() + "票");
        } else if (1 == length) {
            rl_one.setVisibility(View.VISIBLE);
            rl_two.setVisibility(View.INVISIBLE);
            rl_three.setVisibility(View.INVISIBLE);
            WorksBean bean1 = rankList.get(0);
            ImageUtil.loadImage(bean1.getItemImg(), iv_img_1);
            tv_name_1.setText(bean1.getItemName());
            tv_one_num.setText(bean1.getVotes() + "票");
        }
    }

    @Override
    public void onGetDetailsSuccess(VoteBean voteBean) {
        if (voteBean != null) {
            // Stores the status that gates the tabs and voting.
            isFinished = voteBean.getIsFinished();
            ImageUtil.loadImage(voteBean.getThemeImg(), iv_img);
            tv_join_num.setText(String.valueOf(voteBean.getItemNum()));
            tv_view_num.setText(String.valueOf(voteBean.getViewNum()));
            tv_vote_num.setText(String.valueOf(voteBean.getTotalVotes()));
            // The theme body is HTML loaded as data with no base URL.
            wb_content.loadDataWithBaseURL(null, voteBean.getThemeContent(), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onGetError(String message) {

    }

    @Override
    public void onVoteItemSuccess(WorksData worksData) {
        // The ranking reply ends both indicators and turns load-more off, as the ranking is not
        // paged.
        isAddRank = true;
        ll_refresh.setEnableLoadMore(false);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();

        // This local list shadows the field of the same name; the field is cleared and refilled
        // from it so ranking clicks use the latest reply.
        List<WorksBean> rankList = worksData.getTotalRanking();

        this.rankList.clear();
        if (rankList == null || rankList.size() <= 0) {
            // An empty ranking hides the whole ranking section.
            ll_rank.setVisibility(View.GONE);
        } else {
            lv_rank.setVisibility(View.VISIBLE);
            this.rankList.addAll(rankList);
            rankAdapter.setData(rankList);
        }
    }

    @Override
    public void onVoteItemError(String message) {
        if (rankPage != 1) {
            rankPage--;
        }
        // Ends any refresh or load-more animation left running.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onVoteItemSuccess2(WorksData worksData) {
        // Marked as loaded before any checks, so an empty reply also stops later tab switches from
        // fetching again.
        isAddEntry = true;
        // An empty reply shows the empty view only for page 1; a later page keeps the loaded rows.
        if (worksData == null || worksData.getList() == null || worksData.getList().size() <= 0) {
            if (entryPage == 1) {
                lv_entry.setVisibility(View.GONE);
                view_empty.setVisibility(View.VISIBLE);
            }
        } else {
            lv_entry.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<WorksBean> newList = worksData.getList();
            // Page 1 makes joinList the reply's own list. Later pages go through addMoreData,
            // which appends to that same list, so positions stay aligned for clicks and votes.
            if (entryPage == 1) {
                this.joinList = newList;
                joinAdapter.setData(newList);
            } else {
                joinAdapter.addMoreData(newList);
            }
            // Load-more is turned off once the held rows equal the server total. With a total of
            // 30 and 20 rows held, it stays on.
            // isLoadEntry keeps the same state for when the entries tab is shown again.
            isLoadEntry = worksData.getTotalCount() != joinList.size();
            ll_refresh.setEnableLoadMore(isLoadEntry);
        }
        // Both indicators are stopped, as this reply may answer a search, a refresh, a first load
        // or a load-more.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onVoteItemError2(String message) {
        // A failed later page is rolled back so the next load-more asks for it again; page 1 stays
        // as it is.
        if (entryPage != 1) {
            entryPage--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onVoteSuccess() {
        ToastUtils.showLong("投票成功");
        // The vote is applied locally without fetching again; a count of 12 becomes 13.
        WorksBean bean = joinList.get(votePos);
        bean.setVotes(bean.getVotes() + 1);
        // Only rows not yet voted for can send a request, so flipping the flag here sets it to
        // voted.
        bean.setVoted(!bean.isVoted());
        joinAdapter.setVote(votePos);
    }

    @Override
    public void onCommentError(String message) {

    }

    @Override
    public void onCommentSuccess(CommentData commentData) {

    }

    @Override
    public void onLikeSuccess() {

    }

    @Override
    public void onSaveSuccess(Object o) {

    }

}
