package com.book.weaponRead.bean;

import java.util.List;

/**
 * One page of IntegralBean items.
 */
public class IntegralData extends CommPageData {
    private List<IntegralBean> list;

    public List<IntegralBean> getList() {
        return list;
    }
}
