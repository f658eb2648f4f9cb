package com.book.weaponRead.bean;

/**
 * Paging counts shared by the page beans; each subclass adds its own list.
 */
public class CommPageData {
    private int totalCount;
    private int totalPage;

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
