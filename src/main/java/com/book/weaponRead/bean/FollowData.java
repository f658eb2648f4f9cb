package com.book.weaponRead.bean;

import java.util.List;

/**
 * One page of FollowBean items.
 */
public class FollowData extends CommPageData {
    private List<FollowBean> list;

    public List<FollowBean> getList() {
        return list;
    }
}
