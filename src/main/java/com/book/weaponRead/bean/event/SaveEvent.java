/*
 * Bundles a target id, an int flag and a target type string in public, mutable fields.
 */
package com.book.weaponRead.bean.event;

public class SaveEvent {
    public String targetId;
    public int flag;
    public String targetType;

    public SaveEvent(String targetId, int flag,String targetType) {
        this.targetId = targetId;
        this.flag = flag;
        this.targetType = targetType;
    }


}
