/*
 * A CommPageData subclass that adds a read-only list of CompanyBean items.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class CompanyData extends CommPageData{
    private List<CompanyBean> list;

    public List<CompanyBean> getList() {
        return list;
    }
}
