package com.book.weaponRead.bean;

import java.util.List;

/**
 * One page of CommentBean items.
 */
public class CommentData extends CommPageData {
    private List<CommentBean> list;

    public List<CommentBean> getList() {
        return list;
    }
}
