package com.pelmevex.app73284.entity.infoflowmodule;

import java.util.List;

/**
 * A banner module of an info flow; type 1, 4 and 5 are wide banners, 2 and 3 small ones.
 */
public class InfoFlowViewPagerAdEntity {
    private int type;
    private List<Item> items;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public static class Item {
        private int id;
        private String title;
        private String image;
        private String direct;
        private int need_login;
        /** 1 shows the ad mark and a close button */
        private int advert_show;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public int getAdvert_show() {
            return advert_show;
        }

        public void setAdvert_show(int advert_show) {
            this.advert_show = advert_show;
        }

        /** Set once the item's exposure has been reported; not part of the JSON. */
        public transient boolean hasPv;
    }
}
