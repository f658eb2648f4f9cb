/*
 * A CommPageData subclass that adds a read-only list of EbookBean items.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class EBookData extends CommPageData{
    private List<EbookBean> list;

    public List<EbookBean> getList() {
        return list;
    }
}
