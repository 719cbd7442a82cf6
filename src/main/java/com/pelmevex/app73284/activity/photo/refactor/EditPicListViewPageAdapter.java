/*
 * Backs a swiping editor for the picked photos. Each page is an EditCollectView bound to one
 * FileEntity; it is built on first request and kept in pageViews for the adapter's lifetime. While
 * a page's edit mode is anything but NONE, paging on the shared EditPicViewPager is switched off.
 * saveEdits prepares every cached page and saves only the files flagged as edited. It then reports
 * one Boolean to the caller, once all saves succeed or as soon as one fails.
 */
package com.pelmevex.app73284.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app73284.activity.photo.editpic.EditCollectView;
import com.pelmevex.app73284.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app73284.wedgit.EditPicViewPager;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.ActivityStack;

import java.util.List;

public class EditPicListViewPageAdapter extends PagerAdapter {

    public List<FileEntity> files;


    public Context context;
    public EditPicViewPager viewPager;
    /**
     * Page cache keyed by position. Entries are never removed, so a page and its edit state
     * survive destroyItem and are handed back by instantiateItem.
     */
    public SparseArray<View> pageViews;

    public EditPicListViewPageAdapter(Context context, List<FileEntity> files, EditPicViewPager viewPager) {
        this.context = context;
        this.files = files;
        this.viewPager = viewPager;
        pageViews = new SparseArray<>(this.files.size());
    }

    /**
     * Both counters are reset at the start of each saveEdits call and shared by its save
     * callbacks. Completion is detected when finishedCount catches up with editedCount.
     */
    public int finishedCount = 0;
    public int editedCount = 0;

    /**
     * Expects every position to already have a cached page, since each one is cast and prepared
     * before any save starts. With no edited files, the listener gets true at once and no dialog
     * is shown.
     */
    public void saveEdits(final GetDataListener<Boolean> listener) {
        finishedCount = 0;
        editedCount = 0;
        for (int i = 0; i < files.size(); i++) {
            EditCollectView editCollectView = (EditCollectView) pageViews.get(i);
            editCollectView.prepareForSave();
        }

        // Edited files are counted only after all pages were prepared and before any save begins,
        // so the target count is fixed before the first callback can arrive.
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).isHasEdited()) {
                editedCount++;
            }
        }

        if (editedCount > 0) {
            // The dialog is non-cancelable and attached to the top activity; both exit paths in
            // the callback dismiss it.
            final ProgressDialog progressDialog = new ProgressDialog(ActivityStack.getTopActivity());
            progressDialog.setMessage("正在加载...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).isHasEdited()) {
                    ((EditCollectView) pageViews.get(i)).saveImage(new GetDataListener<Boolean>() {
                        @Override
                        public void getData(Boolean aBoolean) {
                            // Success is reported only once every edited page has been saved.
                            if (aBoolean) {
                                // With three edited files, the third successful callback makes
                                // finishedCount 3, equal to editedCount, and closes the dialog. A
                                // false from any page dismisses the dialog and reports false
                                // straight away.
                                finishedCount++;
                                if (finishedCount == editedCount) {
                                    progressDialog.dismiss();
                                    listener.getData(true);
                                }
                            } else {
                                progressDialog.dismiss();
                                listener.getData(false);
                            }
                        }
                    });
                }
            }
        } else {
            listener.getData(true);
        }

    }

    /**
     * Paging is allowed only while the page reports IMGMode.NONE; any other mode locks the pager
     * on this page.
     */
    public final View createPage(int position) {
        EditCollectView view = new EditCollectView(context);
        view.bindData(context, files.get(position), new GetDataListener<IMGMode>() {
            @Override
            public void getData(IMGMode imgMode) {
                if (imgMode == IMGMode.NONE) {
                    viewPager.setScrollable(true);
                } else {
                    viewPager.setScrollable(false);
                }
            }
        });
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view from the pager; the instance stays cached with its edits.
        container.removeView(((View) object));
    }

    @Override
    public int getCount() {
        return files.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and re-add every page. instantiateItem
        // then returns the cached views rather than building new ones.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = pageViews.get(position);
        if (view == null) {
            view = createPage(position);
            pageViews.put(position, view);
        }
        container.addView(view);
        return view;
    }

}
