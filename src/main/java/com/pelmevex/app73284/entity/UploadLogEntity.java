/*
 * Holds a code and a text. The no-argument constructor leaves code at 0 and text null, while the
 * other constructor sets both.
 */
package com.pelmevex.app73284.entity;

public class UploadLogEntity {
    public UploadLogEntity() {

    }

    public UploadLogEntity(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int code;
    public String text;
}
