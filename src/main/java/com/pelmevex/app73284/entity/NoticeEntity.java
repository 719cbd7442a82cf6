/*
 * Response carrying ret, text and a nested NoticeEntityData with a number and a txt string. Both
 * string getters turn null into an empty string, so text and txt can be used without null checks.
 * getData can still return null.
 */
package com.pelmevex.app73284.entity;

public class NoticeEntity {
    private int ret;
    private NoticeEntityData data;
    private String text;

    public static class NoticeEntityData {
        private int number;
        private String txt;

        public int getNumber() {
            return number;
        }

        public String getTxt() {
            // A missing txt reads as an empty string: after setTxt(null), getTxt() returns ""
            // while the field itself stays null.
            if (txt != null) {
                return txt;
            } else {
                return "";
            }
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

    }

    public NoticeEntityData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        // Like getTxt, a null text is reported as an empty string.
        if (text != null) {
            return text;
        } else {
            return "";
        }
    }

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }


}
