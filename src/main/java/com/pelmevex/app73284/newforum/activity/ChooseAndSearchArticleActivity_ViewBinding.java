/*
 * Finds the four views by id in the activity's window and assigns them to its fields; unbind
 * clears them again. Unlike the add-link binding, it sets no click listeners, so it keeps only the
 * target.
 */
package com.pelmevex.app73284.newforum.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app73284.wedgit.SearchForumBar;
import com.qfui.titlebar.TitleBar;

public class ChooseAndSearchArticleActivity_ViewBinding implements Unbinder {
    private ChooseAndSearchArticleActivity target;

    @UiThread
    public ChooseAndSearchArticleActivity_ViewBinding(ChooseAndSearchArticleActivity target) {
        // Searches from the decor view, so it must run after setContentView, as init does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseAndSearchArticleActivity_ViewBinding(ChooseAndSearchArticleActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, with the quoted
        // field name in the message.
        target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
        target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerViewSearch'", QfPullRefreshRecycleView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseAndSearchArticleActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchForumBar = null;
        target.recyclerViewSearch = null;
        target.llRoot = null;
        target.title_bar = null;
    }
}
