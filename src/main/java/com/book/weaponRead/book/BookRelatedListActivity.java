/*
 * Lists the resources related to one item, identified by the id and type extras, and opens a
 * matching detail screen on tap. initData reads the extras, sets up a single non-paged list and
 * asks the related-resource presenter once. The result arrives in onGetSuccess or onGetError,
 * which show either the list or the empty view. The screen's type also decides the title, what the
 * adapter receives, and whether items that are not audio can be opened.
 */
package com.book.weaponRead.book;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookRelatedAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.presenter.BookRelatedPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class BookRelatedListActivity extends BaseActivity<BookRelatedPresenter> implements BookRelatedPresenter.DataView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private String type;
    private String id;

    private BookRelatedAdapter relatedAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @Override
    protected BookRelatedPresenter createPresenter() {
        return new BookRelatedPresenter(this);
    }

    @Override
    protected void initData() {
        // Both extras are read without a guard, so the launching intent must carry an extras
        // bundle.
        type = getIntent().getExtras().getString("type");
        id = getIntent().getExtras().getString("id");


        // Only the exact value "abook,audio" gets the audio title; every other type, null
        // included, gets the other title.
        tv_top_title.setText("abook,audio".equals(type)?"有声阅读":"图书精讲");
        ll_refresh.setEnableRefresh(false);
        // Refresh and load-more are both off because the related list comes back in one response.
        ll_refresh.setEnableLoadMore(false);

        relatedAdapter = new BookRelatedAdapter(lv_content,type);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        lv_content.setAdapter(relatedAdapter);
        lv_content.setPadding(SizeUtils.dp2px(15),SizeUtils.dp2px(5),SizeUtils.dp2px(15),SizeUtils.dp2px(15));

        relatedAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                CompanyBean item = relatedAdapter.getItem(position);
                // Audio-like items open the audio detail whatever the screen's type. Other items
                // open a video detail only when the screen type is VIDEO; otherwise the tap does
                // nothing.
                if(ParamContent.ABOOK.equals(item.getType()) || ParamContent.AUDIO.equals(item.getType())){
                    JumpUtils.goAudioDetail(mContext,item.getId(),item.getSourceType(),item.getType());
                }else{
                    if (ParamContent.VIDEO.equals(type)) {
                        JumpUtils.goVideoDetail(mContext, item.getId(), 1);
                    }
                }

            }
        });

        mPresenter.relatedResource(id,type);
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }

    @Override
    public void onGetSuccess(List<CompanyBean> data) {
        // Visibility is toggled on the refresh layout that wraps the list, so a null or empty
        // result hides the whole list area.
        if (data!=null && data.size()>0){
            relatedAdapter.setData(data);
            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
        }else{
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetError(String msg) {

            // A failed request shows the same empty view as an empty result.
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
    }
}
