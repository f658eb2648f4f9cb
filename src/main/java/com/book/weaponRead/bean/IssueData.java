/*
 * A CommPageData subclass that adds a read-only list of IssueBean items.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class IssueData extends CommPageData{
    private List<IssueBean> list;

    public List<IssueBean> getList() {
        return list;
    }
}
