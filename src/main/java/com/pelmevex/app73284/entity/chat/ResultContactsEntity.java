package com.pelmevex.app73284.entity.chat;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's contacts.
 */
public class ResultContactsEntity {
    /**
     * Pinned contacts (fixed) and the others (list).
     */
    public static class ContactsDataEntity {
        /**
         * Both lists start empty, so the getters return non-null unless a setter stores null. The
         * setters replace the list object and do not copy it.
         */
        private List<ContactsDetailEntity> fixed = new ArrayList<>();
        private List<ContactsDetailEntity> list = new ArrayList<>();

        public List<ContactsDetailEntity> getFixed() {
            return fixed;
        }

        public void setFixed(List<ContactsDetailEntity> fixed) {
            this.fixed = fixed;
        }

        public List<ContactsDetailEntity> getList() {
            return list;
        }

        public void setList(List<ContactsDetailEntity> list) {
            this.list = list;
        }
    }
}
