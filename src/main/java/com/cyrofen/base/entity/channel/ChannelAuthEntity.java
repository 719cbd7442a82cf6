package com.cyrofen.base.entity.channel;

import java.io.Serializable;

/**
 * The access rights of a channel page.
 */
public class ChannelAuthEntity implements Serializable {
}
