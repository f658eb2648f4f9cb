/*
 * A CommPageData subclass holding a list of StatisticsReadBean items that can be read and
 * replaced.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class StatisticsReadData extends CommPageData{
    private List<StatisticsReadBean> list;

    public List<StatisticsReadBean> getList() {
        return list;
    }

    public void setList(List<StatisticsReadBean> list) {
        this.list = list;
    }
}
