package com.cyrofen.base.entity.forum.newforum;

import com.alibaba.fastjson.annotation.JSONField;
import com.cyrofen.base.entity.common.CommonAttachEntity;

import java.io.File;
import java.util.List;

/**
 * One block of a new-style post. type: 2 attachment, 3 vote, 5 location, 6 goods, 7 text with images.
 * file is the local attachment while it is picked and is not sent.
 */
public class ForumItemEntity {
    public String id;
    public String content;
    public String contentWithOutHtml;
    public List<CommonAttachEntity> attaches;
    public String url;
    public String reName;
    public String reward_cash;
    public String latitude;
    public String longitude;
    @JSONField(serialize = false, deserialize = false)
    public transient File file;
    private int type;

    @JSONField(serialize = false)
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setReward_cash(String reward_cash) {
        this.reward_cash = reward_cash;
    }
}
