/*
 * Runs a paged keyword search for experts or organisations, chosen by a companyType extra, lists
 * the results and lets each row be followed or unfollowed. A query from the keyboard action or the
 * search button goes to the presenter as page 1, and load-more at the bottom asks for the next
 * page of 10. onSearchSuccess and showError then update the list, the empty view and load-more. A
 * follow tap records its row in expertPos and calls the presenter. onActFollowSuccess flips that
 * row's flag and posts an event, while showError clears the record. page and expertPos are shared
 * by all these callbacks, and expertPos lets only one follow request run at a time.
 */
package com.book.weaponRead.organ;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.SearchExpertAdapter2;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.bean.SearchData;
import com.book.weaponRead.bean.SearchData2;
import com.book.weaponRead.presenter.SearchAllPresenter;
import com.book.weaponRead.presenter.view.SearchAllView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchExpertActivity extends BaseActivity<SearchAllPresenter> implements SearchAllView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;

    private SearchExpertAdapter2 expertAdapter;

    /**
     * page is the number of the most recent search request, from 1; expertPos is the row of a
     * pending follow request, or -1 when none is pending.
     */
    private int page = 1,expertPos = -1;
    /**
     * Read from the launching intent's extras and left null when there are none; it is sent as the
     * search and follow type and picks the row layout and the detail screen.
     */
    private String companyType;

    @Override
    protected SearchAllPresenter createPresenter() {
        return new SearchAllPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_search;
    }

    @Override
    protected void initData() {
        ll_refresh.setEnableRefresh(false);

        if(getIntent().getExtras() != null){
            companyType = getIntent().getExtras().getString("companyType");
        }

        // The string "experts" selects the item_search_organ row layout; any other value, null
        // included, selects item_search_expert2.
        expertAdapter = new SearchExpertAdapter2(lv_content,"experts".equals(companyType)? R.layout.item_search_organ:R.layout.item_search_expert2);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A 1dp divider in color_FAFAFA between rows.
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        lv_content.setAdapter(expertAdapter);

        initListener();
    }

    private void initListener(){

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit puts paging back at page 1.
                page = 1;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //可根据actionId及event进行判断处理
                if(actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)){
                        String msg = et_search.getText().toString().trim();
                        if(TextUtils.isEmpty(msg)){
                            ToastUtils.showLong(R.string.search_error);
                        }else{
                            page = 1;
                            mPresenter.indexSearch(msg,companyType,page,10);
                        }
                    return true;
                }
                return false;
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                String msg = et_search.getText().toString().trim();
                if(TextUtils.isEmpty(msg)){
                    ToastUtils.showLong(R.string.search_error);
                }else{
                    // Advanced before the request so the result is appended; showError steps it
                    // back on failure.
                    page++;
                    mPresenter.indexSearch(msg,companyType,page,10);
                }
            }
        });
        expertAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                if(list != null && list.size()>=i){
                    // EXPERTS opens the expert detail screen, and any other type opens the organ
                    // detail screen, each with the tapped row's id.
                    if(companyType.equals(ParamContent.EXPERTS)){
                        JumpUtils.goExpertDetail(mContext, list.get(i).getId());
                    }else{
                        JumpUtils.goOrganDetail(mContext, list.get(i).getId());
                    }
                }
            }
        });
        expertAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                switch (view.getId()){
                    case R.id.btn_follow:
                        if(-1 == expertPos && list != null && list.size()>=i){
                            // Remembers which row the pending follow request belongs to, so
                            // onActFollowSuccess can update that row. A tap while a request is
                            // pending is ignored.
                            expertPos = i;
                            // A followed row sends 1 and an unfollowed row sends 0 to actFollow,
                            // along with the row's id and companyType.
                            if(list.get(i).isHasFollow()){
                                mPresenter.actFollow(list.get(i).getId(),1,companyType);
                            }else{
                                mPresenter.actFollow(list.get(i).getId(),0,companyType);
                            }
                        }
                        break;
                }
            }
        });

    }

    @OnClick({R.id.iv_back,R.id.btn_search})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                page = 1;
                String msg = et_search.getText().toString().trim();
                if(TextUtils.isEmpty(msg)){
                    ToastUtils.showLong(R.string.search_error);
                    return;
                }
                mPresenter.indexSearch(msg,companyType,page,10);
                break;
        }
    }

    private List<SearchBean> list;

    @Override
    public void onSearchSuccess(SearchData data) {
        if(data != null && data.getList()!=null && data.getList().size()>0){
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);

            List<SearchBean> all = data.getList();
            if(page == 1){
                // A new first page drops any pending follow row, since that index referred to the
                // previous list.
                expertPos = -1;
                list = all;
                expertAdapter.setData(all);
            }else{
                expertAdapter.addMoreData(all);
            }
            // Load-more stops once the server total equals the size of list: a total of 10 after a
            // first page of 10 ends it, while a total of 25 keeps it on.
            if(data.getTotalCount() == list.size()){
                ll_refresh.setEnableLoadMore(false);
            }else{
                ll_refresh.setEnableLoadMore(true);
            }
        }else if(page == 1){
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }else{
            // An empty later page also ends load-more, so the bottom stops asking for pages.
            ll_refresh.setEnableLoadMore(false);
        }
        // Ends whichever loading indicator is active.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onSearchSuccess(SearchData2 data) {

    }

    @Override
    public void onActFollowSuccess(Object data) {
        // Without a pending row the reply is ignored. With one, the row's local follow flag is
        // flipped instead of reloading the results, and only that row is redrawn.
        if(-1 != expertPos){
            list.get(expertPos).setHasFollow(!list.get(expertPos).isHasFollow());
            expertAdapter.notifyItemChanged(expertPos);
            expertPos = -1;

            // Posted sticky, so a subscriber registered after this post still receives
            // UPDATEEXPERT.
            EventBus.getDefault().postSticky(Contents.UPDATEEXPERT);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Undoes the page++ from load-more and keeps the loaded list. page never goes below 1, and
        // only a failed first page shows the empty view. A failed follow only frees the follow
        // buttons and keeps the results.
        if(expertPos != -1){
            expertPos = -1;
        }else if(page != 1){
            page -= 1;
        }else{
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        // The message is toasted for search and follow failures alike.
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
