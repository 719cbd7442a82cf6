/*
 * Describes one collect folder: its id, its name, an item total and a default flag. The ints read
 * 0 until set.
 */
package com.cyrofen.base.entity.my;

/**
 * A collect folder.
 */
public class CollectFolderEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    private int total;
    /**
     * An int flag rather than a boolean, so callers compare it against a number.
     */
    private int isDefault;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
