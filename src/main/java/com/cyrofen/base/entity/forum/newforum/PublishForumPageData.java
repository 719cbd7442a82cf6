package com.cyrofen.base.entity.forum.newforum;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app73284.newforum.utils.ForumPublishDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A new-style post being edited, saved as a draft and uploaded. target_type 0 is a new post;
 * target_id is the post once it exists. show_range is the visibility code (see ShowRangeBean),
 * show_type the cover style (-1 not chosen). uploadFiles and fujianFiles are the local images
 * and attachments still to upload.
 */
public class PublishForumPageData {
    public int target_id;
    public int target_type;
    public int target_fid;
    public int target_sid;
    public String forum_name;
    public ThemeTypeEntity themeTypeEntity;
    public String title;
    public String summary = "";
    /** The AI-content declaration (mark id) the author gave the post; 0 for none. */
    public int ai_declaration_id;
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public List<CommonAttachEntity> attaches;
    public int show_type = -1;
    public String show_range = "0";
    public MusicEntity music = new MusicEntity();
    public String address;
    public String latitude;
    public String longitude;
    public List<FileEntity> uploadFiles = new ArrayList<>();
    public List<FileEntity> fujianFiles = new ArrayList<>();

    /**
     * The label of show_range among the visibility choices of the publish config, or "" when the
     * config is not loaded or has no such choice.
     */
    public String getShow_range_Name() {
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        if (config != null && config.show_range != null) {
            for (ShowRangeBean bean : config.show_range) {
                if (bean.type != null && bean.type.equals(show_range)) {
                    return bean.name == null ? "" : bean.name;
                }
            }
        }
        return "";
    }

    /**
     * True when nothing blocks the post (see unablePublishTip).
     */
    public boolean judgeIsPublishEnable(int mode) {
        return unablePublishTip(mode).isEmpty();
    }

    /**
     * Why the post cannot go yet, or "". Mode 1 (draft) only needs some content; mode 2
     * (preview and publish) also needs a board and a title.
     */
    public String unablePublishTip(int mode) {
        if (mode == 2 && target_fid <= 0) {
            return "请选择版块";
        }
        if (mode == 2 && (title == null || title.trim().isEmpty())) {
            return "请输入标题";
        }
        for (ForumItemEntity item : items_data) {
            if ((item.content != null && !item.content.trim().isEmpty())
                    || (item.attaches != null && !item.attaches.isEmpty())
                    || item.getItemType() != 7) {
                return "";
            }
        }
        return "请输入内容";
    }

    /**
     * The background music of the post; url is empty when none is chosen.
     */
    public static class MusicEntity {
        public String url;
    }
}
