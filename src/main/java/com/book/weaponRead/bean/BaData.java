/*
 * A CommPageData subclass holding a list of BaBean items, with a getter and a setter.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class BaData extends CommPageData{
    List<BaBean> list;

    public List<BaBean> getList() {
        return list;
    }

    public void setList(List<BaBean> list) {
        this.list = list;
    }
}
