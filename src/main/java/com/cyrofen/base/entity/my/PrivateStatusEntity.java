/*
 * Carries the account deletion agreement as two strings, its text and its link, inside the nested
 * Data class; the outer class holds nothing.
 */
package com.cyrofen.base.entity.my;

public class PrivateStatusEntity {
    public static class Data {
        /**
         * Both strings start null, and the setters store any value, null included, unchanged.
         */
        private String delete_user_agreement;
        private String delete_user_agreement_link;

        public String getDelete_user_agreement() {
            return delete_user_agreement;
        }

        public void setDelete_user_agreement(String delete_user_agreement) {
            this.delete_user_agreement = delete_user_agreement;
        }

        public String getDelete_user_agreement_link() {
            return delete_user_agreement_link;
        }

        public void setDelete_user_agreement_link(String delete_user_agreement_link) {
            this.delete_user_agreement_link = delete_user_agreement_link;
        }
    }
}
