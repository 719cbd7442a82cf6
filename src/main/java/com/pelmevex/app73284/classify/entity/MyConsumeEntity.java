/*
 * Wraps a spending reply: data holds a feed list, and each entry holds title, time, cost and
 * direct text. Every level can be null until set, so a reader checks data and then feed before
 * iterating.
 */
package com.pelmevex.app73284.classify.entity;

import java.util.List;

/**
 * The user's spending in the classify section.
 */
public class MyConsumeEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null rather than empty when it was never set, so iterating it needs a null check first.
         */
        private List<FeedBean> feed;

        public List<FeedBean> getFeed() {
            return feed;
        }

        public void setFeed(List<FeedBean> feed) {
            this.feed = feed;
        }

        public static class FeedBean {
            private String title;
            private String time;
            /**
             * Kept as a String, so it is shown as it was sent and is not used in any arithmetic
             * here.
             */
            private String cost;
            private String direct;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }
    }
}
