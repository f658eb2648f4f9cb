/*
 * Shows one video's description page, filled from the VideoDetailData passed to the one-argument
 * constructor: teacher avatar and name, the description as HTML in a WebView, and an optional list
 * of related experts. initData builds everything in one pass. Tapping an expert row opens that
 * expert's detail page. Tapping the follow button stores the row in expertPos and sends a follow
 * request through the presenter. onActFollowSuccess then flips that row's follow flag in place and
 * redraws just that row, so the shared state between the click handler and the callback is
 * expertPos.
 */
package com.book.weaponRead.video.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.VideoExpertAdapter;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.CompanyData;
import com.book.weaponRead.bean.VideoDetailData;
import com.book.weaponRead.presenter.ExpertListPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.view.CircleImageView;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class VideoDescFragment extends BaseFragment<ExpertListPresenter> implements ExpertListPresenter.ExpertListView {

    @BindView(R.id.ll_author)
    LinearLayout ll_author;
    @BindView(R.id.wb_content)
    WebView wb_content;
    @BindView(R.id.iv_head_2)
    CircleImageView iv_head;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.ll_expert)
    LinearLayout ll_expert;
    @BindView(R.id.lv_expert)
    RecyclerView lv_expert;

    /**
     * Set only by the one-argument constructor. When the no-argument constructor is used it stays
     * null, and initData returns before touching any view.
     */
    private VideoDetailData data;
    /**
     * Style block placed before the description so its rules cover the injected HTML. Images and
     * videos are stretched to full width with auto height. The body gets no side margin, wrapped
     * long words, a fixed font family, 16px text and 1.5 line height.
     */
    private  String css =   "<style type=\"text/css\"> img {width:100%!important;height:auto!important;}video {width:100%!important;height:auto!important;}body {margin-right:0dp;margin-right:0dp;margin-left:0dp;padding:0dp;word-wrap:break-word;font-family:宋体!important;font-size:16px!important;line-height:1.5!important;</style>";
    private String content;
    private VideoExpertAdapter adapter;
    /**
     * The expert list that was handed to the adapter. Positions from the click callbacks index
     * into it, and onActFollowSuccess flips flags on its items.
     */
    private List<CompanyBean> list;

    public VideoDescFragment() {
    }

    public VideoDescFragment(VideoDetailData videoData) {
        this.data=videoData;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_video_desc;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onCompanyPageSuccess(CompanyData companyData) {


    }

    @Override
    public void onCompanyPageError(String msg) {

    }

    @Override
    public void onSuccess(List<CategoryData> categories) {

    }

    /**
     * The success callback carries no position, so it relies on expertPos from the click that sent
     * the request. It flips the local flag instead of refetching. Resetting to -1 means a repeated
     * or unrelated success changes nothing.
     */
    @Override
    public void onActFollowSuccess(Object object) {
        if (-1 != expertPos) {
            list.get(expertPos).setHasFollow(!list.get(expertPos).isHasFollow());
            adapter.notifyItemChanged(expertPos);
            expertPos = -1;
        }
    }

    @Override
    protected void initData() {
        // A fragment re-created by the system has no data, so it stays blank.
        if (data == null) {
            return;
        }
        // The adapter is attached even when there are no experts. In that case only the container
        // is hidden.
        adapter = new VideoExpertAdapter(lv_expert);
        lv_expert.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_expert.setAdapter(adapter);
        if (data.getRelatedExperts() != null && data.getRelatedExperts().size() > 0) {
            //展示专家列表
            ll_expert.setVisibility(View.VISIBLE);
            list = data.getRelatedExperts();
            adapter.setData(list);
            //专家列表的点击事件
            adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    // A null list skips the jump.
                    if (list != null && list.size() >= position) {
                        JumpUtils.goExpertDetail(mContext, list.get(position).getId());
                    }
                }
            });
            //专家列表的各个子控件的点击事件
            adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                @Override
                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                    if (childView.getId() == R.id.tv_follow) {
                        if (list != null && list.size() >= position) {
                            // Must be stored before the request goes out, because
                            // onActFollowSuccess reads it to know which row to update.
                            expertPos = position;
                            if (list.get(position).isHasFollow()) {
                                // The second argument carries the row's current state: 1 when it
                                // is already followed, 0 when it is not. The server call decides
                                // the change, and the local flag is flipped only after success.
                                mPresenter.actFollow(list.get(position).getId(), 1, ParamContent.EXPERTS);
                            } else {
                                mPresenter.actFollow(list.get(position).getId(), 0, ParamContent.EXPERTS);
                            }
                        }
                    }
                }
            });
        } else {
            ll_expert.setVisibility(View.GONE);
        }
        // Teacher avatar and name come straight from the detail data, whether or not there are
        // experts.
        ImageUtil.loadImage(data.getTeacherImg(),iv_head);
        tv_author.setText(data.getTeacherName());
        content=data.getVideoInfo();
        // The css string comes before the content, so its image, video and body rules apply to the
        // server-supplied HTML.
        String contentHtml = "<html><header>" + css + "</header>" + content + "</html>";
        // With a null base URL and null history URL, relative links in the content have no base to
        // resolve against. The markup is read as UTF-8 HTML.
        wb_content.loadDataWithBaseURL(null, contentHtml, "text/html", "utf-8", null);
    }

    /**
     * -1 means no follow request is pending. Any other value is the adapter position awaiting a
     * follow result.
     */
    private int expertPos = -1;

    @Override
    protected ExpertListPresenter createPresenter() {
        return new ExpertListPresenter(this);
    }

}
