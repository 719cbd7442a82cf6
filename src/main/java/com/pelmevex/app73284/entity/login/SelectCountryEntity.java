package com.pelmevex.app73284.entity.login;

/**
 * Countries with a mobile prefix, for choosing the phone number's country.
 */
public class SelectCountryEntity {
    /** One country of user/national-mobile: its name and dialing code. */
    public static class CountryDataEntity {
        private String name;
        private String intelcode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntelcode() {
            return intelcode;
        }

        public void setIntelcode(String intelcode) {
            this.intelcode = intelcode;
        }
    }
}
