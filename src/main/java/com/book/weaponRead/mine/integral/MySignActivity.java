/*
 * Runs the daily sign-in screen. initData sets up a horizontal day list and a horizontal reward
 * list, then asks the presenter to sign. onSign follows with getSignList, whose result reaches
 * onGetSuccess and fills the sign count, today's score, the days and the reward templates. Tapping
 * a reward's get button stores its position in getPos and calls receive with that template's
 * keyword. onReceive then sets that entry's flag to "0" and redraws. Errors appear as a long
 * toast.
 */
package com.book.weaponRead.mine.integral;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.SignAdapter;
import com.book.weaponRead.adapter.SignRewardAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.SignData;
import com.book.weaponRead.presenter.SignPresenter;

import java.util.List;

public class MySignActivity extends BaseActivity<SignPresenter> implements SignPresenter.SignView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.lv_calendar)
    RecyclerView lv_calendar;
    @BindView(R.id.rl_today)
    RelativeLayout rl_today;
    @BindView(R.id.tv_fraction)
    TextView tv_fraction;
    @BindView(R.id.lv_reward)
    RecyclerView lv_reward;
    private SignRewardAdapter rewardAdapter;
    private SignAdapter signAdapter;
    /**
     * Set by onGetSuccess; both the get-button handler and onReceive index into it.
     */
    private List<SignData.ScoreTemplatesBean> rewardList;
    /**
     * Position of the reward whose claim was last sent; onReceive updates the entry at this index.
     */
    private int getPos;

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter(this);
    }

    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }

    @Override
    protected void initData() {
        signAdapter = new SignAdapter(lv_calendar);
        lv_calendar.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_calendar.setAdapter(signAdapter);

        rewardAdapter = new SignRewardAdapter(lv_reward);
        lv_reward.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_reward.setAdapter(rewardAdapter);
        rewardAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.btn_get:
                        // Skips taps while no reward list has loaded yet.
                        if (rewardList != null && rewardList.size() >= position) {
                            getPos = position;
                            mPresenter.receive(rewardList.get(position).getKeyword());
                        }
                        break;
                }
            }
        });
        // The day and reward list is requested from onSign, so it loads only after the sign call
        // reports back.
        mPresenter.sign();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_sign;
    }

    @Override
    public void onGetSuccess(SignData data) {
        if (data != null) {
            // The "today" block shows only when the server says the user has already signed in
            // today.
            if (data.isHasSign()) { //今天签到了
                rl_today.setVisibility(View.VISIBLE);
            } else {
                rl_today.setVisibility(View.GONE);
            }
            // The sing_all_num resource is formatted with the sign count and then parsed as HTML,
            // so the resource text may carry markup.
            tv_num.setText(Html.fromHtml(getResources().getString(R.string.sing_all_num, data.getSignCount())));
            // Builds the text from the literal prefix plus today's sign score.
            tv_fraction.setText("平台积分+" + data.getTodaySignScore());

            rewardList = data.getScoreTemplates();
            rewardAdapter.setData(rewardList);
            signAdapter.setData(data.getDays());
        }
    }

    @Override
    public void onGetError(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void onSign() { //签到
        mPresenter.getSignList();
    }

    @Override
    public void onReceive() {
        // Changes only the local entry's flag and redraws, rather than fetching the list again.
        rewardList.get(getPos).setSignFlag("0");
        rewardAdapter.notifyDataSetChanged();
    }
}
