package com.pelmevex.app73284.entity.forum;

/**
 * Threads of a forum list.
 */
public class ForumListActivityEntity {
    public static class DataEntity {
        /**
         * A thread; the app keeps the threads whose upload failed. No screen reads its fields yet.
         */
        public static class ThreadEntity {
        }
    }
}
