/*
 * Holds one user's profile and session values as plain mutable fields, with no validation,
 * defaults or copying. The no-argument constructor and the setters serve JSON binding by field
 * name. The all-argument constructor fills every field at once, in declaration order, for a row
 * read back from the local database. Any field that is never set stays null for object types and 0
 * for the int and long ones.
 */
package com.wangjing.dbhelper.model;

/**
 * The logged-in user as the server sends it (user/login and the other login calls) and as it is kept in the
 * local database; JSON keys are the field names. bearer_token identifies the session to the server.
 */
public class UserDataEntity {

    /**
     * Boxed Long, so it can be null, unlike user_id, which reads 0 when the JSON or row leaves it
     * out.
     */
    private Long id;
    /**
     * The server's id for the user, kept apart from the row key in id.
     */
    private int user_id;
    private String username;
    private String nickname;
    private String avatar;
    private String phone;
    private String sign;
    /**
     * Any int value is accepted as set; nothing here maps gender values to meanings.
     */
    private int gender;
    private String birthday;
    private String email;
    private String country;
    private String intelcode;
    /**
     * Kept as an int rather than a boolean, so callers compare it against numbers.
     */
    private int has_received;
    /**
     * A long, so any timestamp scale fits without overflow; nothing here converts or checks it.
     */
    private long login_at;
    private String im_account;
    private String im_password;
    private String bearer_token;

    /**
     * Needed for building an empty instance that is then filled field by field through the
     * setters.
     */
    public UserDataEntity() {
    }

    /**
     * Arguments are positional and follow the field order. Swapping two String arguments, for
     * example nickname and username, still compiles and silently stores each in the wrong field.
     */
    public UserDataEntity(Long id, int user_id, String username, String nickname, String avatar, String phone, String sign, int gender, String birthday, String email, String country, String intelcode, int has_received, long login_at, String im_account, String im_password, String bearer_token) {
        this.id = id;
        this.user_id = user_id;
        this.username = username;
        this.nickname = nickname;
        this.avatar = avatar;
        this.phone = phone;
        this.sign = sign;
        this.gender = gender;
        this.birthday = birthday;
        this.email = email;
        this.country = country;
        this.intelcode = intelcode;
        this.has_received = has_received;
        this.login_at = login_at;
        this.im_account = im_account;
        this.im_password = im_password;
        this.bearer_token = bearer_token;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIntelcode() {
        return intelcode;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }

    public int getHas_received() {
        return has_received;
    }

    public void setHas_received(int has_received) {
        this.has_received = has_received;
    }

    public long getLogin_at() {
        return login_at;
    }

    public void setLogin_at(long login_at) {
        this.login_at = login_at;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getIm_password() {
        return im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    public String getBearer_token() {
        return bearer_token;
    }

    /**
     * Replaces the stored value as given, including null or an empty string.
     */
    public void setBearer_token(String bearer_token) {
        this.bearer_token = bearer_token;
    }
}
