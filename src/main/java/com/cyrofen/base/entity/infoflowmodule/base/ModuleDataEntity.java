/*
 * Models one page of an info flow. DataEntity splits the page's modules into three lists (top,
 * head and feed), keeps page-level extras in ExtEntity and keeps the paging cursor as text.
 * hasModuleData is the one piece of logic: it reports whether any of the three lists has content.
 * ExtEntity nests its own tab and topic types and links the forum board and forum column beans
 * from the same package.
 */
package com.cyrofen.base.entity.infoflowmodule.base;

import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.infoflowmodule.HomeColumnForumExt;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Has no fields or methods of its own; it only scopes DataEntity and the types nested in it.
 */
public class ModuleDataEntity {
    /**
     * One page of an info flow: top, head and feed modules, ext for the page itself, cursors for the next page.
     */
    public static class DataEntity implements Serializable {
        /**
         * The three lists stay null until set and hold the same ModuleItemEntity type, so one
         * reader can handle all three.
         */
        private List<ModuleItemEntity> top;
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> feed;
        private ExtEntity ext;
        /**
         * Kept as an opaque string; this class never parses or changes it.
         */
        private String cursors;

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public ExtEntity getExt() {
            return ext;
        }

        public void setExt(ExtEntity ext) {
            this.ext = ext;
        }

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        /**
         * True when top, head or feed holds at least one module.
         */
        public boolean hasModuleData() {
            // Checking for null before isEmpty keeps lists missing from the data from throwing.
            // For example, top null, head empty and feed holding one module gives true, while all
            // three null gives false. ext and cursors are not checked, so a page with only ext
            // still returns false.
            return (top != null && !top.isEmpty()) || (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
        }

        /**
         * Page-level data kept beside the modules: tab list, topic, forum board, forum column,
         * share data and hot replies.
         */
        public static class ExtEntity implements Serializable {
            private int tabid;
            /**
             * tabid and follow_num are plain ints that read 0 until set.
             */
            private int follow_num;

            public int getFollow_num() {
                return follow_num;
            }

            public void setFollow_num(int follow_num) {
                this.follow_num = follow_num;
            }
            /**
             * Each field is null when the page has no such part, so readers must check the one
             * they use.
             */
            private List<Tabs> tabs;
            private TopicEntity topic;
            private InfoFlowForumExtEntity forum;
            private HomeColumnForumExt forumInfo;
            private ForumPlateShareEntity share;
            /**
             * Uses the same module type as the feed, so hot replies are read with the same type
             * switch.
             */
            private List<ModuleItemEntity> hot_reply;

            public int getTabid() {
                return tabid;
            }

            public void setTabid(int tabid) {
                this.tabid = tabid;
            }

            public List<Tabs> getTabs() {
                return tabs;
            }

            public void setTabs(List<Tabs> tabs) {
                this.tabs = tabs;
            }

            public TopicEntity getTopic() {
                return topic;
            }

            public void setTopic(TopicEntity topic) {
                this.topic = topic;
            }

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public void setForum(InfoFlowForumExtEntity forum) {
                this.forum = forum;
            }

            public HomeColumnForumExt getForumInfo() {
                return forumInfo;
            }

            public void setForumInfo(HomeColumnForumExt forumInfo) {
                this.forumInfo = forumInfo;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public void setShare(ForumPlateShareEntity share) {
                this.share = share;
            }

            public List<ModuleItemEntity> getHot_reply() {
                return hot_reply;
            }

            public void setHot_reply(List<ModuleItemEntity> hot_reply) {
                this.hot_reply = hot_reply;
            }

            /**
             * Pairs a tab's id with its label; tab_id reads 0 until set.
             */
            public static class Tabs implements Serializable {
                private int tab_id;
                private String tab_name;

                public String getTab_name() {
                    return tab_name;
                }

                public void setTab_name(String tab_name) {
                    this.tab_name = tab_name;
                }

                public int getTab_id() {
                    return tab_id;
                }

                public void setTab_id(int tab_id) {
                    this.tab_id = tab_id;
                }
            }

            /**
             * A topic's id, name, icon, entrance flag and a join-image text.
             */
            public static class TopicEntity implements Serializable {
                private int id;
                private String name;
                private String icon;
                private int show_entrance;
                /**
                 * A String despite the num in its name, so it is shown as given rather than
                 * counted.
                 */
                private String join_img_numStr;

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

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public int getShow_entrance() {
                    return show_entrance;
                }

                public void setShow_entrance(int show_entrance) {
                    this.show_entrance = show_entrance;
                }

                public String getJoin_img_numStr() {
                    return join_img_numStr;
                }

                public void setJoin_img_numStr(String join_img_numStr) {
                    this.join_img_numStr = join_img_numStr;
                }
            }
        }
    }
}
