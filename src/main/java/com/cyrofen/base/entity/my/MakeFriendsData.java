/*
 * Holds a dating profile as mutable state with no logic of its own: int status flags, free text,
 * photo, audio and tag data, an authentication group, and two nested records for the profile rows.
 * UserInfo carries each row as text, and UserInfoStatus carries an int for eight of those rows
 * under the same field names, so a row in list pairs with its flag in list_visible by name. Liker,
 * ListOptionsEntity and OptionsEntity are further holders of the same kind. Every accessor only
 * reads or assigns its field.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

/**
 * A dating profile as its data tab shows it.
 */
public class MakeFriendsData {
    /**
     * The seven int flags from here down start at 0 until a setter runs, so 0 is also what an
     * unset flag reads as; no setter checks or limits the value, so any int is stored as given.
     */
    private int join_status;
    private int join_status_me;
    private int is_friend;
    private int privacy_status;
    private int review_status_me;
    private int admin_need_vip;
    private int is_meet_vip;
    /**
     * declaration and distance are both kept as text; distance is a String, so this class does no
     * unit conversion or numeric comparison on it.
     */
    private String declaration;
    private String distance;
    /**
     * photos_num is stored on its own rather than taken from photos.size(), so each holds whatever
     * its setter last received, for example a count of 9 beside a list of 3 entries.
     */
    private int photos_num;
    /**
     * The photos, audio, tags, auths, list and list_visible references all start null; no getter
     * substitutes an empty value, so readers must null-check before use.
     */
    private List<PhotoInfoEntity> photos;
    private AudioInfoEntity audio;
    private List<TagsData> tags;
    /**
     * auths is a UserTagEntity, which holds a list of authentication groups, each with a name and
     * an icon.
     */
    private UserTagEntity auths;
    private UserInfo list;
    private UserInfoStatus list_visible;

    public int getJoin_status() {
        return join_status;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }

    public int getJoin_status_me() {
        return join_status_me;
    }

    public void setJoin_status_me(int join_status_me) {
        this.join_status_me = join_status_me;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public void setPrivacy_status(int privacy_status) {
        this.privacy_status = privacy_status;
    }

    public int getReview_status_me() {
        return review_status_me;
    }

    public void setReview_status_me(int review_status_me) {
        this.review_status_me = review_status_me;
    }

    public int getAdmin_need_vip() {
        return admin_need_vip;
    }

    public void setAdmin_need_vip(int admin_need_vip) {
        this.admin_need_vip = admin_need_vip;
    }

    public int getIs_meet_vip() {
        return is_meet_vip;
    }

    public void setIs_meet_vip(int is_meet_vip) {
        this.is_meet_vip = is_meet_vip;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public void setPhotos_num(int photos_num) {
        this.photos_num = photos_num;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * are seen through getPhotos.
     */
    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    /**
     * Like setPhotos, keeps the given list reference unchanged rather than copying it.
     */
    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    public UserTagEntity getAuths() {
        return auths;
    }

    public void setAuths(UserTagEntity auths) {
        this.auths = auths;
    }

    /**
     * Returns one UserInfo object holding the profile rows as text, or null when never set.
     */
    public UserInfo getList() {
        return list;
    }

    public void setList(UserInfo list) {
        this.list = list;
    }

    /**
     * Returns the UserInfoStatus whose ints match the rows of getList by field name; null when
     * never set.
     */
    public UserInfoStatus getList_visible() {
        return list_visible;
    }

    public void setList_visible(UserInfoStatus list_visible) {
        this.list_visible = list_visible;
    }

    /**
     * Holds a liker's avatar and user name; liked_times is a String, so any count it carries is
     * never parsed in this class.
     */
    public static class Liker {
        private String avatar;
        private String user_name;
        private String liked_times;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getLiked_times() {
            return liked_times;
        }

        public void setLiked_times(String liked_times) {
            this.liked_times = liked_times;
        }
    }

    /**
     * A named, described group of OptionsEntity entries; options starts null and keeps the
     * caller's list reference as given.
     */
    public static class ListOptionsEntity {
        private String name;
        private String desc;
        private List<OptionsEntity> options;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<OptionsEntity> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsEntity> options) {
            this.options = options;
        }
    }

    public static class OptionsEntity {
        private String name;
        private String desc;
        private String text;
        /**
         * enable is an int rather than a boolean, so values other than 0 and 1 pass through
         * unchanged; it reads 0 until set.
         */
        private int enable;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }
    }

    /**
     * Every row is a String, including age, height and weight, so numbers arrive and leave as text
     * and no range or unit is checked.
     */
    public static class UserInfo {
        private String gender;
        private String age;
        private String constellation;
        private String height;
        private String weight;
        private String education;
        private String job;
        private String income;
        private String house;
        private String car;
        private String marital_status;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }
    }

    /**
     * Which rows of the profile are visible (1) or hidden (0).
     */
    public static class UserInfoStatus {
        /**
         * The eight flags cover constellation, weight, education, job, income, house, car and
         * marital_status; UserInfo's gender, age and height have no flag here, and a flag never
         * set reads 0.
         */
        private int constellation;
        private int weight;
        private int education;
        private int job;
        private int income;
        private int house;
        private int car;
        private int marital_status;

        public int getConstellation() {
            return constellation;
        }

        public void setConstellation(int constellation) {
            this.constellation = constellation;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getJob() {
            return job;
        }

        public void setJob(int job) {
            this.job = job;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getHouse() {
            return house;
        }

        public void setHouse(int house) {
            this.house = house;
        }

        public int getCar() {
            return car;
        }

        public void setCar(int car) {
            this.car = car;
        }

        public int getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(int marital_status) {
            this.marital_status = marital_status;
        }
    }
}
