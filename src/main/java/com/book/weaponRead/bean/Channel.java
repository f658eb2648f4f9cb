package com.book.weaponRead.bean;

/**
 * One tab of a ChannelPagerAdapter: the title shown and an id.
 */
public class Channel {
    private String name;
    private String id;

    public Channel(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
