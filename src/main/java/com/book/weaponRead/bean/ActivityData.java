package com.book.weaponRead.bean;

import java.util.List;

/**
 * One page of ActivityBean items.
 */
public class ActivityData extends CommPageData {
    private List<ActivityBean> list;

    public List<ActivityBean> getList() {
        return list;
    }
}
