package com.book.weaponRead.bean;

import java.util.List;

/**
 * One page of NoticeBean items.
 */
public class NoticeData extends CommPageData {
    private List<NoticeBean> list;

    public List<NoticeBean> getList() {
        return list;
    }
}
