/*
 * A title and content pair for one help entry. It is Serializable and has getters only.
 */
package com.book.weaponRead.bean;

import java.io.Serializable;

public class HelpData implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
