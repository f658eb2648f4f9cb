package com.book.weaponRead.bean;

import java.util.List;

/**
 * One page of VideoBean items.
 */
public class VideoData extends CommPageData {
    private List<VideoBean> list;

    public List<VideoBean> getList() {
        return list;
    }
}
