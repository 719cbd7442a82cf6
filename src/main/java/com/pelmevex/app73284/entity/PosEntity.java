package com.pelmevex.app73284.entity;

/**
 * @desc 位置实体类
 */
public class PosEntity {
}
