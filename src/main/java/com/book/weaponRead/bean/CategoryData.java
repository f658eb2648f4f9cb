package com.book.weaponRead.bean;

import java.util.List;

/**
 * Category tree node whose children are nodes of the same type, nested to any depth.
 */
public class CategoryData {
    private String id;
    private String name;
    private List<CategoryData> children;

    public CategoryData() {
    }

    /**
     * Leaves children null, so code walking the tree has to treat null as a leaf.
     */
    public CategoryData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CategoryData> getChildren() {
        return children;
    }
}
