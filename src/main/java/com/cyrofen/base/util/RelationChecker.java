package com.cyrofen.base.util;

/**
 * Holds the relation (follow / blacklist) result of type T last checked for a profile page.
 * Callers keep it as a field; the check result is set when it arrives.
 */
public class RelationChecker<T> {
    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
