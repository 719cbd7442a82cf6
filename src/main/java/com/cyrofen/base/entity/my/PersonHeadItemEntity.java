package com.cyrofen.base.entity.my;

/**
 * The header module of a user's home page.
 */
public class PersonHeadItemEntity {
    private String fans;
    private UserEntity user;
    /** Read by the header card (UserHeaderDelegateAdapter), so a follow-count rewrite keeps them. */
    public String follows, hot, ip_city;

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public static class UserEntity {
        private String avatar;
        private int is_vip;
        private int gender;
        private int is_followed;
        /** Read by the header card, so a follow-count rewrite keeps them. */
        public int user_id;
        public String username, signature;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }
    }
}
