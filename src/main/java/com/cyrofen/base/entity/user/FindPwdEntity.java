package com.cyrofen.base.entity.user;

/**
 * The login tip shown on the find-password and bind-phone pages.
 */
public class FindPwdEntity {
    private String login_tip;

    public String getLogin_tip() {
        return login_tip;
    }

    public void setLogin_tip(String login_tip) {
        this.login_tip = login_tip;
    }
}
