/*
 * Runs a paged keyword search for goods and shows the results in a two-column grid, with an
 * empty-state view. A query typed into the search box goes to the presenter as page 1, either from
 * the keyboard action or from the search button. Scrolling to the bottom asks for the next page of
 * 10. The presenter answers through onSearchSuccess or showError, which set the grid, the empty
 * view and whether more pages may load, and end the refresh layout's spinner. The page counter is
 * shared by all these paths and is the only record of which page the next result belongs to.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.SearchExhibitAdapter;
import com.book.weaponRead.base.BaseActivity;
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

public class SearchExhibitActivity extends BaseActivity<SearchAllPresenter> implements SearchAllView {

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

    private SearchExhibitAdapter exhibitAdapter;

    /**
     * Page number of the most recent request, starting at 1; a new query resets it, load-more
     * raises it, and a failed later page lowers it again.
     */
    private int page = 1;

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
        // Pull-down refresh is off, so the layout only ever starts load-more at the bottom.
        ll_refresh.setEnableRefresh(false);

        exhibitAdapter = new SearchExhibitAdapter(lv_content);
        lv_content.setLayoutManager(new GridLayoutManager(mContext,2));
        lv_content.setAdapter(exhibitAdapter);

        initListener();
    }

    private void initListener(){

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit puts paging back at page 1, so results for the new words start from the
                // first page.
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
                if(actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP){
                        String msg = et_search.getText().toString().trim();
                        if(TextUtils.isEmpty(msg)){
                            ToastUtils.showLong(R.string.search_error);
                        }else{
                            page = 1;
                            // A fresh first page of 10 goods results for the trimmed text.
                            mPresenter.indexSearch(msg, ParamContent.GOODS,page,10);
                        }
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
                    // The page is advanced before the request so onSearchSuccess appends the
                    // results; showError steps it back if the request fails.
                    page++;
                    mPresenter.indexSearch(msg, ParamContent.GOODS,page,10);
                }
            }
        });
        exhibitAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // Positions past the end of ebookList are ignored rather than read.
                if(ebookList != null && ebookList.size()>i){
                    JumpUtils.goExhibitDetails(mContext, ebookList.get(i).getId());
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
                // page is reset even when the empty-query toast returns early.
                page = 1;
                String msg = et_search.getText().toString().trim();
                if(TextUtils.isEmpty(msg)){
                    ToastUtils.showLong(R.string.search_error);
                    return;
                }
                mPresenter.indexSearch(msg, ParamContent.GOODS,page,10);
                break;
        }
    }

    /**
     * The list handed to the adapter by the last successful first page; item taps read ids from it
     * and the end-of-results check compares against its size.
     */
    private List<SearchBean> ebookList;

    @Override
    public void onSearchSuccess(SearchData data) {
        // Null data, a null list or an empty list show the empty view and hide the grid on page 1;
        // on a later page they leave the loaded grid as it is.
        if(data != null && data.getList()!=null && data.getList().size()>0){
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);

            List<SearchBean> all = data.getList();
            if(page == 1){
                ebookList = all;
                exhibitAdapter.setData(all);
            }else{
                exhibitAdapter.addMoreData(all);
            }
            // Load-more is switched off once the server's total equals ebookList's size: a total
            // of 10 with a first page of 10 turns it off, while a total of 25 leaves it on.
            if(data.getTotalCount() == ebookList.size()){
                ll_refresh.setEnableLoadMore(false);
            }else{
                ll_refresh.setEnableLoadMore(true);
            }
        }else if(page == 1){
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        // Ends whichever loading indicator is active, so neither keeps spinning.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onSearchSuccess(SearchData2 data) {

    }

    @Override
    public void onActFollowSuccess(Object data) {

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Undoes the page++ from load-more and keeps the loaded grid. page never drops below 1, and
        // only a failed first page shows the empty view.
        if(page != 1){
            page -= 1;
        }else{
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        // The message is toasted on every failure, first page or later.
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
