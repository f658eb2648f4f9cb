package com.book.weaponRead.bean;

import java.util.List;

/**
 * One page of SearchBean items.
 */
public class SearchData extends CommPageData {
    private List<SearchBean> list;

    public List<SearchBean> getList() {
        return list;
    }
}
