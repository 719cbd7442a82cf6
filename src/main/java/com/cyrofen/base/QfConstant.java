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

    /** Options of the photo picker (PictureSelector setters). */
    public static class PhotoSelect {
        public static class SelectType {
            /** Pictures and videos. */
            public static final int ALL = 0;
        }

        public static class FromType {
            public static final int PAI = 1;
        }

        public static class EditMode {
            public static final int NORMAL = 0;
        }

        /** The picker's colour scheme: PAI for the pai pages, PAI_PUBLISH for the pai editor. */
        public static class ThemeColor {
            public static final int PAI = 1;
            public static final int PAI_PUBLISH = 2;
        }

        public static class TopBarColor {
            public static final int PAI = 1;
            public static final int PAI_PUBLISH = 2;
        }

        public static class ButtonColor {
            public static final int PAI = 1;
            public static final int PAI_PUBLISH = 2;
        }
    }
}
