/*
 * Carries a type tag with either an int index or a string payload, plus an optional on/off flag.
 * Fields a constructor does not set keep Java defaults (0, null, false).
 */
package com.book.weaponRead.bean.event;

public class CommEvent {

    public String type;
    public int showIndex;
    public String res;
    public boolean isOn;

    public CommEvent(String type, int showIndex) {
        this.type = type;
        this.showIndex = showIndex;
    }

    public CommEvent(String type, String res) {
        this.type = type;
        this.res = res;
    }
    //传递开关状态
    public CommEvent(String type, String res,boolean isOn) {
        this.type = type;
        this.res = res;
        this.isOn = isOn;
    }
}
