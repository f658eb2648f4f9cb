/*
 * A node in a category tree: an int id, a name, and three lists of child Node objects, so the
 * structure can nest to any depth. The getters return the stored lists themselves, and any of them
 * can be null.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class Node {
    private int id;
    private String name;
    private List<Node> oneList;
    private List<Node> twoList;
    private List<Node> threeList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Node> getOneList() {
        return oneList;
    }

    public List<Node> getTwoList() {
        return twoList;
    }

    public List<Node> getThreeList() {
        return threeList;
    }
}
