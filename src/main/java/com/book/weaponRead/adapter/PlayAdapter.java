/*
 * Drives a paged short-video feed where each page shows an ExpertListBean's cover, title, author
 * and counts, while only the selected page plays video. One DWMediaPlayer and one TextureView are
 * shared by all pages; onPageSelected records the position and calls playVideo, which loads that
 * item's video id into the player and moves the TextureView into the page's flVideo frame. Once
 * the TextureView's surface is available, onSurfaceTextureAvailable prepares the player, and
 * onPrepared starts playback, hides the loading bar and cover, and sizes the view to the video.
 * Clicks act on the item at mCurrentPosition and are passed on through onClickListener.
 */
package com.book.weaponRead.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ExpertListBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.StringUtil;
import com.book.weaponRead.view.CircleImageView;
import com.book.weaponRead.view.videoplay.VideoLoadingProgressbar;
import com.book.weaponRead.view.videoplay.VideoPlayAdapter;

import java.util.List;

public class PlayAdapter extends VideoPlayAdapter<PlayAdapter.ViewHolder> implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, View.OnClickListener {
    /**
     * One view reused by every page; playVideo detaches it from the previous page's frame before
     * adding it to the current one.
     */
    private TextureView textureView;
    private List<ExpertListBean> bean;
    /**
     * Created in the constructor, and recreated by playVideo after release() has set it to null.
     */
    private DWMediaPlayer player;
    private int mCurrentPosition;
    private Surface surface;
    private Context mContext;
    /**
     * True only from onPrepared until the next onPageSelected, so flVideo taps cannot pause or
     * start a video that is still preparing.
     */
    private boolean isPlay;
    /**
     * Optional; every call on it is guarded by a null check.
     */
    private onClickListener listener;
    /**
     * Built in onPageSelected from the selected page's item view, not taken from RecyclerView; it
     * is null until the first page is selected, and the player callbacks and flVideo clicks all
     * read it.
     */
    private ViewHolder mCurrentHolder;

    /**
     * position is the page treated as current before any onPageSelected call, so getCurrBean and
     * onClick already have an item to read.
     */
    public PlayAdapter(Context context, List<ExpertListBean> bean, int position) {
        mContext = context;
        this.bean = bean;
        this.mCurrentPosition = position;
        player =new DWMediaPlayer();
        textureView = new TextureView(context);
    }

    public void setListener(onClickListener listener){
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_short_video_play, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExpertListBean bean = this.bean.get(position);
        LogUtils.e(position +"--"+bean.title+ mCurrentPosition);
        if(bean!=null){
            // Status 1 shows the like icon and both counters; any other status hides all three.
            if(1==bean.status){
                holder.iv_like.setVisibility(View.VISIBLE);
                holder.tv_comment_num.setVisibility(View.VISIBLE);
                holder.tv_like_num.setVisibility(View.VISIBLE);
            }else{
                holder.iv_like.setVisibility(View.GONE);
                holder.tv_comment_num.setVisibility(View.GONE);
                holder.tv_like_num.setVisibility(View.GONE);
            }
            // Gives the cover the same centered, aspect-kept size that changeVideoSize2 later
            // gives the TextureView.
            changeVideoSize2(bean.videoWidth,bean.videoHeight, holder.iv_bg);
            ImageUtil.loadImage(bean.image,holder.iv_bg);
            holder.tv_like_num.setText(StringUtil.getNum(bean.followNum));
            holder.tv_comment_num.setText(StringUtil.getNum(bean.commentNum));
            holder.tv_title.setText(bean.title);
            holder.tv_author.setText("@"+bean.sourceName);
            holder.tv_time.setText(bean.dateTime);
            holder.iv_like.setImageResource(bean.hasFollowed?R.mipmap.video_like_press:R.mipmap.video_like_normal);
            ImageUtil.loadImageUser(bean.sourceImg,holder.iv_img);
            // Every clickable view sends taps to this adapter's onClick, which tells them apart by
            // view id.
            holder.iv_like.setOnClickListener(this);
            holder.tv_comment_num.setOnClickListener(this);
            holder.iv_bg.setOnClickListener(this);
            holder.iv_img.setOnClickListener(this);
            holder.flVideo.setOnClickListener(this);
            holder.tv_author.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    @Override
    public void onPageSelected(int itemPosition,View itemView) {
        Log.e("test", "onPageSelected");
        // Cleared first so flVideo taps are ignored until the newly selected video reaches
        // onPrepared.
        isPlay =false;
        mCurrentPosition = itemPosition;
        LogUtils.e(mCurrentPosition+"---"+bean.get(mCurrentPosition).title);
        mCurrentHolder =new ViewHolder(itemView);
        playVideo();
    }

    private void playVideo() {
        if(player==null){
            player=new DWMediaPlayer();
        }
        Log.e("test", "initPlayer,videoId:"+ bean.get(mCurrentPosition).ccId);
        // Set before the view is added to the new frame below, so this adapter receives the
        // surface callbacks that follow.
        textureView.setSurfaceTextureListener(this);
        if(listener!=null){
            // Reported once per playVideo call, so each page selection counts one view.
            listener.addViewNum(bean.get(mCurrentPosition).id);
        }
        player.setVideoPlayInfo(bean.get(mCurrentPosition).ccId,
                BaseContent.USERID, BaseContent.API_KEY, "", mContext);
        player.reset();
        //设置View可用

        mCurrentHolder.pbLoading.setVisibility(View.VISIBLE);
        // The loading bar and cover stay visible until onPrepared hides them.
        mCurrentHolder.iv_bg.setVisibility(View.VISIBLE);
        // The view is moved only when it sits in another page's frame; selecting the page that
        // already holds it leaves it in place.
        if(textureView.getParent()!= mCurrentHolder.flVideo){
            if(textureView.getParent()!=null){
                ((FrameLayout)textureView.getParent()).removeView(textureView);
            }
            mCurrentHolder.flVideo.addView(textureView);
        }
    }

    /**
     * After this, onSurfaceTextureAvailable skips preparation while the player is null, and the
     * next playVideo builds a new DWMediaPlayer.
     */
    public void release(){
        if(player!=null){
            player.stop();
            player.release();
            player=null;
            Log.e("test", "销毁了");
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.e("test", "onPrepared"+mp);
            mCurrentHolder.pbLoading.setVisibility(View.VISIBLE);
            mCurrentHolder.iv_bg.setVisibility(View.VISIBLE);
            //设置可播放状态
        player.setAutoPlay(true);
        if(mp!=null) {
            mCurrentHolder.pbLoading.setVisibility(View.INVISIBLE);
            mCurrentHolder.iv_bg.setVisibility(View.GONE);
            // Starts playback and sets isPlay, which enables pause and resume taps on flVideo.
            mp.start();
            isPlay = true;
            // Resizes the shared TextureView to the prepared video's own dimensions.
            changeVideoSize2(mp.getVideoWidth(),mp.getVideoHeight());
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Kept in a field so onSurfaceTextureDestroyed can release it.
        this.surface=new Surface(surface);
        Log.e("test", "onSurfaceTextureAvailable");
        if (player != null) {
            //注意setSurface方法生命周期的变化，该方法的调用是在SurfaceTextureAvailable后
            player.prepareAsync();

            player.setOnPreparedListener(PlayAdapter.this);
            player.setOnCompletionListener(PlayAdapter.this);
            player.setSurface(this.surface);
            Log.e("test", "prepareAsync");
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.e("test", "onSurfaceTextureSizeChanged");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Frees the surface whenever the TextureView loses it, for example when it is
        // detached from a page. The player is kept for the next page.
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onClick(View v) {
        // Each click resolves to the item at mCurrentPosition, the last selected page, rather than
        // to the row holding the clicked view.
        ExpertListBean bean= this.bean.get(mCurrentPosition);
            switch (v.getId()){
                case R.id.iv_like:
                    if(listener!=null){
                        // Passes the item id with its current hasFollowed value.
                        listener.onFollow(bean.id,bean.hasFollowed);
                    }
                    break;
                case R.id.tv_comment_num:
                    if(listener!=null){
                        listener.onComment(bean.id);
                    }
                    break;
                case R.id.flVideo:
                    // Ignored until onPrepared has set isPlay; each tap then toggles between
                    // pausing, which shows iv_pause, and starting, which hides it.
                    if(player!=null&&isPlay) {
                        if (player.isPlaying()) {
                            player.pause();
                            mCurrentHolder.iv_pause.setVisibility(View.VISIBLE);
                        } else {
                            player.start();
                            mCurrentHolder.iv_pause.setVisibility(View.GONE);
                        }
                        notifyItemChanged(mCurrentPosition,R.id.iv_pause);
                    }
                    break;
                case R.id.iv_img:
                case R.id.tv_author:
                    // Organ sources open the organ detail page and expert sources the expert
                    // detail page; any other sourceType does nothing.
                    if (ParamContent.ORGAN.equals(bean.sourceType)){
                        JumpUtils.goOrganDetail(mContext,bean.sourceId+"");
                    }else if (ParamContent.EXPERTS.equals(bean.sourceType))
                        JumpUtils.goExpertDetail(mContext,bean.sourceId+"");
                    break;
            }
    }

    public ExpertListBean getCurrBean() {
        return bean.get(mCurrentPosition);
    }


    /**
     * Callbacks to the hosting screen: onFollow and onComment come from taps, addViewNum from each
     * playVideo call.
     */
    public interface onClickListener{
        void onFollow(String id,boolean isFollow);
        void onComment(String id);
        void addViewNum(String id);
    }

    /**
     * Holds the views of one item_short_video_play page; onPageSelected also builds one from the
     * selected item view to reach that page's frame and loading bar.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout flVideo;
        private VideoLoadingProgressbar pbLoading;
        private CircleImageView iv_img;
        private TextView tv_like_num,tv_title,tv_author,tv_time,tv_comment_num;
        private ImageView iv_like,iv_bg,iv_pause;

        ViewHolder(View itemView) {
            super(itemView);
            flVideo = (FrameLayout) itemView.findViewById(R.id.flVideo);
            pbLoading = (VideoLoadingProgressbar) itemView.findViewById(R.id.pbLoading);
            iv_img =  itemView.findViewById(R.id.iv_img);
            tv_like_num =  itemView.findViewById(R.id.tv_like_num);
            iv_like =  itemView.findViewById(R.id.iv_like);
            tv_title =  itemView.findViewById(R.id.tv_title);
            iv_bg =  itemView.findViewById(R.id.iv_bg);
            tv_comment_num =  itemView.findViewById(R.id.tv_comment_num);
            iv_pause =  itemView.findViewById(R.id.iv_pause);
            tv_author =  itemView.findViewById(R.id.tv_author);
            tv_time =  itemView.findViewById(R.id.tv_time);
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Shows the pause icon when the video ends; the next flVideo tap restarts it, since the
        // player is then no longer playing.
        mCurrentHolder.iv_pause.setVisibility(View.VISIBLE);
        notifyItemChanged(mCurrentPosition,R.id.iv_pause);
    }

    /**
     * Sizes the TextureView from the screen ratio: a wide video keeps the screen width and gets
     * height screenWidth times screenWidth/screenHeight, so a 1080x1920 screen (ratio 0.5625)
     * gives height 607. For a tall video, width over screen height is compared with that ratio;
     * within 0.3 the view fills the screen, otherwise its width becomes width/ratio. Width 720
     * gives 0.375, within 0.3 of 0.5625, so the view stays 1080x1920.
     */
    public void changeVideoSize(int width, int height) {
        int screenWidth= ScreenUtils.getScreenWidth();
        int screenHeight= ScreenUtils.getScreenHeight();
        float initRatio=(float)screenWidth/screenHeight;
        if(width>height){
            screenHeight= (int) (screenWidth*initRatio);
        }else{
            float videoRatio= (float) width/screenHeight;
            if (Math.abs(videoRatio - initRatio) < 0.3) {
                //越小越拉伸,48
            } else {
                screenWidth = (int) (width/initRatio);
            }
        }
        Log.e("jamie", "执行了--"+screenWidth+"---"+screenHeight);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                screenWidth, screenHeight);
        lp.gravity = Gravity.CENTER;
        textureView.setLayoutParams(lp);
    }

    /**
     * Fits a video inside the screen keeping its aspect ratio: vision is the larger of the two
     * side ratios, with the screen sides swapped in landscape, and both video sides are divided by
     * it and rounded up. On a 1080x1920 portrait screen a 1920x1080 video gives vision about
     * 1.778, so the cover becomes 1080x608, centered in its RelativeLayout parent. Zero width and
     * height give 0/0, and the NaN results cast to a 0x0 size.
     */
    public void changeVideoSize2(int width, int height,ImageView iv) {
        LogUtils.e(width+"---"+height);
        int screenWidth= ScreenUtils.getScreenWidth();
        int screenHeight= ScreenUtils.getScreenHeight();
        float vision = 1;

        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            vision = Math.max((float) width / screenWidth, (float) height / screenHeight);
        } else {
            vision = Math.max((float) width / screenHeight, (float) height / screenWidth);
        }
        screenWidth = (int)Math.ceil((float) width / vision);
        screenHeight = (int)Math.ceil((float) height / vision);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                screenWidth, screenHeight);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv.setLayoutParams(lp);
    }

    /**
     * Same fit as the three-argument version, applied to the shared TextureView with FrameLayout
     * parameters centered in flVideo; onPrepared passes the prepared video's size.
     */
    public void changeVideoSize2(int width, int height) {
        LogUtils.e(width+"---"+height);
        int screenWidth= ScreenUtils.getScreenWidth();
        int screenHeight= ScreenUtils.getScreenHeight();
        float vision;

        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            vision = Math.max((float) width / screenWidth, (float) height / screenHeight);
        } else {
            vision = Math.max((float) width / screenHeight, (float) height / screenWidth);
        }
        screenWidth = (int)Math.ceil((float) width / vision);
        screenHeight = (int)Math.ceil((float) height / vision);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                screenWidth, screenHeight);
        lp.gravity = Gravity.CENTER;
        textureView.setLayoutParams(lp);
    }

}
