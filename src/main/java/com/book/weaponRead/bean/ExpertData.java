/*
 * Carries one expert's id, name and image together with lists of that expert's ebooks and videos;
 * the class has getters only, with no setters or constructor.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class ExpertData {
    private String id;
    private String name;
    private String img;
    private List<EbookBean> books;
    private List<VideoBean> videos;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public List<EbookBean> getBooks() {
        return books;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }
}
