/*
 * Plays a list of short videos, opened at a chosen position, and handles the actions the list
 * raises. initData takes audio focus and reads id, mCurrentPosition and sourceType from the
 * launching intent. It then asks the presenter for the list, using the one-argument request when
 * sourceType is "comment" and the two-argument one otherwise. When the list arrives, a PlayAdapter
 * is built over it and the view scrolls to mCurrentPosition; a null or empty list closes the
 * screen instead. The adapter reports comment, view and follow taps back here, and a confirmed
 * follow updates the adapter's current item in place. onDestroy releases the adapter and gives up
 * audio focus.
 */
package com.book.weaponRead.organ;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.PlayAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ExpertListBean;
import com.book.weaponRead.organ.fragment.VideoCommentFragment;
import com.book.weaponRead.presenter.ShortVideoPlayPresenter;
import com.book.weaponRead.view.videoplay.VideoPlayRecyclerView;

import java.util.List;

public class ShortVideoPlayActivity extends BaseActivity<ShortVideoPlayPresenter> implements PlayAdapter.onClickListener, ShortVideoPlayPresenter.ShortVideoPlayView {
    @BindView(R.id.lv_play)
    VideoPlayRecyclerView lv_play;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    private String id, sourceType;
    private PlayAdapter adapter;
    private int mCurrentPosition;
    private int status;
    /**
     * Replaced by a new instance on every comment tap, so each dialog shown gets its own arguments
     * bundle.
     */
    private VideoCommentFragment fragment = new VideoCommentFragment();

    @Override
    protected ShortVideoPlayPresenter createPresenter() {
        return new ShortVideoPlayPresenter(this);
    }

    @Override
    protected void initData() {
        // 请求音频焦点
        AudioManager am1 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // With a null listener this screen gets no focus-change callbacks; onDestroy abandons
        // focus with the same null listener.
        am1.requestAudioFocus(null, 3, AudioManager.AUDIOFOCUS_GAIN);
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");
        // Bundle.getInt yields 0 when the key is absent, so the list then opens at its first item.
        mCurrentPosition = extras.getInt("mCurrentPosition");
        sourceType = extras.getString("sourceType");
        if ("comment".equals(sourceType)) {
            mPresenter.getListSmallVideo(id);
        } else {
            mPresenter.getListSmallVideo(id, sourceType);
        }
    }

    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }

    @Override
    public void onComment(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment = new VideoCommentFragment();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "comment");
    }

    @Override
    public void addViewNum(String id) {
        mPresenter.getSmallVideo(id);
    }

    @Override
    public void onFollow(String beUserId, boolean hasFollowed) {
        // 关注或取关
        if (hasFollowed) {
            // hasFollowed is the item's state before the tap: true sends 1 and false sends 0. The
            // item itself changes only in onActFollowSuccess.
            mPresenter.actFollow(beUserId, 1, ParamContent.SHORT_VIDEO);
        } else {
            mPresenter.actFollow(beUserId, 0, ParamContent.SHORT_VIDEO);
        }
    }

    @Override
    public void onSmallVideoSuccess(ExpertListBean list) {

    }

    @Override
    public void onSmallVideoListSuccess(List<ExpertListBean> list) {
        if (list == null || list.size() == 0) {
            finish();
            return;
        }
        // The start position goes to the adapter as well as to the scroll below, so both agree on
        // which item is current.
        adapter = new PlayAdapter(this, list, mCurrentPosition);
        lv_play.setAdapter(adapter);
        adapter.setListener(this);
        lv_play.scrollToPosition(mCurrentPosition);
    }

    @Override
    public void onActFollowSuccess(Object object) {
        if (adapter != null) {
            ExpertListBean currBean = adapter.getCurrBean();
            // The state changes only after the presenter confirms. For example, hasFollowed false
            // with followNum 5 becomes true and 6, and a second success turns it back to false and
            // 5.
            currBean.hasFollowed = !currBean.hasFollowed;
            if (currBean.hasFollowed) {
                currBean.followNum++;
            } else {
                currBean.followNum--;
            }
            // The view id is passed as a payload, so the adapter can rebind just those views of
            // the current item rather than the whole row.
            adapter.notifyItemChanged(adapter.getCurrentPosition(), R.id.tv_like_num);
            adapter.notifyItemChanged(adapter.getCurrentPosition(), R.id.iv_like);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // The adapter is null if no list ever arrived, hence the check.
            adapter.release();
        }
        // 释放音频焦点
        AudioManager am1 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am1.abandonAudioFocus(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_short_video_play;
    }

}
