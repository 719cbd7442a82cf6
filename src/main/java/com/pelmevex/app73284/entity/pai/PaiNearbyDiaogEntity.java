package com.pelmevex.app73284.entity.pai;

/**
 * Filter chosen in the nearby-people dialog.
 */
public class PaiNearbyDiaogEntity {
    private int sex;
    private String age;
    private String height;

    public PaiNearbyDiaogEntity(int sex, String age, String height) {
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
