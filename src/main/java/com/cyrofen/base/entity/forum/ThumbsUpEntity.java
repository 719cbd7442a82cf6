package com.cyrofen.base.entity.forum;

/**
 * The result of a like; task_info is the red-packet task the like counts towards, if any.
 */
public class ThumbsUpEntity {
    public TaskInfo task_info;

    /**
     * A task of the post's bottom red packet.
     */
    public static class TaskInfo {
        /** The task tip shown above the bottom bar. */
        public String text;
    }
}
