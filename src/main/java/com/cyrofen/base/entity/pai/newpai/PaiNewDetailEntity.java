/*
 * Holds one feed item as mutable state: ids and types, text, an author, attachments, topic tags, a
 * location, an AI mark, like, reply and reward data, link fields, an ad entity and two view flags.
 * Its only logic is likeEnable, which reads target_id alone. The nested LocationEntity and
 * AiMarkEntity are plain holders. Accessors only read or assign, and until set, references read
 * null, ints 0 and booleans false.
 */
package com.cyrofen.base.entity.pai.newpai;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.pai.TopicEntity;
import java.util.List;

/**
 * One item of the short video detail feed: a pai (moment) or post with its author, media and counts.
 */
public class PaiNewDetailEntity {
    /**
     * type, status and target_type are ints whose values are never checked here; any int passes
     * through the setters.
     */
    private int type;
    private int status;
    /**
     * target_id also drives likeEnable, so leaving it at its default of 0 turns likes off for this
     * item.
     */
    private int target_id;
    private int target_type;
    private int forum_id;
    private String content;
    private String from;
    /**
     * author and the entries of attaches, tags and reward_list are other entity types; this class
     * holds their references and never copies the lists it is given.
     */
    private CommonUserEntity author;
    private List<CommonAttachEntity> attaches;
    /**
     * tags reuses TopicEntity.DataEntity, so each tag is a name plus a direct string.
     */
    private List<TopicEntity.DataEntity> tags;
    private LocationEntity location;
    private AiMarkEntity ai_mark;
    /**
     * ip_location is a String kept apart from location, so either can be set without the other.
     */
    private String ip_location;
    private int is_liked;
    /**
     * like_num and reply_num are plain counts; setIs_liked leaves like_num untouched, so a caller
     * toggling a like must update both itself.
     */
    private int like_num;
    private int reply_num;
    /**
     * reply_url and the link_url, link_icon and link_text group are Strings passed through as
     * given; nothing here builds or validates a URL.
     */
    private String reply_url;
    private int reply_anonymous_type;
    private int reward_mode;
    /**
     * reward_str is text kept beside reward_list; neither is built from the other in this class.
     */
    private String reward_str;
    private List<CommonUserEntity> reward_list;
    /**
     * has_package is an int flag rather than a boolean, so any int is stored as given.
     */
    private int has_package;
    private String link_url;
    private String link_icon;
    private String link_text;
    /**
     * gdtAdEntity, expand and fullVideo are spelled in camelCase, unlike the fields above; expand
     * and fullVideo start false.
     */
    private GdtAdEntity gdtAdEntity;
    private boolean expand;
    private boolean fullVideo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public int getForum_id() {
        return forum_id;
    }

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    public LocationEntity getLocation() {
        return location;
    }

    public void setLocation(LocationEntity location) {
        this.location = location;
    }

    public AiMarkEntity getAi_mark() {
        return ai_mark;
    }

    public void setAi_mark(AiMarkEntity ai_mark) {
        this.ai_mark = ai_mark;
    }

    public String getIp_location() {
        return ip_location;
    }

    public void setIp_location(String ip_location) {
        this.ip_location = ip_location;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public String getReply_url() {
        return reply_url;
    }

    public void setReply_url(String reply_url) {
        this.reply_url = reply_url;
    }

    public int getReply_anonymous_type() {
        return reply_anonymous_type;
    }

    public void setReply_anonymous_type(int reply_anonymous_type) {
        this.reply_anonymous_type = reply_anonymous_type;
    }

    public int getReward_mode() {
        return reward_mode;
    }

    public void setReward_mode(int reward_mode) {
        this.reward_mode = reward_mode;
    }

    public String getReward_str() {
        return reward_str;
    }

    public void setReward_str(String reward_str) {
        this.reward_str = reward_str;
    }

    public List<CommonUserEntity> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<CommonUserEntity> reward_list) {
        this.reward_list = reward_list;
    }

    public int getHas_package() {
        return has_package;
    }

    public void setHas_package(int has_package) {
        this.has_package = has_package;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getLink_icon() {
        return link_icon;
    }

    public void setLink_icon(String link_icon) {
        this.link_icon = link_icon;
    }

    public String getLink_text() {
        return link_text;
    }

    public void setLink_text(String link_text) {
        this.link_text = link_text;
    }

    public GdtAdEntity getGdtAdEntity() {
        return gdtAdEntity;
    }

    public void setGdtAdEntity(GdtAdEntity gdtAdEntity) {
        this.gdtAdEntity = gdtAdEntity;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isFullVideo() {
        return fullVideo;
    }

    public void setFullVideo(boolean fullVideo) {
        this.fullVideo = fullVideo;
    }

    /**
     * Likes and replies are offered only for a real item (one with a target id).
     */
    public boolean likeEnable() {
        // The test is strictly greater than zero: target_id 0, the default, gives false, a
        // negative id gives false, and 42 gives true; target_type and status are not consulted.
        return target_id > 0;
    }

    /**
     * lat and lng are doubles starting at 0.0, so an unset location reads as the point 0,0 and
     * this class cannot tell it apart from a real one; string holds the place as text.
     */
    public static class LocationEntity {
        private String string;
        private double lat;
        private double lng;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    /**
     * Pairs an int mark_id with its mark text; mark_id reads 0 until set.
     */
    public static class AiMarkEntity {
        private int mark_id;
        private String mark;

        public int getMark_id() {
            return mark_id;
        }

        public void setMark_id(int mark_id) {
            this.mark_id = mark_id;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }
}
