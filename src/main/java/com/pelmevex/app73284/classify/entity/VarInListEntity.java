/*
 * Groups the custom fields of a classify item, each wrapped in a generic Var whose val holds the
 * value: text for most fields, a list of strings for tags and a list of Image urls for images.
 * Reading a value takes two steps, getX() and then getVal(), and either step can return null, so a
 * reader checks both.
 */
package com.pelmevex.app73284.classify.entity;

import java.util.List;

/**
 * The custom fields of a classify item shown in lists; each field holds its value in val.
 */
public class VarInListEntity {
    private Var<String> title;
    private Var<String> address;
    private Var<String> price;
    private Var<String> mobile;
    private Var<String> position;
    private Var<String> payment;
    private Var<String> company;
    /**
     * The wrapped list can be null or empty, and the two cases read differently.
     */
    private Var<List<String>> tags;
    /**
     * Each Image carries only a url, so showing the pictures means mapping this list to its urls.
     */
    private Var<List<Image>> images;

    public Var<String> getTitle() {
        return title;
    }

    public void setTitle(Var<String> title) {
        this.title = title;
    }

    public Var<String> getAddress() {
        return address;
    }

    public void setAddress(Var<String> address) {
        this.address = address;
    }

    public Var<String> getPrice() {
        return price;
    }

    public void setPrice(Var<String> price) {
        this.price = price;
    }

    public Var<String> getMobile() {
        return mobile;
    }

    public void setMobile(Var<String> mobile) {
        this.mobile = mobile;
    }

    public Var<String> getPosition() {
        return position;
    }

    public void setPosition(Var<String> position) {
        this.position = position;
    }

    public Var<String> getPayment() {
        return payment;
    }

    public void setPayment(Var<String> payment) {
        this.payment = payment;
    }

    public Var<String> getCompany() {
        return company;
    }

    public void setCompany(Var<String> company) {
        this.company = company;
    }

    public Var<List<String>> getTags() {
        return tags;
    }

    public void setTags(Var<List<String>> tags) {
        this.tags = tags;
    }

    public Var<List<Image>> getImages() {
        return images;
    }

    public void setImages(Var<List<Image>> images) {
        this.images = images;
    }

    /**
     * A generic box, so every field is read the same way through getVal() whatever type its value
     * has.
     */
    public static class Var<T> {
        private T val;

        public T getVal() {
            return val;
        }

        public void setVal(T val) {
            this.val = val;
        }
    }

    /**
     * One picture of images; its url is null until set.
     */
    public static class Image {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
