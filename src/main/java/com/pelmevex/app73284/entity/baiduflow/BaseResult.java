/*
 * Generic response wrapper: an int code, a payload of type T and a text string.
 */
package com.pelmevex.app73284.entity.baiduflow;

public class BaseResult<T> {
    public int code ;
    public T data ;
    public String text ;
}
