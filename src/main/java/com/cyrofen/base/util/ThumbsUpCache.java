package com.cyrofen.base.util;

import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** What the user did to posts on the video feed in this process: likes and new replies, by post id. */
public class ThumbsUpCache {
    private static final Map<Integer, Boolean> LIKED = new ConcurrentHashMap<>();
    private static final Map<Integer, List<PaiReplyEntity>> REPLIES = new ConcurrentHashMap<>();

    public static void setLiked(int tid, boolean liked) {
        LIKED.put(tid, liked);
    }

    public static void addReply(int tid, PaiReplyEntity reply) {
        if (reply != null) {
            REPLIES.computeIfAbsent(tid, k -> new ArrayList<>()).add(reply);
        }
    }
}
