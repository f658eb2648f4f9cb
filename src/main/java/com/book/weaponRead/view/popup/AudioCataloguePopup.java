/*
 * Shows a list of audio entries in a popup that slides in and out. onViewCreated builds a vertical
 * RecyclerView with a 1dp divider and an AudioCatalogueAdapter. setData then hands the list, an
 * image URL and the current index to that adapter, and setPos moves only the highlighted index.
 * Tapping a row reports its index to the OnClickListener registered through
 * setOnRetryClickListener. setData and setPos both use mAdapter, so they must come after
 * onViewCreated.
 */
package com.book.weaponRead.view.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.AudioCatalogueAdapter;
import com.book.weaponRead.bean.SourceListBean;
import com.book.weaponRead.view.BasePopupWindow;
import com.book.weaponRead.view.PopupAnimUtil;

import java.util.List;

public class AudioCataloguePopup extends BasePopupWindow implements View.OnClickListener {
    private Context context;
    private RecyclerView lv_content;
    private AudioCatalogueAdapter mAdapter;
    private List<SourceListBean> list;
    private int pos;
    private String imgUrl;

    public AudioCataloguePopup(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The position is the index the adapter marks as current. The same three values are also kept
     * in fields, but the adapter is what the list draws from.
     */
    public void setData(List<SourceListBean> list, String imgUrl, int position) {
        this.list = list;
        this.pos = position;
        this.imgUrl = imgUrl;
        mAdapter.setData(list);
        mAdapter.setPos(pos);
        mAdapter.setUrl(imgUrl);
    }

    /**
     * Changes only the highlighted row. The adapter keeps its data and image URL, so this is
     * enough to move the marker, for example when playback advances from entry 2 to entry 3.
     */
    public void setPos(int pos) {
        this.pos = pos;
        mAdapter.setPos(pos);
    }

    @Override
    protected void onViewCreated() {
        lv_content = (RecyclerView) findViewById(R.id.lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(1)
                .setColorResource(R.color.color_FAFAFA,false));
        mAdapter = new AudioCatalogueAdapter(lv_content);
        lv_content.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // The adapter position i is passed on unchanged, and the popup stays open after
                // the tap. If no listener is set, taps are ignored.
                if (onClickListener != null) {
                    onClickListener.onClick(i);
                }
            }
        });
    }

    private OnClickListener onClickListener;

    public void setOnRetryClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int pos);
    }


    @Override
    protected Animation getEnterAnimation() {
        return PopupAnimUtil.getDefTranslateEnterAnim();
    }

    @Override
    protected Animation getExitAnimation() {
        return PopupAnimUtil.getDefTranslateExitAnim();
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_audio_catalogue;
    }
}
