package com.cyrofen.base.entity.forum.newforum;

import com.cyrofen.base.entity.forum.ThemeTypeEntity;

import java.util.List;

/**
 * What the post editor needs from publish-init: the board's name and theme types, the
 * visibility choices, the reward steps offered for a paid attachment and the uploaded files' URL prefix.
 */
public class PublishInitConfig {
    public String forum_name;
    public ThemeTypeEntity forum_type;
    public List<ShowRangeBean> show_range;
    public List<RewardStepBean> reward_step;
    /** URL prefix of uploaded files: prefix + the stored file's name is its address. */
    public String qiniu_prefix;

    /**
     * A reward an attachment can ask for: its cash value and label.
     */
    public static class RewardStepBean {
        public String cash;
        public String title;
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
