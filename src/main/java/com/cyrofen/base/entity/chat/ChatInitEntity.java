package com.cyrofen.base.entity.chat;

public class ChatInitEntity {
    public static class DataEntity {
    }
}
