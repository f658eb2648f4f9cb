/*
 * Drives the user's "mine" screen: a profile header, a score, a horizontal strip of recent reading
 * records and a grid of entries that open other activities. Data moves through MinePresenter:
 * getUserIndex and userReadRecords are called on first load, when the fragment is shown again and
 * on login or profile-update events. The presenter answers through the MineView callbacks, which
 * fill or clear the views. lastList is shared between onGetLastSuccess and the item click
 * listener. The logout dialog is created on demand and closed in onLogoutSuccess, which also
 * broadcasts a sticky LOGOUT event that this fragment receives too.
 */
package com.book.weaponRead.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.LastStudyHAdapter;
import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.UserData;
import com.book.weaponRead.main.MessageActivity;
import com.book.weaponRead.mine.EditUserActivity;
import com.book.weaponRead.mine.FeedbackActivity;
import com.book.weaponRead.mine.HehuanActivity;
import com.book.weaponRead.mine.HelpListActivity;
import com.book.weaponRead.mine.LoginActivity;
import com.book.weaponRead.mine.MyBarActivity;
import com.book.weaponRead.mine.MyCertificateActivity;
import com.book.weaponRead.mine.MyCollectActivity;
import com.book.weaponRead.mine.MyCommentActivity;
import com.book.weaponRead.mine.MyFollowActivity;
import com.book.weaponRead.mine.MyPostActivity;
import com.book.weaponRead.mine.SettingActivity;
import com.book.weaponRead.mine.SystemActivity;
import com.book.weaponRead.mine.integral.MyIntegralActivity;
import com.book.weaponRead.presenter.MinePresenter;
import com.book.weaponRead.presenter.view.MineView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.view.CircleImageView;
import com.book.weaponRead.view.CustomDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMineFragment extends BaseFragment<MinePresenter> implements MineView {
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.iv_sign)
    ImageView iv_sign;
    @BindView(R.id.rl_info)
    RelativeLayout rl_info;
    @BindView(R.id.tv_my_integral)
    TextView tv_my_integral;
    @BindView(R.id.rl_integral)
    RelativeLayout rl_integral;
    @BindView(R.id.lv_last_study)
    RecyclerView lv_last_study;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.ll_post)
    LinearLayout ll_post;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;
    @BindView(R.id.ll_integral)
    LinearLayout ll_integral;
    @BindView(R.id.ll_contribute)
    LinearLayout ll_contribute;
    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    @BindView(R.id.ll_help)
    LinearLayout ll_help;
    @BindView(R.id.ll_system)
    LinearLayout ll_system;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.tv_exit_login)
    TextView tv_exit_login;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_last_tip)
    TextView tv_last_tip;
    @BindView(R.id.tv_certificate)
    TextView tv_certificate;

    /**
     * Created once in initData and kept for the fragment's life, so later results only swap its
     * data.
     */
    private LastStudyHAdapter lastAdapter;
    /**
     * Mirrors the data last given to lastAdapter, so a tapped position maps to the same bean. It
     * stays null until the first non-empty result and is replaced only when a non-empty list
     * arrives.
     */
    private List<EbookBean> lastList;
    /**
     * Built on the first exit tap and reused on later taps; onLogoutSuccess dismisses this same
     * instance.
     */
    private CustomDialog dialog;


    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_mine2;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("---我的" + hidden);
        // Fragments switched by show/hide get this callback instead of a new view. Reloading only
        // when the fragment becomes visible and is attached keeps the presenter from being called
        // for a detached fragment.
        if (!hidden && isAdded()) {
            mPresenter.getUserIndex();
            mPresenter.userReadRecords();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // onEvent is a sticky subscriber, so registering here also delivers the last sticky String
        // already posted, such as an earlier LOGOUT, right away on the main thread.
        EventBus.getDefault().register(this);

        // The recent records scroll sideways in one row.
        lv_last_study.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lastAdapter = new LastStudyHAdapter(lv_last_study);
        lv_last_study.setAdapter(lastAdapter);
        lastAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The position comes from the adapter but is read from lastList. With three
                // records, a position of 3 fails the size check and the tap is ignored.
                if (lastList != null && lastList.size() > position) {
                    EbookBean bean = lastList.get(position);
                    // The record's type picks the detail screen: audio detail for ABOOK and book
                    // detail for EBOOK. Any other type does nothing.
                    if (ParamContent.ABOOK.equals(bean.getType())) {
                        JumpUtils.goAudioDetail(mContext, bean.getId(), bean.getSourceType(), ParamContent.ABOOK);
                    } else if (ParamContent.EBOOK.equals(bean.getType())) {
                        JumpUtils.goBookDetail(mContext, bean);
                    }
                }
            }
        });

        // First load of the header and the records. Later refreshes come from onHiddenChanged and
        // onEvent.
        mPresenter.getUserIndex();
        mPresenter.userReadRecords();
    }

    @OnClick({R.id.tv_walking, R.id.tv_message, R.id.tv_comment, R.id.ll_message, R.id.ll_save, R.id.ll_comment, R.id.ll_post, R.id.ll_bar,
            R.id.ll_follow, R.id.ll_integral, R.id.ll_contribute, R.id.ll_feedback, R.id.ll_help, R.id.ll_system, R.id.ll_setting,
            R.id.tv_save, R.id.rl_info, R.id.rl_integral, R.id.tv_integral,R.id.tv_certificate,R.id.iv_sign,R.id.tv_doctor,R.id.tv_exit_login})
    void onClick(View view) {
        // Every bound tap passes this gate, the exit button included, so a logged-out user always
        // goes to LoginActivity and the switch never runs.
        if (!MainApplication.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_sign:
                startActivity(MessageActivity.class);
                break;
            case R.id.tv_certificate:
                startActivity(MyCertificateActivity.class);
                break;
            case R.id.ll_message:
                startActivity(MessageActivity.class);
                break;
            case R.id.tv_save:
            case R.id.ll_save:
                startActivity(MyCollectActivity.class);
                break;
            case R.id.tv_comment:
            case R.id.ll_comment:
                startActivity(MyCommentActivity.class);
                break;
            case R.id.ll_post:
                startActivity(MyPostActivity.class);
                break;
            case R.id.tv_message:
                startActivity(MessageActivity.class);
                break;
            case R.id.tv_doctor:
                startActivity(HehuanActivity.class);
                break;
            case R.id.ll_bar:
                startActivity(MyBarActivity.class);
                break;
            case R.id.ll_follow:
                startActivity(MyFollowActivity.class);
                break;
            case R.id.ll_integral:
                break;
            case R.id.ll_contribute:
                Bundle bundle = new Bundle();
                // Contribute and feedback open the same FeedbackActivity and differ only by the
                // int extra "type": 1 here, 0 below.
                bundle.putInt("type", 1);
                startActivity(FeedbackActivity.class, bundle);
                break;
            case R.id.ll_feedback:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 0);
                startActivity(FeedbackActivity.class, bundle2);
                break;
            case R.id.ll_help:
                Bundle bundle3 = new Bundle();
                // Help passes a String extra under the same "type" key, so the receiving activity
                // must read it as a String.
                bundle3.putString("type", "helpDesc");
                startActivity(HelpListActivity.class, bundle3);
                break;
            case R.id.ll_system:
                startActivity(SystemActivity.class);
                break;
            case R.id.ll_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.rl_info:
                startActivity(EditUserActivity.class);
                break;
            case R.id.rl_integral:
            case R.id.tv_integral:
                startActivity(MyIntegralActivity.class);
                break;
            case R.id.tv_exit_login:
                // One dialog is reused across taps. Its text and listener are set again on each
                // tap, after show.
                if (dialog == null) dialog = new CustomDialog(mContext);
                dialog.show();
                dialog.setMyContent(getString(R.string.is_exit_quit));
                dialog.setOnYesClickListener(new CustomDialog.OnYesClickListener() {
                    @Override
                    public void onYes() {
                        // Confirming only starts the request; all local cleanup waits for
                        // onLogoutSuccess.
                        mPresenter.goLogout();
                    }
                });
                break;
            case R.id.tv_walking:
                // The presenter resolves this key to an address and returns it through
                // onGetSuccess, which opens it.
                mPresenter.getGateway("bqyx_link");
                break;
        }
    }

    /**
     * Puts the header back in its logged-out state: an empty image path for the avatar loader,
     * placeholder texts, and the exit button hidden so it shows only while user data is loaded.
     */
    private void clearUser() {
        ImageUtil.loadImageUser("", iv_head);
        tv_name.setText("请登录");
        tv_sex.setText("-");
        tv_my_integral.setText("-");
        tv_exit_login.setVisibility(View.GONE);
    }

    @Override
    public void onUserSuccess(BaseModel<UserData> o) {
        // A response without data is treated as logged out and clears the header.
        if (o.getData() != null) {
            UserData data = o.getData();
            ImageUtil.loadImageUser(data.getUserImg(), iv_head);
            tv_name.setText(data.getName());
            // Appending "" turns the score into text, so setText never takes a number as a string
            // resource id.
            tv_my_integral.setText(data.getScore() + "");
            // tv_sex is filled with the read-time description, not a sex value.
            tv_sex.setText(data.getReadTimeDesc());
            tv_exit_login.setVisibility(View.VISIBLE);
        } else {
            clearUser();
        }
    }

    @Override
    public void onLogoutSuccess(BaseModel<Object> o) {
        // The dialog was created by the exit tap that started this logout.
        dialog.dismiss();

        // The event is sticky, so subscribers that register later still see it. This fragment's
        // own onEvent also gets it, which clears the header again and reloads the records.
        EventBus.getDefault().postSticky(Contents.LOGOUT);
        // The token is removed outright, while the org key and name are overwritten with empty
        // strings rather than removed.
        SPUtils.getInstance().remove(Contents.TOKEN);
        SPUtils.getInstance().put(Contents.ORGKEY, "");
        SPUtils.getInstance().put(Contents.ORGNAME, "");
        // Clears the header right away, without waiting for the event to be delivered.
        clearUser();

        LogUtils.e(MainApplication.isLogin() + "---");
    }

    @Override
    public void onGetLastSuccess(List<EbookBean> o) {
        // A null or empty list hides the strip, its divider and its title together, so no empty
        // section is left on screen.
        if (o != null && o.size() > 0) {
            lv_last_study.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            tv_last_tip.setVisibility(View.VISIBLE);

            lastAdapter.setData(o);
            // Kept with the adapter data so the click listener resolves positions against the same
            // list.
            lastList = o;
        } else {
            lv_last_study.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            tv_last_tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSuccess(String o) {
        // The address from the presenter opens with ACTION_VIEW in whatever app handles that URI.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(o)));
    }

    /**
     * 刷新用户信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // LOGOUT clears the header and reloads the records, so the strip matches the logged-out
        // state.
        if (event.equals(Contents.LOGOUT)) {
            clearUser();
            mPresenter.userReadRecords();
        } else if (Contents.LOGIN.equals(event)
                || Contents.UPDATEINFO.equals(event)) {
            // The presenter check guards a sticky event delivered before the presenter exists.
            // LOGIN and UPDATEINFO trigger the same two reloads as initData.
            if (mPresenter != null) {
                mPresenter.getUserIndex();
                mPresenter.userReadRecords();
            }
        }
    }
}
