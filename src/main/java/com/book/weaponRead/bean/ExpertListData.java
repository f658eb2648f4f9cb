/*
 * A CommPageData subclass holding a list of ExpertListBean items that can be read and replaced.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class ExpertListData extends CommPageData{
    private List<ExpertListBean> list;

    public List<ExpertListBean> getList() {
        return list;
    }

    public void setList(List<ExpertListBean> list) {
        this.list = list;
    }
}
