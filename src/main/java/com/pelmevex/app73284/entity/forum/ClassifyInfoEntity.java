package com.pelmevex.app73284.entity.forum;

/**
 * One classify-info entry attached to a forum post being published. No screen reads its fields
 * yet.
 */
public class ClassifyInfoEntity {
}
