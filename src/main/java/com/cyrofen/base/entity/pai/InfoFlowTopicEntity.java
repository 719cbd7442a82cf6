package com.cyrofen.base.entity.pai;

/**
 * A topic picked to add to a post.
 */
public class InfoFlowTopicEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
