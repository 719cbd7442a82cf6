/*
 * Generic response with an integer code, a msg string and a payload of type T, using public fields
 * only.
 */
package com.pelmevex.app73284.entity;

/**
 * Describe: 网络请求的响应结果
 *
 */
public class SpecialResponseEntity<T> {
    public int code;
    public String msg;
    public T data;
}
