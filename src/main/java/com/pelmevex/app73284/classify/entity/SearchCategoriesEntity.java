package com.pelmevex.app73284.classify.entity;

/**
 * A category found by a classify search, with the number of items in it.
 */
public class SearchCategoriesEntity {
    private String name;
    private int total;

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
}
