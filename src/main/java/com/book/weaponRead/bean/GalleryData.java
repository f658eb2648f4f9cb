/*
 * A CommPageData subclass holding a list of GalleryBean items, with both a getter and a setter.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class GalleryData extends CommPageData{
    private List<GalleryBean> list;

    public List<GalleryBean> getList() {
        return list;
    }

    public void setList(List<GalleryBean> list) {
        this.list = list;
    }
}
