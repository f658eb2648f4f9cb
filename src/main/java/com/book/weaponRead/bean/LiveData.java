package com.book.weaponRead.bean;

import java.util.List;

/**
 * One page of LiveBean items.
 */
public class LiveData extends CommPageData {
    private List<LiveBean> list;

    public List<LiveBean> getList() {
        return list;
    }
}
