package org.geometerplus.fbreader.listener;

/**
 * Single-method callback, so a lambda can implement it.
 */
public interface PageTurnEndListener {
    /**
     * 改变当前页的index并通知
     * @param index 索引
     */
    void changePageIndex(int index);
}
