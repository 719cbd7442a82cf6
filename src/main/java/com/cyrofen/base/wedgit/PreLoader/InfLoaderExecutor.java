package com.cyrofen.base.wedgit.PreLoader;

/**
 * What an endless list tells {@link RecyclerViewMoreLoader}: whether a load is running, whether
 * more pages exist, and how to fetch the next one.
 */
public interface InfLoaderExecutor {
    /** true: start loading [getPreLoadOffset()] items before the end. */
    boolean openPreLoad();

    void getMoreData();

    boolean isLoading();

    boolean hasMoreData();

    int getPreLoadOffset();
}
