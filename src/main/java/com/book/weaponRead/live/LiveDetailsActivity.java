/*
 * Shows the details of one live item, chosen by an id passed in the launching intent. initData
 * sets up a horizontal list of sources and asks the presenter for the details, and
 * onDetailsSuccess fills in the title, image, expandable HTML description, source count and list.
 * The right toolbar icon asks the presenter to follow or unfollow. Only onActFollowSuccess flips
 * the shared isSave flag and redraws the icon, so the screen changes only after the presenter
 * reports success. liveList is shared between the details callback and item clicks.
 */
package com.book.weaponRead.live;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.LiveListAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.LiveInfo;
import com.book.weaponRead.presenter.LiveDetailsPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.StaticUtil;
import com.book.weaponRead.view.ExpandTextView;

import java.util.List;

public class LiveDetailsActivity extends BaseActivity<LiveDetailsPresenter> implements LiveDetailsPresenter.LiveDetailsView {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;


    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_desc)
    ExpandTextView tv_desc;

    @BindView(R.id.lv_live)
    RecyclerView lv_live;
    private LiveListAdapter adapter;

    /**
     * Sources from the last successful load; it stays null until then, so taps on items before the
     * data arrives do nothing.
     */
    private List<LiveInfo.SourcesBean> liveList;
    /**
     * Local follow state: it is set from the server's hasFollowed value and then flipped on each
     * successful follow call, and it decides both the icon and the flag sent.
     */
    private boolean isSave;
    private String id;

    @Override
    protected LiveDetailsPresenter createPresenter() {
        return new LiveDetailsPresenter(this);
    }

    @Override
    protected void initData() {
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.logo_collect_normal);
        // Needs the launching intent to carry extras holding an "id" string; the same id is used
        // for loading the details and for following.
        id = getIntent().getExtras().getString("id");
        lv_live.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new LiveListAdapter(lv_live);
        lv_live.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Position indexes liveList, which is the same list handed to the adapter, so item
                // rows and sources line up one to one.
                if (liveList != null) {
                    int status = liveList.get(position).getStatus();
                    StaticUtil.setLiveJump(mContext, status,
                            liveList.get(position).getViewUrl(),
                            liveList.get(position).getLiveId());
                }
            }
        });
        // The request is made last, so the adapter and click listener already exist when
        // onDetailsSuccess delivers data.
        mPresenter.liveGet(id);
    }

    /**
     * Shows the pressed image when followed and the normal image otherwise.
     */
    private void setSave() {
        if (isSave) {
            iv_right.setImageResource(R.mipmap.logo_collect_press);
        } else {
            iv_right.setImageResource(R.mipmap.logo_collect_normal);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Sends 1 when the item is already followed and 0 when it is not; isSave and the
                // icon stay unchanged until onActFollowSuccess.
                if (isSave) {
                    mPresenter.actFollow(id, 1, ParamContent.LIVE);
                } else {
                    mPresenter.actFollow(id, 0, ParamContent.LIVE);
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_live_details;
    }

    @Override
    public void onDetailsSuccess(LiveInfo info) {
        // A null info leaves the screen untouched; null sources leave the count and list empty and
        // liveList null.
        if (info != null) {
            tv_title.setText(info.getLiveName());
            tv_top_title.setText(info.getLiveName());
            isSave = info.isHasFollowed();
            setSave();
            ImageUtil.loadImage(info.getLiveImg(), iv_img);
            tv_desc.setOriginalText(Html.fromHtml(info.getLiveInfo()));
            if (info.getSources() != null) {
                liveList = info.getSources();
                // The source count is formatted into the live_info string resource and then parsed
                // as HTML, so 3 sources puts 3 into that text.
                tv_num.setText(Html.fromHtml(getResources().getString(R.string.live_info, info.getSources().size())));
                adapter.setData(info.getSources());
            }
        }
    }

    @Override
    public void onActFollowSuccess(Object o) {
        // Toggles the local flag to match the 0 or 1 request sent from the previous state, then
        // redraws the icon.
        isSave = !isSave;
        setSave();
    }
}
