/*
 * An immutable settings object made through the nested Builder. Each builder setter stores one
 * value and returns the builder for chaining, and build copies all five values into the public
 * final fields. A value never set stays null or 0, so showTitle and descStatus are off, since they
 * count only when equal to 1.
 */
package lib.app.module.component.infoflow.topview.config;

/**
 * What a module's top view shows: the module title (when showTitle is 1) and, when descStatus is 1,
 * a description on the right that leads to descDirect.
 */
public class TopViewConfig {
    public final String title;
    public final int showTitle;
    public final int descStatus;
    public final String descContent;
    public final String descDirect;

    /**
     * Private, so build is the only way to make one, and a later change to the builder does not
     * alter a config already built.
     */
    private TopViewConfig(Builder b) {
        title = b.title;
        showTitle = b.showTitle;
        descStatus = b.descStatus;
        descContent = b.descContent;
        descDirect = b.descDirect;
    }

    public static class Builder {
        private String title;
        private int showTitle;
        private int descStatus;
        private String descContent;
        private String descDirect;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowTitle(int showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setDescStatus(int descStatus) {
            this.descStatus = descStatus;
            return this;
        }

        public Builder setDescContent(String descContent) {
            this.descContent = descContent;
            return this;
        }

        public Builder setDescDirect(String descDirect) {
            this.descDirect = descDirect;
            return this;
        }

        /**
         * Each call creates a new object, so one builder can yield several configs that differ
         * only in what was set between calls.
         */
        public TopViewConfig build() {
            return new TopViewConfig(this);
        }
    }
}
