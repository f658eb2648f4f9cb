/*
 * A CommPageData subclass that adds a read-only list of ArticleBean items.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class ArticleData extends CommPageData{
    List<ArticleBean> list;

    public List<ArticleBean> getList() {
        return list;
    }
}
