package com.cyrofen.base.entity.channel;

import java.io.Serializable;

/**
 * The access rights of a channel page.
 */
public class ChannelAuthEntity implements Serializable {
    /** What sharing the channel shares. */
    private com.cyrofen.base.entity.forum.ForumPlateShareEntity share;

    public com.cyrofen.base.entity.forum.ForumPlateShareEntity getShare() {
        return share;
    }

    public void setShare(com.cyrofen.base.entity.forum.ForumPlateShareEntity share) {
        this.share = share;
    }
}
