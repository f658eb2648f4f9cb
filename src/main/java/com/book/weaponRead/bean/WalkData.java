/*
 * Serializable summary holding a date and an average, both as text, an int total and a list of
 * string-to-string maps. All four are read-only.
 */
package com.book.weaponRead.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class WalkData implements Serializable {
    private String date;
    private String avg;
    /**
     * Each entry is a HashMap from string keys to string values. This class does not fix the keys,
     * so readers must already know them.
     */
    private List<HashMap<String,String>> list;
    /**
     * total is an int, so it reads 0 when it is never set.
     */
    private int total;

    public List<HashMap<String, String>> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public String getAvg() {
        return avg;
    }

    public String getDate() {
        return date;
    }
}
