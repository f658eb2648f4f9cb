/*
 * A CommPageData subclass holding a list of SourceListBean items that can be read and replaced.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class ClassListData extends CommPageData{
    List<SourceListBean> list;

    public List<SourceListBean> getList() {
        return list;
    }

    public void setList(List<SourceListBean> list) {
        this.list = list;
    }
}
