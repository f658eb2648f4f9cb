/*
 * Shows a step ranking for the period type passed to the constructor: the user's own row with
 * avatar, name, rank and step count, above a ranked list. The request goes through
 * EssayPresenter.getSetRanking(type) once, when lazyLoad sees the fragment both prepared and
 * visible. Only the two ranking callbacks act: onVoteRankSuccess fills or hides the own-rank row
 * and the list, and onVoteRankError falls back to the empty view. The type also decides whether
 * the step count shows an arrow and whether tapping ll_times opens MyWalkActivity.
 */
package com.book.weaponRead.mine.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.WalkRankAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.LiveData;
import com.book.weaponRead.bean.VoteBean;
import com.book.weaponRead.bean.WorksBean;
import com.book.weaponRead.bean.WorksData;
import com.book.weaponRead.mine.MyWalkActivity;
import com.book.weaponRead.presenter.EssayPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.CircleImageView;

import java.util.List;

public class WalkFragment extends LazyFragment<EssayPresenter> implements EssayPresenter.EssayView {


    @BindView(R.id.rl_my_rank)
    RelativeLayout rl_my_rank;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_rank)
    TextView tv_rank;


    /**
     * Ranking period; the no-arg constructor leaves it null, which requests with null and matches
     * none of the "day", "week" or "month" checks.
     */
    private String type;

    private List<WorksBean> worksList;
    private WalkRankAdapter walkRankAdapter;

    public WalkFragment(String type) {
        this.type = type;
    }

    public WalkFragment() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.lay_walk_rank;
    }


    @Override
    protected EssayPresenter createPresenter() {
        return new EssayPresenter(this);
    }

    @Override
    protected void initData() {
        walkRankAdapter = new WalkRankAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(walkRankAdapter);
        isPre = true;
        if ("day".equals(type)) {
            // For "day" the count has no drawable; any other type, null included, gets the white
            // arrow on its right.
            tv_num.setCompoundDrawables(null,null,null,null);
        }else {
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.logo_more_white);
            tv_num.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        }

        lazyLoad();
    }
    @OnClick(R.id.ll_times)
    void OnClick() {
        // Only "week" and "month" open MyWalkActivity; other types ignore the tap.
        if("week".equals(type) ||"month".equals(type)){
            startActivity(MyWalkActivity.class);
        }

    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            mPresenter.getSetRanking(type);
            // Clearing isPre after the request makes the ranking load once per prepared view.
            isPre = false;
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onGetError(String error) {

    }

    @Override
    public void onGetDetailsSuccess(VoteBean response) {

    }

    @Override
    public void onGetLiveError(String error) {

    }

    @Override
    public void onGetLivePageSuccess(LiveData livelist) {

    }

    @Override
    public void onVoteItemSuccess(WorksData response) {

    }

    @Override
    public void onVoteItemError(String error) {

    }

    @Override
    public void onVoteRankSuccess(WorksData response) {
        if (response != null ) {
           // Without a ranking entry for the user, the own-rank row is hidden.
           if (response.getMyRanking() != null){
               rl_my_rank.setVisibility(View.VISIBLE);
               ImageUtil.loadImageUser(response.getMyRanking().getUserImg(),iv_head);
               tv_name.setText(response.getMyRanking().getUserName());
               tv_rank.setText(response.getMyRanking().getRanking());
               tv_num.setText(response.getMyRanking().getSteps());
           }else {
               rl_my_rank.setVisibility(View.GONE);
           }
           // The empty view appears only for a null list; an empty non-null list is shown as an
           // empty RecyclerView.
           if (response.getRankingList() !=null){
               lv_content.setVisibility(View.VISIBLE);
               view_empty.setVisibility(View.GONE);
               worksList=response.getRankingList();
               walkRankAdapter.setData(worksList);
           }else {
               lv_content.setVisibility(View.GONE);
               view_empty.setVisibility(View.VISIBLE);
           }
        }else {
            rl_my_rank.setVisibility(View.GONE);
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onVoteRankError(String error) {
        // A failed request hides the own-rank row and the list and shows only the empty view.
        rl_my_rank.setVisibility(View.GONE);
        lv_content.setVisibility(View.GONE);
        view_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVoteSuccess() {

    }
}
