/*
 * Profile screen with an avatar, a name, a gender and age line and three counters, plus menu rows
 * that open other activities. User data comes from MinePresenter.getUserIndex, which is called in
 * initData, whenever the fragment is unhidden, and on sticky LOGIN or UPDATEINFO events. A LOGOUT
 * event or a logout response resets the header through clearUser. Each menu click first checks
 * login and sends a logged-out user to LoginActivity. The exit row asks for confirmation in a
 * CustomDialog before calling goLogout.
 */
package com.book.weaponRead.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.UserData;
import com.book.weaponRead.main.MessageActivity;
import com.book.weaponRead.mine.ChangePswActivity;
import com.book.weaponRead.mine.EditUserActivity;
import com.book.weaponRead.mine.HelpListActivity;
import com.book.weaponRead.mine.LoginActivity;
import com.book.weaponRead.mine.MyCollectActivity;
import com.book.weaponRead.mine.MyCommentActivity;
import com.book.weaponRead.mine.MyFollowActivity;
import com.book.weaponRead.mine.MyPostActivity;
import com.book.weaponRead.presenter.MinePresenter;
import com.book.weaponRead.presenter.view.MineView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.CircleImageView;
import com.book.weaponRead.view.CustomDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 我的
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineView {

    @BindView(R.id.rl_info)
    RelativeLayout rl_info;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.ll_fans)
    LinearLayout ll_fans;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.ll_article)
    LinearLayout ll_article;
    @BindView(R.id.tv_article)
    TextView tv_article;
    @BindView(R.id.ll_post)
    LinearLayout ll_post;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.ll_live)
    LinearLayout ll_live;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.ll_help)
    LinearLayout ll_help;
    @BindView(R.id.ll_safe)
    LinearLayout ll_safe;
    @BindView(R.id.tv_exit_login)
    TextView tv_exit_login;

    /**
     * Created on the first exit tap and reused after that; onLogoutSuccess dismisses it.
     */
    private CustomDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("---我的" + hidden);
        // Refetches the profile only when the fragment becomes shown again while it is still
        // attached.
        if (hidden == false && isAdded()) {
            mPresenter.getUserIndex();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The exit button's visibility follows the login state on every resume.
        if(MainApplication.isLogin()){
            tv_exit_login.setVisibility(View.VISIBLE);
        }else{
            tv_exit_login.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Registration happens before the first fetch, so a sticky event posted earlier is
        // delivered on registration.
        EventBus.getDefault().register(this);
        mPresenter.getUserIndex();
    }

    @OnClick({R.id.rl_info, R.id.ll_follow, R.id.ll_fans, R.id.ll_post, R.id.ll_article, R.id.ll_message, R.id.ll_help,
            R.id.ll_safe, R.id.tv_exit_login})
    void onClick(View view) {
        // The login gate covers every bound id, the exit row included.
        if (MainApplication.isLogin() == false) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.rl_info: {
                startActivity(EditUserActivity.class);
                break;
            }
            case R.id.ll_follow: {
                startActivity(MyFollowActivity.class);
                break;
            }
            // The fans row opens the collection screen, matching tv_fans, which shows collectNum.
            case R.id.ll_fans: {
                startActivity(MyCollectActivity.class);
                break;
            }
            case R.id.ll_post: {
                startActivity(MyPostActivity.class);
                break;
            }
            // The article row opens the comment screen, matching tv_article, which shows
            // commentNum.
            case R.id.ll_article: {
                startActivity(MyCommentActivity.class);
                break;
            }
            case R.id.ll_message:
                startActivity(MessageActivity.class);
                break;
            case R.id.ll_help:
                Bundle bundle3 = new Bundle();
                bundle3.putString("type", "helpDesc");
                startActivity(HelpListActivity.class, bundle3);
                break;
            case R.id.ll_safe:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                startActivity(ChangePswActivity.class, bundle);
                break;
            case R.id.tv_exit_login: {
                // The yes-listener is set again on each tap and replaces the one before it.
                if (dialog == null) dialog = new CustomDialog(mContext);
                dialog.show();
                dialog.setMyContent(getString(R.string.is_exit_quit));
                dialog.setOnYesClickListener(new CustomDialog.OnYesClickListener() {
                    @Override
                    public void onYes() {
                        mPresenter.goLogout();
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns the header to its logged-out placeholders and hides the exit button.
     */
    private void clearUser() {
        ImageUtil.loadImage("", iv_head);
        tv_name.setText("请登录");
        tv_info.setText("-");
        tv_follow.setText("-");
        tv_fans.setText("-");
        tv_article.setText("-");
        tv_exit_login.setVisibility(View.GONE);
    }

    @Override
    public void onUserSuccess(BaseModel<UserData> o) {
        // Null data is handled the same way as a logout: the header is cleared.
        if (o.getData() != null) {
            UserData data = o.getData();
            ImageUtil.loadImage(data.getUserImg(), iv_head);
            tv_name.setText(data.getName());
            // Only "M" maps to the first label; any other value, null included, gets the second.
            // Age is filled into the my_info format string.
            String info = getString(R.string.my_info, "M".equals(data.getGender()) ? "男" : "女", data.getAge());
            tv_info.setText(info);
            tv_follow.setText(String.valueOf(data.getFollowNum()));
            tv_fans.setText(String.valueOf(data.getCollectNum()));
            tv_article.setText(String.valueOf(data.getCommentNum()));
            tv_exit_login.setVisibility(View.VISIBLE);
        } else {
            clearUser();
        }
    }

    @Override
    public void onLogoutSuccess(BaseModel<Object> o) {
        dialog.dismiss();
        // Posted as sticky so subscribers that register later still receive the logout.
        EventBus.getDefault().postSticky(Contents.LOGOUT);
        SPUtils.getInstance().remove(Contents.TOKEN);
        clearUser();
        LogUtils.e(MainApplication.isLogin() + "---");
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // LOGOUT clears the header, LOGIN or UPDATEINFO refetches the profile, and any other
        // string is ignored.
        if (event.equals(Contents.LOGOUT)) {
            clearUser();
        } else if (Contents.LOGIN.equals(event) || Contents.UPDATEINFO.equals(event)) {
            // The presenter check guards against an event delivered before a presenter exists.
            if (mPresenter != null) mPresenter.getUserIndex();
        }
    }

    /**
     * The MineView callbacks here and below are left empty because this screen does not use them.
     */
    @Override
    public void onGetSuccess(String o) { }

    @Override
    public void onGetLastSuccess(List<EbookBean> o) { }
}
