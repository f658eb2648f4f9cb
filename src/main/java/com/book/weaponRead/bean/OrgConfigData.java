/*
 * Holds an organisation's settings: a list of resource strings and one style string, both
 * read-only.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class OrgConfigData {
    private List<String> resConfig;
    private String styleConfig;

    public List<String> getResConfig() {
        return resConfig;
    }

    public String getStyleConfig() {
        return styleConfig;
    }
}
