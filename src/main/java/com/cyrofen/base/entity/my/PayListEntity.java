/*
 * Wraps one page of a paged feed: DataEntity pairs a cursor with the feed's module items and an
 * ext user block holding an icon and a username; the outer class holds nothing itself.
 */
package com.cyrofen.base.entity.my;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.util.List;

public class PayListEntity {
    public static class DataEntity {
        /**
         * cursor is an int starting at 0; this class never advances or compares it.
         */
        private int cursor;
        private UserEntity ext;
        private List<ModuleItemEntity> feed;

        public int getCursor() {
            return cursor;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        public UserEntity getExt() {
            return ext;
        }

        public void setExt(UserEntity ext) {
            this.ext = ext;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        /**
         * True when the page holds at least one module.
         */
        public boolean hasModuleData() {
            // Checks null before isEmpty, so a missing feed gives false instead of throwing; an
            // empty list also gives false, and a list of one item gives true.
            return feed != null && !feed.isEmpty();
        }

        public static class UserEntity {
            private String icon;
            private String username;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
