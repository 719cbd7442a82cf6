package com.cyrofen.base.entity.infoflowmodule;

import com.cyrofen.base.entity.follow.InfoFollowEntity;

/**
 * Module 121 of a channel's child column: one short post (side), the same card data as the follow module.
 */
public class InfoFlowPaiEntity extends InfoFollowEntity {
}
