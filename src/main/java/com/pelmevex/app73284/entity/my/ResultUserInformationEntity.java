/*
 * Wraps UserInformationEntity, which holds a user's gender, birthday and level; the outer class
 * has no fields of its own.
 */
package com.pelmevex.app73284.entity.my;

/**
 * A user's public information.
 */
public class ResultUserInformationEntity {
    public static class UserInformationEntity {
        /** 1 male, 2 female */
        private int gender;
        /**
         * birthday is plain text, not a parsed date; level is a string as well, kept beside its
         * display name level_name.
         */
        private String birthday;
        private String level;
        private String level_name;

        /**
         * Returns 0 when the value was never set, which is neither of the two gender codes.
         */
        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
    }
}
