/*
 * Implemented by items that report an integer type code through getItemType.
 */
package com.book.weaponRead.bean;

public interface MultiItemEntity {
    int getItemType();
}
