/*
 * Shows one vote or essay theme in three tabs: a web-rendered description, a searchable and paged
 * list of entries that can be voted on, and a ranking with a top-three podium. The entry point is
 * initData, which binds the adapters and listeners and opens the description tab. Each onResume
 * asks the presenter for the theme details. The presenter answers through the EssayView callbacks,
 * and these write shared state that later clicks and tab switches read. That state is the filled
 * flag, isFinished, the ids, entryPage, showType and the two backing lists.
 */
package com.book.weaponRead.community;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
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
import com.book.weaponRead.adapter.EssayRankAdapter;
import com.book.weaponRead.adapter.VoteListAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.LiveData;
import com.book.weaponRead.bean.VoteBean;
import com.book.weaponRead.bean.WorksBean;
import com.book.weaponRead.bean.WorksData;
import com.book.weaponRead.presenter.EssayPresenter;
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
 * Acts as the view for EssayPresenter: it starts requests through mPresenter and gets every result
 * back through the overridden callbacks.
 */
public class EssayDetailsActivity extends BaseActivity<EssayPresenter> implements EssayPresenter.EssayView {
    @BindView(R.id.btn_join) Button btn_join;
    @BindView(R.id.btn_search) Button btn_search;
    @BindView(R.id.et_search) EditText et_search;
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.iv_img) ImageView iv_img;
    @BindView(R.id.iv_img_1) ImageView iv_img_1;
    @BindView(R.id.iv_img_2) ImageView iv_img_2;
    @BindView(R.id.iv_img_3) ImageView iv_img_3;
    @BindView(R.id.ll_desc) LinearLayout ll_desc;
    @BindView(R.id.ll_entry) RelativeLayout ll_entry;
    @BindView(R.id.ll_my) LinearLayout ll_my;
    @BindView(R.id.ll_rank) LinearLayout ll_rank;
    @BindView(R.id.ll_refresh) SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_entry) RecyclerView lv_entry;
    @BindView(R.id.lv_rank) RecyclerView lv_rank;
    @BindView(R.id.rl_one) RelativeLayout rl_one;
    @BindView(R.id.rl_three) RelativeLayout rl_three;
    @BindView(R.id.rl_two) RelativeLayout rl_two;
    @BindView(R.id.tv_desc) TextView tv_desc;
    @BindView(R.id.tv_join) TextView tv_join;
    @BindView(R.id.tv_join_all_num) TextView tv_join_all_num;
    @BindView(R.id.tv_join_num) TextView tv_join_num;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_name_1) TextView tv_name_1;
    @BindView(R.id.tv_name_2) TextView tv_name_2;
    @BindView(R.id.tv_name_3) TextView tv_name_3;
    @BindView(R.id.tv_one_num) TextView tv_one_num;
    @BindView(R.id.tv_rank) TextView tv_rank;
    @BindView(R.id.tv_rank_num) TextView tv_rank_num;
    @BindView(R.id.tv_score) TextView tv_score;
    @BindView(R.id.tv_three_num) TextView tv_three_num;
    @BindView(R.id.tv_top_title) TextView tv_top_title;
    @BindView(R.id.tv_two_num) TextView tv_two_num;
    @BindView(R.id.tv_view_num) TextView tv_view_num;
    @BindView(R.id.tv_vote_all_num) TextView tv_vote_all_num;
    @BindView(R.id.tv_vote_num) TextView tv_vote_num;
    @BindView(R.id.view_empty) RelativeLayout view_empty;
    @BindView(R.id.wb_content) NoScrollWebView wb_content;
    /**
     * id and type come from the launch extras. myId and voteItemId come from the details response,
     * and voteItemId is non-null only when that response says filled. myWorkId is the user's own
     * entry from the ranking response.
     */
    private String id,type,myWorkId,voteItemId,myId;
    private boolean isLoadEntry;
    private List<WorksBean> rankList=new ArrayList<>();
    private List<WorksBean> joinList=new ArrayList<>();
    private EssayRankAdapter rankAdapter;
    private VoteListAdapter joinAdapter;
    private boolean isLoadRank;
    private boolean isAddRank=false;
    private boolean isAddEntry=false;
    private boolean isShowTip=true;
    private boolean hasTopic;
    /**
     * showType starts at 0, so the first setShowView(1) is not skipped by its same-tab guard.
     * entryPage is 1-based. isFinished stays 0 until details arrive, which keeps the entries and
     * ranking tabs closed until then.
     */
    private int showType,votePos,entryPage=1,rankPage=1,isFinished;
    private CountDownTimer timer;
    private boolean filled;
    @Override
    protected EssayPresenter createPresenter() {
        return new EssayPresenter(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_vote;
    }
    @Override
    protected void initData() {
        // getExtras() returns null when the activity is started without extras, so callers must
        // always pass at least "id" and "type".
        id=getIntent().getExtras().getString("id");
        type=getIntent().getExtras().getString("type");
        if(ParamContent.STUDY.equals(type)){
            tv_top_title.setText("学习详情");
        }else{
            tv_top_title.setText("征文详情");
        }
        // Each list gets its own adapter. Click handlers index joinList and rankList, so those
        // lists must line up with the adapter rows.
        joinAdapter = new VoteListAdapter(lv_entry);
        lv_entry.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_entry.setAdapter(joinAdapter);
        rankAdapter = new EssayRankAdapter(lv_rank);
        lv_rank.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_rank.setAdapter(rankAdapter);
        initWebView();
        initListener();
        setShowView(1);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refetches details on every resume, for example after returning from EditVoteActivity, so
        // that filled, isFinished and the button text reflect any new submission.
        mPresenter.getVoteTheme(id);
    }
    @Override
    public void onGetDetailsSuccess(VoteBean bean) {
        if(bean!=null){
            filled=bean.isFilled();
            if(filled){
                voteItemId=bean.getVoteItemId();
            }else{
                // Cleared when not filled, so the join button passes a null themeId instead of a
                // stale one.
                voteItemId=null;
            }
            myId=bean.getId();
            isFinished=bean.getIsFinished();
            ImageUtil.loadImage(bean.getThemeImg(),iv_img);
            tv_view_num.setText(String.valueOf(bean.getViewNum()));
            tv_vote_num.setText(String.valueOf(bean.getTotalVotes()));
            // Wraps the theme HTML with the shared CSS so the content is styled inside the
            // WebView.
            String url = "<html><header>" + Contents.css + "</header>" + bean.getThemeContent() + "</html>";
            wb_content.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
            setBtnStatus();
        }
    }
    @Override
    public void onVoteItemSuccess(WorksData list) {
        isAddEntry=true;
        if(list!=null&&list.getList()!=null&&list.getList().size()>0){
            lv_entry.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<WorksBean> l=list.getList();
            // Page 1 replaces the list; joinList then refers to the returned list itself. Later
            // pages go through addMoreData, which appends to that same list.
            if(entryPage==1){
                // Page 1 replaces the list, so a new search or a refresh drops the old results.
                joinList=l;
                joinAdapter.setData(l);
            }else{
                joinAdapter.addMoreData(l);
            }
            // Load more stays enabled only while fewer items are held than the server total. For
            // example, a total of 25 with 20 loaded keeps it on; once 25 are loaded it turns off.
            if(list.getTotalCount()==joinList.size()){
                isLoadEntry=false;
                ll_refresh.setEnableLoadMore(false);
            }else{
                isLoadEntry=true;
                ll_refresh.setEnableLoadMore(true);
            }
        }else if(entryPage==1){
            lv_entry.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }else{
            // An empty page after the first rolls entryPage back, so the counter matches the last
            // page that actually held data. For example, an empty page 3 sets it back to 2.
            entryPage--;
            isLoadEntry=false;
            ll_refresh.setEnableLoadMore(false);
        }
        // Both are finished because the same response can answer either a pull-to-refresh or a
        // load-more.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
    @Override
    public void onVoteRankSuccess(WorksData data) {
        isAddRank=true;
        // data is dereferenced without a null check, so the presenter must deliver a non-null
        // result here.
        tv_join_all_num.setText(Html.fromHtml(getResources().getString(R.string.total_people_num2, data.getTotalPeopleNum())));
        tv_vote_all_num.setText(Html.fromHtml(getResources().getString(R.string.total_vote_num, data.getTotalVoteNum())));
        WorksBean my=data.getMyRanking();
        ll_my.setVisibility(View.VISIBLE);
        // A null own ranking shows placeholders and clears myWorkId, which makes a tap on the name
        // do nothing.
        if(my!=null){
            myWorkId=my.getId();
            tv_rank_num.setText(""+my.getIndex());
            tv_name.setText(my.getName());
            tv_score.setText(my.getVoteNum()+"票");
        }else{
            tv_rank_num.setText("--");
            tv_name.setText("");
            tv_score.setText("");
            myWorkId=null;
        }
        // The ranking arrives in a single response, so paging is switched off for this tab.
        ll_refresh.setEnableLoadMore(false);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
        List<WorksBean> ranks=data.getTotalRanking();
        // rankList is cleared and refilled from the same response, so item click positions resolve
        // to the rows on screen.
        rankList.clear();
        if(ranks!=null&&ranks.size()>0){
            lv_rank.setVisibility(View.VISIBLE);
            rankList.addAll(ranks);
            rankAdapter.setData(ranks);
            setRowData(ranks);
        }else{
            ll_rank.setVisibility(View.GONE);
        }
    }
    @Override
    public void onGetError(String msg) {
    }
    @Override
    public void onGetLivePageSuccess(LiveData data) {
    }
    @Override
    public void onGetLiveError(String msg) {
    }
    @Override
    public void onVoteItemError(String msg) {
        // Undoes the increment made by onLoadMore, so the next load-more asks for the same page
        // again.
        if(entryPage!=1){
            entryPage--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
    @Override
    public void onVoteRankError(String msg) {
    }
    @Override
    public void onVoteSuccess() {
        ToastUtils.showLong("投票成功");
        // votePos was stored when the vote was tapped, and it must still index the same row in
        // joinList. Only unvoted rows send a vote, so toggling here sets voted to true.
        WorksBean bean=joinList.get(votePos);
        bean.setVotes(bean.getVotes()+1);
        bean.setVoted(!bean.isVoted());
        joinAdapter.setVote(votePos);
    }
    @OnClick({R.id.btn_join, R.id.btn_search, R.id.tv_join, R.id.tv_rank, R.id.tv_desc, R.id.iv_back, R.id.tv_name})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_join:
                Bundle b=new Bundle();
                b.putString("id",myId);
                b.putString("themeId",voteItemId);
                b.putString("type",type);
                // The status passed on mirrors the branches of setBtnStatus: isFinished 1 with no
                // submission gives 0, isFinished 1 with a submission gives 1, and any other value
                // gives 2.
                if(1==isFinished&&!filled){
                    b.putInt("status",0);
                }else if(1==isFinished&&filled){
                    b.putInt("status",1);
                }else{
                    b.putInt("status",2);
                }
                startActivity(EditVoteActivity.class,b);
                break;
            case R.id.btn_search:
                if(TextUtils.isEmpty(et_search.getText().toString().trim())){
                    ToastUtils.showLong("搜索内容不能为空！");
                }else{
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Resetting to page 1 makes the response replace the list rather than append
                    // to it.
                    entryPage=1;
                    mPresenter.getVoteItemPage(id, et_search.getText().toString().trim(), entryPage);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_desc:
                setShowView(1);
                break;
            case R.id.tv_join:
                // For isFinished 0, 1 or 2 the tab stays closed and a toast is shown; any other
                // value opens the entries tab.
                if(0==isFinished||1==isFinished||2==isFinished){
                    ToastUtils.showLong("投票未开始");
                }else{
                    setShowView(3);
                }
                break;
            case R.id.tv_rank:
                if(0==isFinished||1==isFinished||2==isFinished){
                    ToastUtils.showLong("暂无排行榜");
                }else{
                    setShowView(2);
                }
                break;
            case R.id.tv_name:
                // myWorkId is null until a ranking response includes the user's own entry.
                if(myWorkId==null)return;
                JumpUtils.goVoteDetail2(mContext,myWorkId);
                break;
        }
    }
    private void initWebView() {
        // Configures the description WebView for the wrapped HTML that onGetDetailsSuccess loads
        // later: JavaScript on, cache-first loading, a transparent background and no scroll bars.
        WebSettings webSettings = wb_content.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);   //支持通过js打开新窗口
        webSettings.setJavaScriptEnabled(true);    //支持js
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //缓存模式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(true); //支持多窗口
        webSettings.setDisplayZoomControls(false);
        wb_content.setBackgroundColor(0); // 设置背景色
        wb_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条在WebView内侧显示
        wb_content.setVerticalScrollBarEnabled(false);
        wb_content.setHorizontalScrollBarEnabled(false);

        String ua = webSettings.getUserAgentString();
        webSettings.setUseWideViewPort(false);
    }
    /**
     * 设置排行榜情况
     */
    private void setRowData(List<WorksBean> list){
        int size=list.size();
        ll_rank.setVisibility(View.VISIBLE);
        if(size>=3){
            rl_one.setVisibility(View.VISIBLE);
            rl_two.setVisibility(View.VISIBLE);
            rl_three.setVisibility(View.VISIBLE);
            WorksBean bean1=list.get(0);
            WorksBean bean2=list.get(1);
            WorksBean bean3=list.get(2);
            ImageUtil.loadImage(bean1.getItemImg(),iv_img_1);
            tv_name_1.setText(bean1.getItemName());
            tv_one_num.setText(bean1.getVotes()+"票");
            ImageUtil.loadImage(bean2.getItemImg(),iv_img_2);
            tv_name_2.setText(bean2.getItemName());
            tv_two_num.setText(bean2.getVotes()+"票");
            ImageUtil.loadImage(bean3.getItemImg(),iv_img_3);
            tv_name_3.setText(bean3.getItemName());
            tv_three_num.setText(bean3.getVotes()+"票");
        }else if(2==size){
            rl_one.setVisibility(View.VISIBLE);
            rl_two.setVisibility(View.VISIBLE);
            rl_three.setVisibility(View.INVISIBLE);
            WorksBean bean1=list.get(0);
            WorksBean bean2=list.get(1);
            ImageUtil.loadImage(bean1.getItemImg(),iv_img_1);
            tv_name_1.setText(bean1.getItemName());
            tv_one_num.setText(bean1.getVotes()+"票");
            ImageUtil.loadImage(bean2.getItemImg(),iv_img_2);
            tv_name_2.setText(bean2.getItemName());
            tv_two_num.setText(bean2.getVotes()+"票");
        }else if(1==size){
            rl_one.setVisibility(View.VISIBLE);
            rl_two.setVisibility(View.INVISIBLE);
            rl_three.setVisibility(View.INVISIBLE);
            WorksBean bean1=list.get(0);
            ImageUtil.loadImage(bean1.getItemImg(),iv_img_1);
            tv_name_1.setText(bean1.getItemName());
            tv_one_num.setText(bean1.getVotes()+"票");
        }
    }
    /**
     * Switches tabs by first clearing every tab's selection, panel and the join button, then
     * enabling only the chosen one. Choosing the tab already shown returns at once.
     */
    private void setShowView(int showType){
        if(this.showType==showType)return;
        this.showType=showType;
        tv_desc.setSelected(false);
        tv_join.setSelected(false);
        tv_rank.setSelected(false);
        ll_desc.setVisibility(View.GONE);
        ll_entry.setVisibility(View.GONE);
        ll_rank.setVisibility(View.GONE);
        btn_join.setVisibility(View.GONE);
        switch (showType){
            case 1:
                ll_refresh.setEnableRefresh(false);
                ll_refresh.setEnableLoadMore(false);
                tv_desc.setSelected(true);
                ll_desc.setVisibility(View.VISIBLE);
                // The join button is shown only on the description tab, and its state is
                // recomputed each time that tab opens.
                setBtnStatus();
                break;
            case 2:
                ll_refresh.setEnableRefresh(false);
                ll_refresh.setEnableLoadMore(false);
                tv_rank.setSelected(true);
                ll_rank.setVisibility(View.VISIBLE);
                // The ranking is fetched again each time this tab is entered, not only the first
                // time.
                mPresenter.getVoteRanking(id);
                break;
            case 3:
                ll_refresh.setEnableRefresh(true);
                // On entering the entries tab, load more is enabled as the last entries page left
                // isLoadEntry.
                ll_refresh.setEnableLoadMore(isLoadEntry);
                tv_join.setSelected(true);
                ll_entry.setVisibility(View.VISIBLE);
                // isAddEntry becomes true only after an entries response succeeds, so a failed
                // first load is retried on the next visit to this tab.
                if(!isAddEntry) {
                    mPresenter.getVoteItemPage(id, et_search.getText().toString().trim(), entryPage);
                }
                break;
        }
    }
    /**
     * Chooses the join button's text and visibility from isFinished and filled. For isFinished 0
     * the button is hidden. For 1 it offers either a new submission or an edit, depending on
     * filled. For any other value it offers only to view an existing submission, and is hidden
     * when there is none. The text wording follows type.
     */
    private void setBtnStatus(){
        if(0==isFinished){
            btn_join.setVisibility(View.GONE);
        }else if(1==isFinished&&!filled){
            btn_join.setText(ParamContent.STUDY.equals(type)?"我要写心得":"我要投稿");
            btn_join.setVisibility(View.VISIBLE);
        }else if(1==isFinished&&filled){
            btn_join.setText(ParamContent.STUDY.equals(type)?"修改心得":"修改投稿");
            btn_join.setVisibility(View.VISIBLE);
        }else if(filled){
            btn_join.setText(ParamContent.STUDY.equals(type)?"查看心得":"查看投稿");
            btn_join.setVisibility(View.VISIBLE);
        }else{
            btn_join.setVisibility(View.GONE);
        }
    }
    /**
     * OnItem点击监听
     */
    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if(2!=showType){
                    if(3==showType){
                        String keyword=et_search.getText().toString().trim();
                        // The page is incremented before the request. onVoteItemSuccess and
                        // onVoteItemError roll it back when the page is empty or fails.
                        entryPage++;
                        mPresenter.getVoteItemPage(id,keyword,entryPage);
                    }
                }
            }
        });
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(2!=showType){
                    if(3==showType){
                        String keyword=et_search.getText().toString().trim();
                        // A refresh restarts at page 1 with the current keyword, so the result
                        // replaces the list.
                        entryPage=1;
                        mPresenter.getVoteItemPage(id,keyword,entryPage);
                    }
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {//当文本修改后触发
                // Whenever the field becomes blank, including whitespace only, the unfiltered page
                // 1 is reloaded. This happens whichever tab is shown.
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    entryPage=1;
                    mPresenter.getVoteItemPage(id,"",entryPage);
                }
            }
        });
        rankAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Positions index rankList, which onVoteRankSuccess keeps in step with the
                // adapter.
                JumpUtils.goVoteDetail2(mContext,rankList.get(position).getId());
            }
        });
        joinAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                JumpUtils.goVoteDetail2(mContext,joinList.get(position).getId());
            }
        });
        joinAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.tv_vote:
                        // Only unvoted rows send a vote. The position is stored so onVoteSuccess
                        // can update that row.
                        if(joinList!=null){
                            WorksBean bean=joinList.get(position);
                            if(!bean.isVoted()){
                                votePos=position;
                                mPresenter.saveVoteMember(bean.getId());
                            }
                        }
                        break;
                }
            }
        });
    }
}
