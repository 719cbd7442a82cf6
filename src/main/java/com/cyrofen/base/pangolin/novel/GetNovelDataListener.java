package com.cyrofen.base.pangolin.novel;

/**
 * Receives novel data loaded by NovelManager; null when there is none.
 */
public interface GetNovelDataListener<T> {
    void getNovelData(T data);
}
