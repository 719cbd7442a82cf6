package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Texts the site renames, such as the name of topics.
 */
public class Copywriting implements Serializable {
    private String topic_name;

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }
}
