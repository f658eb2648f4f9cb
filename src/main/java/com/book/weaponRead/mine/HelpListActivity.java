/*
 * Lists the help entries for a category and opens HelpDetailsActivity for the tapped one. The
 * string extra "type" picks the title: "scoreDesc" gives the rules title and anything else the
 * help title. It is also the category sent once to HelpPresenter.helpList, and it is forwarded to
 * the details screen. onHelpListSuccess fills HelpAdapter and shows the list, while an empty
 * result or an error shows view_empty instead.
 */
package com.book.weaponRead.mine;

import android.os.Bundle;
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

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.HelpAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.HelpData;
import com.book.weaponRead.presenter.HelpPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.List;

public class HelpListActivity extends BaseActivity<HelpPresenter> implements HelpPresenter.HelpView {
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

    private HelpAdapter helpAdapter;
    /**
     * The same list given to the adapter, kept so a click position can be mapped back to its
     * entry; it stays null until a non-empty response arrives.
     */
    private List<HelpData> list;
    private String type;

    @Override
    protected HelpPresenter createPresenter() {
        return new HelpPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @Override
    protected void initData() {
        Bundle bundle=getIntent().getExtras();
        type=bundle.getString("type");
        if ("scoreDesc".equals(type)){
            tv_top_title.setText("积分规则");
        }else{
            tv_top_title.setText("帮助中心");
        }
        // Pull-to-refresh and load-more are both off, so the list changes only through the single
        // helpList call below.
        ll_refresh.setEnableLoadMore(false);
        ll_refresh.setEnableRefresh(false);
        helpAdapter = new HelpAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA,false));
        lv_content.setAdapter(helpAdapter);
        mPresenter.helpList(type);
        helpAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Clicks before the first non-empty response are ignored because list is still
                // null.
                if (list==null||list.size()<position)return;
                Bundle bundle = new Bundle();
                bundle.putString("type",type);
                // HelpData is cast to Serializable for the bundle; HelpDetailsActivity reads it
                // back under the same "data" key and uses "type" for its own title.
                bundle.putSerializable("data", (Serializable) list.get(position));
                startActivity(HelpDetailsActivity.class,bundle);
            }
        });
    }

    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }

    @Override
    public void onHelpListSuccess(List<HelpData> response) {
        if (response != null && response.size() > 0) {
            list=response;
            helpAdapter.setData(response);
            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
        } else {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        ToastUtils.showLong(msg);
        // On a failed request the list is hidden and the empty view shown, the same as for an
        // empty result.
        ll_refresh.setVisibility(View.GONE);
        view_empty.setVisibility(View.VISIBLE);
    }
}
