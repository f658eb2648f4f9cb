package com.book.weaponRead.bean;

/**
 * One flat row of a catalogue tree: its id, its parent's id (0 at the top) and its label. The
 * tree adapter reads these fields by name.
 */
public class NodeBean {
    private int id;
    private int pId;
    private String name;

    public NodeBean(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }
}
