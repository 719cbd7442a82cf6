package com.cyrofen.base.util;

/**
 * Keeps the last result of a request for a page to read later (the profile pages hold their
 * relation check here).
 */
public class ResultHolder<T> {
    public T result;
}
