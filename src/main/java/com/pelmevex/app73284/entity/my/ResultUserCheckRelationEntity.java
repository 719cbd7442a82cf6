package com.pelmevex.app73284.entity.my;

/**
 * The relation between the user and the profile being viewed. No screen reads its fields yet.
 */
public class ResultUserCheckRelationEntity {
}
