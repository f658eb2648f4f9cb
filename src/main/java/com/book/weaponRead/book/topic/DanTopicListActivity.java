/*
 * Shows the resources of one topic. initData reads id, title and desc from the intent extras,
 * shows the title and description, and asks the presenter for the topic's source list by id. The
 * list comes back in onSuccess(List), which fills the adapter and keeps the list for item taps. A
 * tap opens the audio or e-book detail screen depending on the item's type. The TopicBean callback
 * and errors leave the screen unchanged.
 */
package com.book.weaponRead.book.topic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.TopicDetailsAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.utils.JumpUtils;

import java.util.List;

public class DanTopicListActivity extends BaseActivity<TopicDetailsPresenter> implements TopicDetailsPresenter.TopicDetailsView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    private TopicDetailsAdapter adapter;
    private String id;
    private String title;
    private String desc;
    private List<EbookBean> beanList;

    @Override
    protected int getLayoutId() {
        return R.layout.act_dan_topic_list;
    }

    @Override
    protected TopicDetailsPresenter createPresenter() {
        return new TopicDetailsPresenter(this);
    }

    @Override
    protected void initData() {
        // The extras are read without a null check, so this screen needs to be started with id,
        // title and desc extras.
        id = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("title");
        desc = getIntent().getExtras().getString("desc");
        tv_title.setText(title);
        tv_desc.setText(desc);
        adapter = new TopicDetailsAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        lv_content.setAdapter(adapter);
        // 15dp of padding on the left and right, 10dp on top and none on the bottom.
        lv_content.setPadding(SizeUtils.dp2px(15f),SizeUtils.dp2px(10),SizeUtils.dp2px(15),0);

        mPresenter.getTopicCateSourceList(id);

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The item's type picks the target screen. ABOOK opens audio detail with ABOOK as
                // its kind, EBOOK opens book detail, and any other type does nothing.
                if(beanList != null && beanList.size() >= position) {
                    String type = beanList.get(position).getType();
                    String bookId = beanList.get(position).getId();
                    String sourceType = beanList.get(position).getSourceType();
                    if(ParamContent.ABOOK.equals(type)){
                        JumpUtils.goAudioDetail(mContext,bookId,sourceType,ParamContent.ABOOK);
                    } else if(ParamContent.EBOOK.equals(type)){
                        JumpUtils.goBookDetail(mContext,bookId,sourceType);
                    }
                }
            }
        });

    }

    @OnClick(R.id.iv_back)
    void onBtnClick() {
        finish();
    }


    @Override
    public void onSuccess(TopicBean topic) {

    }

    @Override
    public void onSuccess(List<EbookBean> list) {
        // A null list leaves both the earlier data and beanList as they were.
        if(list != null) {
            beanList = list;
            adapter.setData(list);
        }
    }

    /**
     * An error leaves the screen as it is, with no message shown.
     */
    @Override
    public void onGetError(String msg) {

    }
}
