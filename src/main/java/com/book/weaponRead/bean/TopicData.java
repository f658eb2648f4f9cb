package com.book.weaponRead.bean;

import java.util.List;

/**
 * One page of TopicBean items.
 */
public class TopicData extends CommPageData {
    private List<TopicBean> list;

    public List<TopicBean> getList() {
        return list;
    }
}
