package com.cyrofen.base.entity.pai;

/**
 * A post forwarded as a pai (moment).
 */
public class PaiPublishZhuanFaEntity {
}
