/*
 * A process-wide holder for one ForumPlateTopDelegate, reached through INSTANCE. Code that builds
 * the forum page's top module list reads the delegate with getDelegate(). It calls createAdapter
 * to get an adapter, then fills it with addData and empties it with cleanData. getDelegate()
 * returns null until setDelegate has run.
 */
package com.cyrofen.base.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

import adapter.DelegateAdapterWrapper;

/**
 * Lets the base library build the forum page's top module list through the app, which installs
 * the delegate at start (MyApplication.initForumPlateAdapter).
 */
public class ForumPlateTopAdapterCreator {
    /**
     * The class declares no constructor, so it keeps the implicit public one, and other instances
     * with their own delegate can still be made.
     */
    public static final ForumPlateTopAdapterCreator INSTANCE = new ForumPlateTopAdapterCreator();

    public interface ForumPlateTopDelegate {
        @NonNull
        DelegateAdapterWrapper createAdapter(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool viewPool, @NonNull VirtualLayoutManager layoutManager);

        void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> data);

        void cleanData(@NonNull RecyclerView.Adapter<?> adapter);
    }

    /**
     * A plain field with no volatile or locking; each setDelegate call replaces the earlier
     * delegate.
     */
    private ForumPlateTopDelegate delegate;

    public void setDelegate(ForumPlateTopDelegate delegate) {
        this.delegate = delegate;
    }

    public ForumPlateTopDelegate getDelegate() {
        return delegate;
    }
}
