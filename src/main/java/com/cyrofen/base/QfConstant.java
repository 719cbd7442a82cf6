package com.cyrofen.base;

/**
 * Constants shared by the base library and the app.
 */
public class QfConstant {
    /** Location picking: who asks (From) and which screen the pick is for (Source). */
    public static class Location {
        public static class From {
            public static final String FORUM = "forum";
        }

        public static class Source {
            public static final String FORUM_PUBLISH = "forum_publish";
        }
    }
}
