/*
 * Shows the user's step totals for the current week or month, with the period chosen by the type
 * string passed to the constructor. initData sets up the list and the summary label, then lazyLoad
 * asks UserStepsListPresenter for the data once the fragment is prepared and visible. onGetSuccess
 * fills the date, total and average text views and the per-entry list.
 */
package com.book.weaponRead.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.MyWalkAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.WalkData;
import com.book.weaponRead.presenter.UserStepsListPresenter;

import java.util.HashMap;
import java.util.List;

/**
 * 我的走路Fragment
 */
public class MyWalkFragment extends LazyFragment<UserStepsListPresenter> implements UserStepsListPresenter.ListView{

    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.tv_avg_num)
    TextView tv_avg_num;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private List<HashMap<String, String>> worksList;
    private MyWalkAdapter walkRankAdapter;

    private String type;

    /**
     * A type other than "week" shows the month label, and the same string is passed unchanged to
     * getUserStepsList.
     */
    public MyWalkFragment(String string) {
        this.type = string;
    }

    /**
     * With this constructor type stays null, which selects the month label and sends null to the
     * presenter.
     */
    public MyWalkFragment(){
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lay_walk;
    }

    @Override
    protected UserStepsListPresenter createPresenter() {
        return new UserStepsListPresenter(this);
    }

    @Override
    protected void initData() {
        walkRankAdapter = new MyWalkAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        lv_content.setAdapter(walkRankAdapter);
        isPre = true;
        // Calling equals on the literal keeps a null type from throwing.
        if ("week".equals(type)){
            tv_tip.setText("本周步数");
        }else {
            tv_tip.setText("本月步数");
        }
        lazyLoad();
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible){
            mPresenter.getUserStepsList(type);
            isPre = false;
        }
    }

    @Override
    public void onGetSuccess(WalkData data) {
        tv_time.setText(data.getDate());
        // The total is concatenated to a String, because TextView.setText given an int reads it as
        // a resource id.
        tv_num.setText(data.getTotal()+"");
        tv_avg_num.setText(data.getAvg());
        // Only a null list shows the empty view; an empty but non-null list still shows the list.
        if (data.getList()!=null) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            worksList = data.getList();
            walkRankAdapter.setData(worksList);
        }else {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetError(String msg) {

    }
}
