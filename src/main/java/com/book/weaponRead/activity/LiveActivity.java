/*
 * Shows a live-stream theme: an image, an HTML description in a WebView, a button that opens the
 * theme's live URL, and a paged, pull-to-refresh list of live sessions. initData reads the theme
 * id from the intent extras, then asks EssayPresenter for the theme details and for page 1 of the
 * list. Results come back through the EssayView callbacks, and only the details and live-page
 * callbacks do any work. Two tabs switch type between the current section and the history list.
 * The page counter is shared by the refresh and load-more listeners and the success and error
 * callbacks, which keep it in step with what the list shows.
 */
package com.book.weaponRead.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.LiveActivityAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.bean.LiveBean;
import com.book.weaponRead.bean.LiveData;
import com.book.weaponRead.bean.VoteBean;
import com.book.weaponRead.bean.WorksData;
import com.book.weaponRead.main.CommUrlActivity;
import com.book.weaponRead.presenter.EssayPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.StaticUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class LiveActivity extends BaseActivity<EssayPresenter> implements EssayPresenter.EssayView{

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_curr_live)
    TextView tv_curr_live;
    @BindView(R.id.tv_history_live)
    TextView tv_history_live;
    @BindView(R.id.ll_curr)
    LinearLayout ll_curr;

    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.tv_go)
    TextView tv_go;

    @BindView(R.id.lv_live)
    RecyclerView lv_live;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;


    /**
     * Theme id from the intent extras, sent with every presenter request.
     */
    private String id;
    /**
     * Live view URL from the theme details. It stays null until onGetDetailsSuccess runs, and
     * tv_go passes whatever it holds.
     */
    private String url;
    //1：默认直播   2：历史
    private int type = 1;

    private LiveActivityAdapter liveAdapter;
    /**
     * Holds the list set on page 1. Item clicks look up positions here, and its size is compared
     * with the server total.
     */
    private List<LiveBean> liveList;
    /**
     * Page last requested: refresh resets it to 1, load-more raises it, and a failed later page
     * steps it back.
     */
    private int page = 1;

    @Override
    protected EssayPresenter createPresenter() {
        return new EssayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_live;
    }

    @Override
    protected void initData() {
        // getExtras() returns null when no extras were passed, so the activity must be started
        // with a Bundle holding id.
        id = getIntent().getExtras().getString("id");
        initWebView();
        ll_refresh.setEnableRefresh(true);
        // Load-more starts off and is switched on only after a page result shows that more items
        // remain.
        ll_refresh.setEnableLoadMore(false);
        liveAdapter = new LiveActivityAdapter(lv_live);
        lv_live.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_live.setAdapter(liveAdapter);

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request, and onGetLiveError lowers it again so
                // a failed page is retried with the same number.
                page++;
                mPresenter.getLiveSourcePage(page, id);
            }
        });
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes the success callback replace the list
                // rather than append to it.
                page = 1;
                mPresenter.getLiveSourcePage(page, id);
            }
        });
        liveAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // Clicks that come before the first page arrives are ignored.
                if (liveList == null) {
                    return;
                }
                if (liveList.size() < position) {
                    return;
                }
                int status = liveList.get(position).getStatus();
                // Items whose course type is "course" open the live detail page by id. Any other
                // item is routed by StaticUtil using its status, view URL and id.
                if ("course".equals(liveList.get(position).getCourseType())) {
                    JumpUtils.goLiveDetail(mContext, liveList.get(position).getId());
                } else {
                    StaticUtil.setLiveJump(mContext, status, liveList.get(position).getViewUrl(), liveList.get(position).getId());
                }
            }
        });
        // The two requests are independent. The details fill the top section and call
        // setBtnStatus, while the page result fills the list.
        mPresenter.getVoteTheme(id);
        mPresenter.getLiveSourcePage(page, id);
    }


    /**
     * Sets up the WebView for HTML theme content. It turns on JavaScript, allows pop-up windows,
     * prefers the cache over the network, and allows zoom without on-screen controls. The view is
     * transparent and has no scrollbars, so the page sits on the layout's background.
     */
    private void initWebView() {
        WebSettings settings = web_view.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // always allow mixed content
            settings.setMixedContentMode(0);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setSupportMultipleWindows(true);
        settings.setDisplayZoomControls(false);
        web_view.setBackgroundColor(Color.TRANSPARENT);
        web_view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        web_view.setVerticalScrollBarEnabled(false);
        web_view.setHorizontalScrollBarEnabled(false);
        settings.getUserAgentString();
        settings.setUseWideViewPort(false);
    }

    /**
     * Applies type to the screen. A value of 2 selects the history tab, shows the refreshable list
     * and hides the current section; any other value does the reverse.
     */
    private void setBtnStatus() {
        if (2 == type) {
            tv_curr_live.setSelected(false);
            tv_history_live.setSelected(true);
            ll_curr.setVisibility(View.GONE);
            ll_refresh.setVisibility(View.VISIBLE);
        } else {
            tv_curr_live.setSelected(true);
            tv_history_live.setSelected(false);
            ll_curr.setVisibility(View.VISIBLE);
            ll_refresh.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_curr_live, R.id.tv_history_live, R.id.tv_go})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_curr_live:
                this.type = 1;
                setBtnStatus();
                break;
            case R.id.tv_history_live:
                this.type = 2;
                setBtnStatus();
                break;
            case R.id.tv_go:
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                // Passes url as the details callback set it; before that callback it is null.
                startActivity(CommUrlActivity.class, bundle);
                break;
                default:break;
        }
    }


    @Override
    public void onGetDetailsSuccess(VoteBean vote) {
        if (vote == null) {
            return;
        }
        url = vote.getLiveViewUrl();
        ImageUtil.loadImage(vote.getThemeImg(), iv_img);
        // The shared Contents.css string is placed inside a header element ahead of the theme
        // content, and the result is loaded as one HTML string.
        String html = "<html><header>" + Contents.css + "</header>"+vote.getThemeContent()+"</html>";
        // With a null base URL, relative links in the content have no page address to resolve
        // against.
        web_view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // The tab state is applied only here, so neither section's visibility is set by this class
        // until the details arrive.
        setBtnStatus();
    }

    @Override
    public void onVoteSuccess() {

    }

    @Override
    public void onGetError(String error) {

    }

    @Override
    public void onVoteItemSuccess(WorksData workData) {

    }

    @Override
    public void onVoteItemError(String error) {

    }

    @Override
    public void onVoteRankSuccess(WorksData workData) {

    }

    @Override
    public void onVoteRankError(String error) {

    }

    @Override
    public void onGetLivePageSuccess(LiveData liveData) {

        // On page 1, a null result, a missing list or an empty list all show the empty view
        // instead of the list. Later pages keep the already-loaded list.
        if (liveData == null || liveData.getList() == null || liveData.getList().size() <= 0) {
            if (page == 1) {
                lv_live.setVisibility(View.GONE);
                view_empty.setVisibility(View.VISIBLE);
            }
        } else {
            lv_live.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<LiveBean> dataList = liveData.getList();
            if (page == 1) {
                liveList = dataList;
                liveAdapter.setData(dataList);
            } else {
                liveAdapter.addMoreData(dataList);
            }
            // Load-more stays on while liveList's size differs from the server's total. For
            // example, 20 loaded against a total of 25 keeps it on, and 25 of 25 turns it off.
            if (liveData.getTotalCount() == liveList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        }
        // Both finish calls run on every result, since the same callback answers both refresh and
        // load-more.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetLiveError(String error) {
        // Only later pages are rolled back. If page 2 fails, page drops to 1, so the next
        // load-more asks for page 2 again; page 1 itself stays 1.
        if (page != 1) {
            page--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
