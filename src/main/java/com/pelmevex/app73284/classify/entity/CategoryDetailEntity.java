/*
 * A plain holder for a category's name and logo, read and written only through getters and
 * setters; both stay null until they are set.
 */
package com.pelmevex.app73284.classify.entity;

/**
 * One category of the classify section.
 */
public class CategoryDetailEntity {
    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
