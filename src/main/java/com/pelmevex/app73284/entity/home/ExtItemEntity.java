/*
 * A mutable holder that is only set and read through plain getters and setters, with chat_info
 * nesting a ChatInfo that carries one user's id, name and avatar as strings.
 */
package com.pelmevex.app73284.entity.home;

/**
 * Extra data of a dating home page: the user to chat with and whether chatting is unlocked.
 */
public class ExtItemEntity {
    private ChatInfo chat_info;
    /**
     * Boxed Integer fields stay null until set, so unboxing a getter's null result into an int
     * throws NullPointerException.
     */
    private Integer login_vip;
    private Integer chat_unlock;
    private Integer chat_unlock_card;

    public ChatInfo getChat_info() {
        return chat_info;
    }

    public void setChat_info(ChatInfo chat_info) {
        this.chat_info = chat_info;
    }

    public Integer getLogin_vip() {
        return login_vip;
    }

    public void setLogin_vip(Integer login_vip) {
        this.login_vip = login_vip;
    }

    public Integer getChat_unlock() {
        return chat_unlock;
    }

    public void setChat_unlock(Integer chat_unlock) {
        this.chat_unlock = chat_unlock;
    }

    public Integer getChat_unlock_card() {
        return chat_unlock_card;
    }

    public void setChat_unlock_card(Integer chat_unlock_card) {
        this.chat_unlock_card = chat_unlock_card;
    }

    /**
     * Static nested, so a ChatInfo can be made without an enclosing ExtItemEntity; user_id is a
     * String here, unlike the int user_id of InfoFlowPraiseEntity.
     */
    public static class ChatInfo {
        private String user_id;
        private String username;
        private String avatar;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
