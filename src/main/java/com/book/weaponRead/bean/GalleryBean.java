/*
 * Holds one picture from a gallery case: the case's name and image, and the picture's own name and
 * address, all as strings. It is Serializable and read-only.
 */
package com.book.weaponRead.bean;

import java.io.Serializable;

public class GalleryBean implements Serializable {
    private String id;
    private String caseName;
    private String caseImg;
    private String picName;
    private String picUrl;

    public String getId() {
        return id;
    }

    public String getCaseName() {
        return caseName;
    }

    public String getCaseImg() {
        return caseImg;
    }

    public String getPicName() {
        return picName;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
