/*
 * Mutable holder of the forum chosen for a new post: its id as a String, its name, and the theme
 * type, which stays null if never set.
 */
package event;

import com.cyrofen.base.entity.forum.ThemeTypeEntity;

/**
 * A forum (and theme) was chosen for the post being written.
 */
public class ForumSelectEvent {
    /**
     * fid is a String here, while ForumFavorEvent keeps it as an int.
     */
    private String fid;
    private String forumName;
    private ThemeTypeEntity themeTypeEntity;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }

    public void setThemeTypeEntity(ThemeTypeEntity themeTypeEntity) {
        this.themeTypeEntity = themeTypeEntity;
    }
}
