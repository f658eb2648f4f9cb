/*
 * Hosts one bar's page: a header with image, name, follow and post counts, and a follow button
 * above two tabs of posts. initData reads the bar id from the intent extras, builds one
 * BarPostFragment per tab on a ViewPager, and asks BarPostPresenter for the bar details, which
 * come back through onGetPostBarSuccess. The hasCollect field holds the follow state.
 * onGetPostBarSuccess sets it, the follow button sends the opposite action, and onActFollowSuccess
 * flips it, each followed by setBtn to restyle the button. Writing a post goes through
 * EditPostActivity with request code 666.
 */
package com.book.weaponRead.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ArticleAdapter2;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BaBean;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.presenter.BarPostPresenter;
import com.book.weaponRead.presenter.view.BarPostView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BarPostListActivity extends BaseActivity<BarPostPresenter> implements BarPostView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.iv_post)
    ImageView iv_post;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.btn_follow)
    Button btn_follow;  //关注
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_follow)
    TextView tv_follow;

    private ArticleAdapter2 articleAdapter;
    private List<ArticleBean> articleList;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    private String id;   //BarId
    /**
     * Never changed in this class, so the reload in onActivityResult always asks for page 1.
     */
    private int page = 1;
    private int zanIndex = -1;

    /**
     * True when the user follows this bar; set only from the server reply and flipped after a
     * successful follow call.
     */
    private boolean hasCollect;

    @Override
    protected int getLayoutId() {
        return R.layout.act_bar_post_list;
    }

    @Override
    protected BarPostPresenter createPresenter() {
        return new BarPostPresenter(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // getExtras is used without a null check, so the activity must be started with extras
        // carrying an "id" string.
        id = bundle.getString("id");

        // Channels and fragments are matched by index: the first tab gets recommendFlag "" and the
        // second gets "1", both for the same bar.
        mChannels.add(new Channel("全部", "0"));
        mChannels.add(new Channel("精华", "1"));

        mFragments.add(new BarPostFragment(id, ""));
        mFragments.add(new BarPostFragment(id, "1"));
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // A limit equal to the tab count (2) keeps both fragments alive when switching tabs, so
        // neither reloads on return.
        vp_content.setOffscreenPageLimit(mChannels.size()); //预加载页面

        ll_tab.setupWithViewPager(vp_content);
        LayUtil.setTabView(mContext, ll_tab, vp_content);  //设置tab
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        btn_follow.setVisibility(View.VISIBLE);
        // Only the header data is requested here; each fragment fetches its own posts.
        mPresenter.getPostBar(id);

    }

    private void initListener() {
        articleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (articleList != null && articleList.size() >= position) {
                    JumpUtils.goPostDetail(mContext, articleList.get(position).getId());
                }
            }
        });
        articleAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {

            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.ll_zan) {
                    if (articleList != null) {
                        ArticleBean article = articleList.get(position);
                        zanIndex = position;
                        if (article.isHasLike()) {//取消赞
                            mPresenter.like("1", ParamContent.POST, article.getId());
                        } else {
                            mPresenter.like("0", ParamContent.POST, article.getId());
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks the button's look from hasCollect alone, so it has to run after every change to that
     * field.
     */
    private void setBtn() {
        if (hasCollect) {  //已关注
            btn_follow.setBackgroundResource(R.drawable.btn_gray_empty_25);
            btn_follow.setTextColor(mContext.getResources().getColor(R.color.color_aaa));
            btn_follow.setText(mContext.getString(R.string.txt_follow_yes));
        } else {
            btn_follow.setBackgroundResource(R.drawable.btn_main);
            btn_follow.setTextColor(mContext.getResources().getColor(R.color.white));
            btn_follow.setText(mContext.getString(R.string.txt_follow));
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_search, R.id.btn_follow, R.id.iv_post})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_follow:
                // Sends 1 when already following and 0 otherwise; hasCollect is not changed until
                // onActFollowSuccess confirms the call.
                if (hasCollect) {
                    mPresenter.actFollow(id, 1, ParamContent.POSTBAR);
                } else {
                    mPresenter.actFollow(id, 0, ParamContent.POSTBAR);
                }
                break;
            case R.id.iv_post:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // The request code 666 must match the one checked in onActivityResult.
                startActivityForResult(EditPostActivity.class, bundle, 666);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetPostSuccess(ArticleData o) {

    }

    @Override
    public void onGetPostBarSuccess(BaBean o) {
        ImageUtil.loadRoundedImage(o.getBarImg(), iv_img, SizeUtils.dp2px(10));
        tv_name.setText(o.getName());
        tv_title.setText(o.getName());
        // collect_num receives two format arguments: the follow count, then the post count.
        tv_follow.setText(getResources().getString(R.string.collect_num, o.getFollowNum(), o.getPostNum()));
        hasCollect = o.isHasCollect();
        setBtn();
    }

    @Override
    public void onGetPostError(String msg) {

    }

    @Override
    public void onActFollowSuccess(Object o) {
        // The follow count shown in tv_follow is left as it was; only the button is restyled.
        hasCollect = !hasCollect;
        setBtn();
    }

    @Override
    public void onLikeSuccess() {
        if (zanIndex != -1) {
            ArticleBean article = articleList.get(zanIndex);
            boolean hasLike = article.isHasLike();
            int likeNum = article.getLikeNum();
            article.setHasLike(!hasLike);
            if (hasLike) {
                likeNum--;
                article.setLikeNum(likeNum);
            } else {
                likeNum++;
                article.setLikeNum(likeNum);
            }
            articleAdapter.notifyItemChanged(zanIndex);
            zanIndex = -1;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for request 666 whatever the resultCode, so leaving EditPostActivity without
        // posting also triggers the reload.
        if (requestCode == 666) {
            mPresenter.getPostPage(page, id);  //重新加载list
        }
    }
}
