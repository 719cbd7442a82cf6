package com.cyrofen.base.entity.forum.newforum;

import com.cyrofen.base.entity.forum.ThemeTypeEntity;

import java.util.List;

/**
 * What the post editor needs from publish-init: the board's name and theme types, the
 * visibility choices and the reward steps offered for a paid attachment.
 */
public class PublishInitConfig {
    public String forum_name;
    public ThemeTypeEntity forum_type;
    public List<ShowRangeBean> show_range;
    public List<RewardStepBean> reward_step;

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
