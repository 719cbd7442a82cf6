package com.cyrofen.base.entity.packet;

import java.util.List;

public class RedPacketShareEntity {
    /**
     * A page of red packet records.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One red packet record.
         */
        public static class ListBean {
        }
    }
}
