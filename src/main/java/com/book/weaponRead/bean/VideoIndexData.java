/*
 * Serializable content for the video index: VideoBean lists for liked, newest and own published
 * videos, a StatisticsReadBean ranking and a banner list. All five are read-only.
 */
package com.book.weaponRead.bean;

import java.io.Serializable;
import java.util.List;

public class VideoIndexData implements Serializable{
    private List<VideoBean> like;//	喜欢的类型视频
    /**
     * top holds StatisticsReadBean items rather than VideoBean items.
     */
    private List<StatisticsReadBean> top;//专家排行榜
    private List<BannerData> banner;//图片
    private List<VideoBean> newest;//最新发布视频
    private List<VideoBean> publish;//我发布的视频

    public List<BannerData> getBanner() {
        return banner;
    }

    public List<VideoBean> getNewest() {
        return newest;
    }

    public List<StatisticsReadBean> getTop() {
        return top;
    }

    public List<VideoBean> getPublish() {
        return publish;
    }

    public List<VideoBean> getLike() {
        return like;
    }
}
