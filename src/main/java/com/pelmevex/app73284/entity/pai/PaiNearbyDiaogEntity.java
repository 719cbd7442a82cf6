/*
 * Keeps the three filter values chosen in the dialog as plain ints.
 */
package com.pelmevex.app73284.entity.pai;

/**
 * Filter chosen in the nearby-people dialog.
 */
public class PaiNearbyDiaogEntity {
    private int sex;
    private int age;
    private int height;

    /**
     * The only constructor, so every instance starts with all three values; the setters can change
     * any of them later, and no range is checked.
     */
    public PaiNearbyDiaogEntity(int sex, int age, int height) {
        this.sex = sex;
        this.age = age;
        this.height = height;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
