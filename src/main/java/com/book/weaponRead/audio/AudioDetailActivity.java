/*
 * Shows one audio book, chosen by the "id" intent extra, and lets the user play it or toggle its
 * saved state. initData sets up the catalogue list and asks the presenter for the detail.
 * onGetAudioSuccess fills the views and builds songList, which play and item clicks need before
 * they do anything. The save button sends the opposite of hasCollect to the presenter, and only
 * onActFollowSuccess flips that flag and the label. Shared state includes voicePlayPos, read from
 * SharedPreferences and used as the play start index.
 */
package com.book.weaponRead.audio;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.AudioCatalogueAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.AudioDetailData;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.SourceListBean;
import com.book.weaponRead.presenter.AudioDetailPresenter;
import com.book.weaponRead.presenter.view.AudioDetailView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.view.SelectableRoundedImageView;
import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AudioDetailActivity extends BaseActivity<AudioDetailPresenter> implements AudioDetailView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_img)
    SelectableRoundedImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_play)
    TextView tv_play;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    private AudioCatalogueAdapter adapter;
    private String id;
    private ArrayList<SongInfo> songList;
    private boolean hasCollect;
    private String voiceId;
    private int voicePlayPos;

    @Override
    protected AudioDetailPresenter createPresenter() {
        return new AudioDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_audio_detail;
    }


    @Override
    protected void initData() {
        tv_top_title.setText("有声书详情");
        // The extra must be present, since id is compared with voiceId right away.
        id = getIntent().getExtras().getString("id");

        // Reads a stored audio id and play index through SPUtils. With nothing stored, these
        // default to null and 0.
        voiceId= SPUtils.getInstance().getString(Contents.VOICEID,null);
        voicePlayPos=SPUtils.getInstance().getInt(Contents.VOICEPLAYPOS,0);
        // Example: if the stored id equals this id and the stored index is 3, play resumes at
        // index 3. For any other book the index is reset to 0.
        if (id.equals(voiceId)){
            tv_play.setText("继续播放");
        }else{
            voicePlayPos=0;
            tv_play.setText("开始播放");
        }

        adapter = new AudioCatalogueAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        lv_content.setAdapter(adapter);
        // Issued after the adapter is attached, so onGetAudioSuccess can hand the source list
        // straight to it.
        mPresenter.getAudio(id);

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // While the detail has not arrived, or it had no source list, songList is null and
                // item clicks are ignored.
                if (songList != null && songList.size() >= position) {
                    JumpUtils.goVideoPlay(mContext, id, position);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_play, R.id.tv_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_play:
                // Play does nothing until a non-empty songList exists. A negative stored index is
                // clamped to 0 before jumping.
                if (songList != null && songList.size() > 0) {
                    if (voicePlayPos<0){
                        voicePlayPos=0;
                    }
                    JumpUtils.goVideoPlay(mContext, id,voicePlayPos);
                }
                break;
            case R.id.tv_save:
                // Sends 1 when the book is currently collected and 0 when it is not. hasCollect is
                // not changed here; it flips only when the presenter reports success.
                if (hasCollect) {
                    mPresenter.actFollow(id, 1, ParamContent.ABOOK);
                } else {
                    mPresenter.actFollow(id, 0, ParamContent.ABOOK);
                }
                break;
        }

    }

    /**
     * Keeps the tv_save label in step with hasCollect. It is called after both loading and a
     * successful toggle.
     */
    private void setBtn() {
        if (hasCollect) {
            tv_save.setText(R.string.txt_collect_yes);
        } else {
            tv_save.setText(R.string.txt_collect);
        }
    }

    @Override
    public void onGetAudioSuccess(AudioDetailData audio) {
        // A null result leaves every view and songList untouched.
        if (audio != null) {
            tv_author.setText(getResources().getString(R.string.txt_author, audio.getAuthor()));
            tv_name.setText(audio.getAudioName());
            ImageUtil.loadImage(audio.getAudioImg(), iv_img);
            tv_desc.setText(Html.fromHtml(audio.getAudioDesc()));
            tv_num.setText(getString(R.string.txt_play_num, audio.getViewNum()));
            if (audio.getSourceList() != null) {
                // songList is built in the same order as the source list given to the adapter, so
                // catalogue row i and songList index i refer to the same item.
                songList = new ArrayList<>();
                List<SourceListBean> source = audio.getSourceList();
                for (int i = 0; i < source.size(); i++) {
                    SourceListBean bean = source.get(i);
                    SongInfo info = new SongInfo();
                    info.setSongId(bean.getId());
                    info.setSongUrl(bean.getLocalUrl());
                    info.setSongName(bean.getSourceName());
                    songList.add(info);
                }
                adapter.setData(source);
            }
            hasCollect = audio.isHasCollect();
            setBtn();
        }
    }

    /**
     * Required by AudioDetailView; this screen takes no action on these results.
     */
    @Override
    public void onGetBookSuccess(Object audio) {

    }

    @Override
    public void onSaveSuccess(Object audio) {

    }

    @Override
    public void onBookListSuccess(List<EbookBean> list) {

    }

    @Override
    public void onLikeSuccess() {

    }

    @Override
    public void onCommentSuccess(CommentData commentData) {

    }

    @Override
    public void onCommentError(String msg) {

    }

    @Override
    public void onActFollowSuccess(Object balance) {
        // Flips the local state and label, then posts UPDATEAUDIO as a sticky event, so a
        // subscriber that registers later still receives it.
        hasCollect = !hasCollect;
        setBtn();
        EventBus.getDefault().postSticky(Contents.UPDATEAUDIO);
    }
}
