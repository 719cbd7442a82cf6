/*
 * Builds a vlayout DelegateAdapter whose rows come from an ordered list of module adapters,
 * followed by one footer row that shows the load-more state. Module items arrive through
 * addModuleItems, addDataEntity or their replace forms. buildModule maps each item's numeric type
 * to a parsed entity and zero, one or several QfModuleAdapters appended to the shared modules
 * list, then hands the item to the subclass's createModules. After any change to that list,
 * rebuildDelegates must re-register it with vlayout and notifyDataSetChanged must follow, as
 * update() does. The footer lies outside every module: setFooterState chooses what it shows, and
 * OnFooterClickListener reports taps on it.
 */
package com.pelmevex.app73284.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.AbovePictureAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.ClassifyInfoAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.ContentGridAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.ContentListAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.EventCalendarAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.HeadlineAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowBaiduInfoAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowBannerAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowBigPicBannerAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowCardAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowGoodsAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowHotVideoAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowMakeFriendAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowPaiHotAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowPicNavigationAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowPictureMixAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowPictureMixGridAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowPictureSlipAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowPraiseAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowSectionRecommendAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowSmallPicCardAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowTasksAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowTextGridAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowTopicRecommendAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowViewpagerAdPaiAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.LeftPictureAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.SmartCloudAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.TextTopicAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app73284.activity.infoflowmodule.viewholder.InfoFlowTxtEntranceViewHolder;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.module.listener.OnItemClickListener;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.entity.BaiduInfolEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.pelmevex.app73284.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app73284.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app73284.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app73284.entity.infoflowmodule.EventCalendarEntiy;
import com.pelmevex.app73284.entity.infoflowmodule.HeadlineBannerEntiy;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowCardEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowPaiHotEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowPraiseEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowTasksEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowTopicRecommendEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app73284.entity.infoflowmodule.TextTopicEntiy;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app73284.entity.infoflowmodule.base.ModuleItemBaseData;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app73284.entity.weather.HomeWeatherEntity;

import com.wangjing.utilslibrary.StringUtils;
import lib.app.module.util.DirectJumpUtils;
import lib.core.base.util.json.JsonParseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:这是一个支持多种视图模块复合的视图层次的适配器
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {

    /**
     * Shares the footer's state switch and its click type with LoadMoreState's constants, so it
     * must stay distinct from 1103 to 1108. Given to setFooterState it shows the load-all view,
     * and a tap on that view reports this same value back through OnFooterClickListener.
     */
    public static final int FOOT_VIEW_LOAD_ALL = 1109;//点击加载全部列表

    /**
     * Pool given to every module adapter whose constructor takes one. buildModule raises
     * per-view-type caps on it just before creating those modules, so the caps belong to this
     * shared object rather than to any one module.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Ordered module adapters; this order becomes the row order once rebuildDelegates registers
     * them. Several module adapters receive this same list in their constructors, and the removal
     * listeners edit it directly, so an edit from any side must be followed by a rebuild and a
     * notify before it shows.
     */
    public List<QfModuleAdapter> modules = new ArrayList<>();
    /**
     * Read in onBindViewHolder to choose which footer view is visible. STATE_NONE, the starting
     * value, hides all of them.
     */
    public int footerState = LoadMoreState.STATE_NONE;
    /**
     * -1 means keep the footer layout's own background. Any other value is resolved as a color
     * resource each time the footer binds.
     */
    public int footerBackgroundRes = -1;

    /**
     * onCreateViewHolder tests for this value before delegating to vlayout, so any module view
     * type equal to 9999 would be built as a footer holder instead.
     */
    private final static int FOOTER_VIEW_TYPE = 9999;
    /**
     * Applied to the footer only when non-empty; otherwise the no-more view keeps whatever text it
     * already had.
     */
    public String noMoreText;
    /**
     * Used to inflate the footer, to resolve its background color and to construct every module
     * adapter.
     */
    public Context context;
    /**
     * Read when a footer view is tapped, not when it is bound, so a listener set later still
     * receives taps on an already bound footer.
     */
    public OnFooterClickListener loadListener;
    public OnItemLongClickListener longClickListener;
    /**
     * Set through setOnItemClickListener and attached to module rows while they bind; the footer
     * never gets it.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Created in the constructor and handed to every GDT ad module, which reports its own index so
     * that it, and possibly the module after it, can be taken out of modules.
     */
    public InfoFlowGdtAdapter.RemoveListener removeListener;

    /**
     * Only empties the list. vlayout keeps the adapters it was last given and the screen keeps its
     * rows until rebuildDelegates and a notify run.
     */
    public void clearModules(){
        modules.clear();
    }

    /**
     * Each item may add zero, one or several modules through buildModule. The rebuild and notify
     * run once after the loop, and they still run for a null list, which re-registers the current
     * modules unchanged.
     */
    public void addModuleItems(List<ModuleItemEntity> moduleItemEntities) {
        if (moduleItemEntities != null) {
            for (int i = 0; i < moduleItemEntities.size(); i++) {
                addModuleItem(moduleItemEntities.get(i));
            }
        }
        rebuildDelegates(modules);
        notifyDataSetChanged();
    }

    /**
     * Clears first so the new items replace the old modules instead of being appended; the rebuild
     * and refresh come from addModuleItems.
     */
    public void replaceModuleItems(List<ModuleItemEntity> moduleItemEntities) {
        modules.clear();
        addModuleItems(moduleItemEntities);
    }

    /**
     * Registration is a full reset: clear() drops every sub-adapter vlayout holds, then the whole
     * list is set again in order. RecyclerView is not notified here, so every caller pairs this
     * with notifyDataSetChanged.
     */
    public void rebuildDelegates(List<QfModuleAdapter> modules) {
        //先清空已注册的子adapter
        clear();
        //再将子adapter添加到管理器中
        List<Adapter> adapters = new ArrayList<>();
        // Copied into a new list typed as vlayout's Adapter, which is the element type setAdapters
        // takes; later edits to modules leave this copy unchanged until the next rebuild.
        adapters.addAll(modules);
        setAdapters(adapters);
    }

    @CallSuper
    @Override
    public int getItemCount() {
        // One extra row after all module rows is the footer. Example: modules totalling 10 rows
        // give 11, and position 10 is the footer. With no modules the footer is the only row.
        return super.getItemCount() + 1;
    }

    @CallSuper
    @Override
    public int getItemViewType(int position) {
        // The last position maps to the footer before any module lookup, so no sub-adapter is ever
        // asked about it.
        if (position == getItemCount() - 1) {
            //底部的footer的类型
            return FOOTER_VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    /**
     * 设置footer样式
     */
    public void setFooterBackgroundRes(int FooterBackgroundRes) {
        // Takes effect when the footer next binds; nothing is notified here.
        this.footerBackgroundRes = FooterBackgroundRes;
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // The refresh goes through the last module's own change notification rather than this
        // adapter's. With no modules nothing is notified, so the new state appears only when the
        // footer next binds.
        if (modules.size() > 0) {
            modules.get(modules.size() - 1).notifyDataSetChanged();
        }
    }

    @CallSuper
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        // The footer is handled entirely here; module holders take the else branch and reach their
        // sub-adapter through vlayout.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each known state shows exactly one footer view and hides the rest, except
            // STATE_NONE, which hides all six. A value matching no case leaves the visibilities
            // from the previous bind in place.
            switch (getFooterState()) {
                case LoadMoreState.STATE_LOADING:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.againView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.emptyView.setVisibility(View.GONE);
                    footerViewHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case LoadMoreState.STATE_LOAD_COMPLETE:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                    footerViewHolder.emptyView.setVisibility(View.GONE);
                    footerViewHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case LoadMoreState.STATE_NO_MORE_DATA:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againView.setVisibility(View.GONE);
                    // A null or empty noMoreText keeps the layout's text, or the custom text set
                    // on an earlier bind of this holder.
                    if (!TextUtils.isEmpty(noMoreText)) {
                        footerViewHolder.noMoreView.setText(noMoreText);
                    }
                    footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.emptyView.setVisibility(View.GONE);
                    footerViewHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case LoadMoreState.STATE_ERROR:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againView.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.emptyView.setVisibility(View.GONE);
                    footerViewHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case LoadMoreState.STATE_NONE:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadAllView.setVisibility(View.GONE);
                    footerViewHolder.emptyView.setVisibility(View.GONE);
                    break;
                case LoadMoreState.STATE_PAI_LIST_EMPTY:
                    footerViewHolder.emptyView.setVisibility(View.VISIBLE);
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case FOOT_VIEW_LOAD_ALL:
                    footerViewHolder.loadAllView.setVisibility(View.VISIBLE);
                    footerViewHolder.emptyView.setVisibility(View.GONE);
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    break;
            }
            // The listeners are set again on every footer bind, and each reports the constant of
            // the view tapped. loadMoreView and progressBar get no listener, so a tap on the
            // load-more prompt reports nothing.
            footerViewHolder.againView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        loadListener.onFooterClick(LoadMoreState.STATE_ERROR);
                    }
                }
            });
            footerViewHolder.loadAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        loadListener.onFooterClick(FOOT_VIEW_LOAD_ALL);
                    }
                }
            });
            footerViewHolder.emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        loadListener.onFooterClick(LoadMoreState.STATE_PAI_LIST_EMPTY);
                    }
                }
            });
            footerViewHolder.noMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        loadListener.onFooterClick(LoadMoreState.STATE_NO_MORE_DATA);
                    }
                }
            });
            // Resolved through context on every bind, so the stored value must name a color
            // resource, not a drawable.
            if (footerBackgroundRes != -1) {
                footerViewHolder.rootView.setBackgroundColor(context.getResources().getColor(footerBackgroundRes));
            }
        } else {
            // The payloads list is not passed on; module rows always get the plain full bind. An
            // empty list is passed, since vlayout dispatches to the sub-adapters only from this form.
            super.onBindViewHolder(holder, position, new ArrayList<>());
            // The long-click listener is attached only if one is set at bind time. The callback is
            // called with the module adapter that owns position, where position is the value this
            // row had when it was bound.
            if (itemClickListener != null) {
                // The tap reports the owning module's data, the row's view type as a string, the
                // row's offset inside that module and its absolute position. Example: with a first
                // module of 3 rows, a tap on the second module's first row gives offset 0 and
                // position 3.
                holder.itemView.setOnClickListener(v -> itemClickListener.itemClick(((QfModuleAdapter) findAdapterByPosition(position).second).getData(),
                        String.valueOf(getItemViewType(position)), findOffsetPosition(position), position));
            }
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        longClickListener.onItemLongClick((QfModuleAdapter) findAdapterByPosition(position).second, position);
                        // Returning true consumes the long press, so the row's click listener does
                        // not also fire for it.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Holds the footer's views, looked up once by id in the item_footer layout; onBindViewHolder
     * only toggles their visibility and listeners.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMoreView;
        public TextView againView;
        public TextView loadMoreView;

        public TextView loadAllView;
        public ProgressBar progressBar;
        public RelativeLayout emptyView;
        public FrameLayout rootView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            loadAllView = (TextView) itemView.findViewById(R.id.tv_footer_load_all);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            LinearLayout footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
            emptyView = (RelativeLayout) itemView.findViewById(R.id.rl_pai_reply_empty);
            rootView = (FrameLayout) itemView.findViewById(R.id.fl_root);
        }
    }

    /**
     * The pool must be supplied here because buildModule uses it for the first module item added;
     * the layout manager goes to vlayout.
     */
    public BaseQfDelegateAdapter(Context context,
                                 RecyclerView.RecycledViewPool recycledViewPool,
                                 VirtualLayoutManager layoutManager) {
        // true asks vlayout to keep each sub-adapter's view types as given instead of remapping
        // them per adapter.
        super(layoutManager, true);
        this.context = context;
        this.recycledViewPool = recycledViewPool;
        // A GDT module reports its own index. When rangeCount is positive, the module at index+1
        // is removed first, so index still points at the reporting module for the second removal.
        // Example: index 4 with rangeCount 1 removes module 5, then module 4. Whatever the count,
        // at most that one following module goes.
        removeListener = new InfoFlowGdtAdapter.RemoveListener() {
            @Override
            public void onRemove(int index, int rangeCount) {
                if (rangeCount > 0) {
                    modules.remove(index + 1);
                }
                modules.remove(index);
                update();
            }
        };
    }

    @CallSuper
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Checked before delegating so vlayout is never asked for a module that owns the footer
        // type.
        if (viewType == FOOTER_VIEW_TYPE) {
            final View rootView = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(rootView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The footer belongs to no module, so attach, detach and recycle events for it are kept
        // from vlayout's per-module dispatch.
        if (holder instanceof FooterViewHolder) {
            return;
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            return;
        }
        // An exception thrown while a module handles its detach is printed and not rethrown, so
        // the detach completes for the RecyclerView.
        try {
            super.onViewDetachedFromWindow(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            return;
        }
        super.onViewRecycled(holder);
    }

    /**
     * The standard refresh after editing modules in place; both removal listeners call it.
     */
    public void update() {
        rebuildDelegates(modules);
        this.notifyDataSetChanged();
    }

    /**
     * Head items are built before feed items, so head modules sit above the feed. Both lists go
     * into the live modules list without clearing it, so repeated calls append pages.
     */
    public void addDataEntity(ModuleDataEntity.DataEntity dataEntity) {
        List<ModuleItemEntity> top = dataEntity.getTop();
        List<ModuleItemEntity> head = dataEntity.getHead();
        List<ModuleItemEntity> feed = dataEntity.getFeed();
        if (top != null && top.size() > 0) {
            ModuleItemEntity topItem = top.get(0);
        }
        // A null head or feed list is skipped, so either may be absent without error.
        if (head != null) {
            for (int i = 0; i < head.size(); i++) {
                addModuleItem(head.get(i));
            }
        }
        if (feed != null) {
            for (int i = 0; i < feed.size(); i++) {
                addModuleItem(feed.get(i));
            }
        }
        // One rebuild and notify after both loops, rather than one per item.
        rebuildDelegates(modules);
        this.notifyDataSetChanged();
    }

    /**
     * Clears first so the response replaces the current modules instead of being appended to them.
     */
    public void replaceDataEntity(ModuleDataEntity.DataEntity dataEntity) {
        modules.clear();
        addDataEntity(dataEntity);
    }

    /**
     * True only in STATE_LOAD_COMPLETE, the state that shows the load-more prompt in the footer.
     */
    public boolean isFooterLoadMore() {
        return footerState == LoadMoreState.STATE_LOAD_COMPLETE;
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after a rebuild and
     * notify.
     */
    public List<QfModuleAdapter> getModules() {
        return modules;
    }

    /** Same as {@link #getModules()} (the name the list decorations use). */
    public List<QfModuleAdapter> getAdapters() {
        return modules;
    }

    /**
     * 创建模块的实现方法
     *
     * @param modules    模块列表
     * @param moduleItem 模块项
     */
    public void buildModule(List<QfModuleAdapter> modules, ModuleItemEntity moduleItem) {
        // A null item adds nothing and also skips createModules. Every non-null item reaches
        // createModules after the built-in table, whether or not a case matched, so a subclass can
        // handle new types or add extra modules for known ones.
        if (moduleItem == null) {
            return;
        }

        // When a subclass returns false, no built-in module is made and createModules alone
        // decides what the item adds.
        if (shouldBuildModules()) {
            // Each case parses the item's data into its entity; a null parse or a failed size
            // check adds nothing. Types with no case here produce no built-in module. Most cases
            // copy the item's line value onto the module through setLine.
            switch (moduleItem.getType()) {
                //-------------------模块入口----------------------
                case 201://图标入口
                    InfoFlowIconEntranceEntity iconEntranceEntity = (InfoFlowIconEntranceEntity) parseData(moduleItem.getData(), InfoFlowIconEntranceEntity.class);
                    if (iconEntranceEntity != null) {
                        // Caps view type 1000 in the shared pool at 30 holders before the module
                        // that uses the pool is created. Case 320 sets the same type to 5, and the
                        // later call wins, so the cap depends on which of the two items was built
                        // last.
                        recycledViewPool.setMaxRecycledViews(1000, 30);
                        QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> adapter = new InfoFlowIconEntranceAdapter(context, iconEntranceEntity, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 320://信息分类入口
                    InfoFlowIconEntranceEntity entranceEntity = (InfoFlowIconEntranceEntity) parseData(moduleItem.getData(), InfoFlowIconEntranceEntity.class);
                    if (entranceEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1000, 5);
                        QfModuleAdapter<InfoFlowIconEntranceEntity, ClassifyInfoAdapter.ClassifyInfoHolder> adapter = new ClassifyInfoAdapter(context, entranceEntity, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 202://图片滑动
                    InfoFlowPictureSlipEntity pictureSlipEntity = (InfoFlowPictureSlipEntity) parseData(moduleItem.getData(), InfoFlowPictureSlipEntity.class);
                    if (pictureSlipEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1001, 100);
                        QfModuleAdapter<InfoFlowPictureSlipEntity, InfoFlowPictureSlipAdapter.ViewHolder> adapter = new InfoFlowPictureSlipAdapter(context, pictureSlipEntity, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 203:
                    InfoFlowPictureMixEntity pictureMixEntity = (InfoFlowPictureMixEntity) parseData(moduleItem.getData(), InfoFlowPictureMixEntity.class);
                    if (pictureMixEntity != null) {
                        List<InfoFlowPictureMixEntity.ItemsBean> items = pictureMixEntity.getItems();
                        // Built only with at least three items; a null list or two or fewer items
                        // adds nothing.
                        if (items != null && items.size() >= 3) {
                            QfModuleAdapter<InfoFlowPictureMixEntity, InfoFlowPictureMixAdapter.ViewHolder> adapter = new InfoFlowPictureMixAdapter(context, pictureMixEntity);
                            adapter.setLine(moduleItem.getLine());
                            modules.add(adapter);
                        }
                    }
                    break;
                case 204:
                    InfoFlowCardEntity cardEntity = (InfoFlowCardEntity) parseData(moduleItem.getData(), InfoFlowCardEntity.class);
                    if (cardEntity != null) {
                        //设置最大ViewHolder缓存数量
                        recycledViewPool.setMaxRecycledViews(1002, 5);
                        QfModuleAdapter<InfoFlowCardEntity, InfoFlowCardAdapter.ViewHolder> adapter = new InfoFlowCardAdapter(context, cardEntity, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 205:
                    InfoFlowTxtEntranceEntity infoFlowTxtEntranceEntity = (InfoFlowTxtEntranceEntity) parseData(moduleItem.getData(), InfoFlowTxtEntranceEntity.class);
                    if (infoFlowTxtEntranceEntity != null) {
                        List<InfoFlowTxtEntranceEntity.ItemsBean> items = infoFlowTxtEntranceEntity.getItems();
                        // Same three-item minimum as the picture mix: fewer items add no module.
                        if (items != null && items.size() >= 3) {
                            QfModuleAdapter<InfoFlowTxtEntranceEntity, InfoFlowTxtEntranceViewHolder> adapter = new InfoFlowTxtEntranceAdapter(context, infoFlowTxtEntranceEntity);
                            adapter.setLine(moduleItem.getLine());
                            modules.add(adapter);
                        }
                    }
                    break;
                case 206:
                    InfoFlowRollNoticeEntity infoFlowRollNoticeEntity = (InfoFlowRollNoticeEntity) parseData(moduleItem.getData(), InfoFlowRollNoticeEntity.class);
                    if (infoFlowRollNoticeEntity != null) {
                        QfModuleAdapter<InfoFlowRollNoticeEntity, InfoFlowRollNoticeAdapter.ViewHolder> adapter = new InfoFlowRollNoticeAdapter(context, infoFlowRollNoticeEntity);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 207:
                    InfoFlowWeatherEntity infoFlowWeatherEntity = (InfoFlowWeatherEntity) parseData(moduleItem.getData(), InfoFlowWeatherEntity.class);
                    if (infoFlowWeatherEntity != null) {
                        QfModuleAdapter<InfoFlowWeatherEntity, InfoFlowWeatherAdapter.ViewHolder> adapter = new InfoFlowWeatherAdapter(context, infoFlowWeatherEntity);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 210:
                    // The generic item type cannot be passed as a Class, so the data is written to
                    // JSON text and read back with a TypeReference instead of going through
                    // parseData.
                    ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> pictureMixGridData = JSON.parseObject(JSON.toJSONString(moduleItem.getData()), new TypeReference<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>>() {
                    });
                    if (pictureMixGridData != null) {
                        QfModuleAdapter<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>, BaseView> adapter = new InfoFlowPictureMixGridAdapter(context, pictureMixGridData);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 211:
                    InfoFlowMasterEntity masterEntity = (InfoFlowMasterEntity) parseData(moduleItem.getData(), InfoFlowMasterEntity.class);
                    if (masterEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1003, 5);
                        QfModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.ViewHolder> adapter = new InfoFlowMasterAdapter(context, masterEntity, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 212:
                    InfoFlowTopicRecommendEntity topicRecommendEntity = (InfoFlowTopicRecommendEntity) parseData(moduleItem.getData(), InfoFlowTopicRecommendEntity.class);
                    if (topicRecommendEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1004, 5);
                        QfModuleAdapter<InfoFlowTopicRecommendEntity, InfoFlowTopicRecommendAdapter.ViewHolder> adapter = new InfoFlowTopicRecommendAdapter(context, topicRecommendEntity, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                //---------------帖子模块-----------------
                case 109://左图帖子
                    InfoFlowListEntity leftPictureEntity = (InfoFlowListEntity) parseData(moduleItem.getData(), InfoFlowListEntity.class);
                    if (leftPictureEntity != null) {
                        // The post modules receive this delegate adapter and the live modules
                        // list, so any edit they make to that list is the same list this class
                        // rebuilds from.
                        QfModuleAdapter<InfoFlowListEntity, BaseView> adapter = new LeftPictureAdapter(context, leftPictureEntity, this, this.modules);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 111:
                    //设置模块
                    InfoFlowListEntity infoFlowListEntity = (InfoFlowListEntity) parseData(moduleItem.getData(), InfoFlowListEntity.class);
                    if (infoFlowListEntity != null) {
                        QfModuleAdapter<InfoFlowListEntity, BaseView> adapter = new InfoFlowNoImageAdapter(context, infoFlowListEntity, this, this.modules);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 112:
                    //设置模块
                    InfoFlowListEntity infoFlowListEntity2 = (InfoFlowListEntity) parseData(moduleItem.getData(), InfoFlowListEntity.class);
                    if (infoFlowListEntity2 != null) {
                        QfModuleAdapter<InfoFlowListEntity, BaseView> adapter = new InfoFlowOneImageAdapter(context, infoFlowListEntity2, this, modules);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 113:
                    //设置模块
                    InfoFlowListEntity infoFlowListEntity3 = (InfoFlowListEntity) parseData(moduleItem.getData(), InfoFlowListEntity.class);
                    if (infoFlowListEntity3 != null) {
                        QfModuleAdapter<InfoFlowListEntity, BaseView> adapter = new InfoFlowThreeImageAdapter(context, infoFlowListEntity3, this, this.modules);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 114:
                    InfoFlowListEntity infoFlowPostListBannerEntity = (InfoFlowListEntity) parseData(moduleItem.getData(), InfoFlowListEntity.class);
                    if (infoFlowPostListBannerEntity != null) {
                        QfModuleAdapter<InfoFlowListEntity, BaseView> adapter = new InfoFlowBannerAdapter(context, infoFlowPostListBannerEntity, this, this.modules);
                        adapter.setLine(moduleItem.getLine());
                        this.modules.add(adapter);
                    }
                    break;
                case 115:
                    InfoFlowSpecialEntity infoFlowPostListSpecialTopicEntity = (InfoFlowSpecialEntity) parseData(moduleItem.getData(), InfoFlowSpecialEntity.class);
                    if (infoFlowPostListSpecialTopicEntity != null) {
                        QfModuleAdapter<InfoFlowSpecialEntity, BaseViewHolder> adapter = new InfoFlowSpecialTopAdapter(context, infoFlowPostListSpecialTopicEntity);
                        adapter.setLine(1);
                        modules.add(adapter);
                        //添加中间帖子模块
                        List<ModuleItemEntity> items = infoFlowPostListSpecialTopicEntity.getItems();
                        // Nested items go through addModuleItem, which builds into getModules()
                        // and also runs createModules for each. Example: a topic with two nested
                        // posts that both parse gives [head, post, post, foot].
                        for (ModuleItemEntity item : items) {
                            addModuleItem(item);
                        }
                        QfModuleAdapter<InfoFlowSpecialEntity, BaseView> adapter2 = new InfoFlowSpecialFootAdapter(context, infoFlowPostListSpecialTopicEntity);
                        adapter2.setLine(3);
                        modules.add(adapter2);
                    }
                    break;
                //-----------------------评论列表--------------------------
                case 141:
                    InfoFlowPraiseEntity infoFlowPraiseEntity = (InfoFlowPraiseEntity) parseData(moduleItem.getData(), InfoFlowPraiseEntity.class);
                    if (infoFlowPraiseEntity != null) {
                        QfModuleAdapter<InfoFlowPraiseEntity, BaseView> adapter = new InfoFlowPraiseAdapter(context, infoFlowPraiseEntity);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;

                //-------------------------广告-----------------------------
                case 501:
                    GdtAdEntity gdtAdEntity = (GdtAdEntity) parseData(moduleItem.getData(), GdtAdEntity.class);
                    // Added only when the parse succeeds and the open_gdt boolean resource is
                    // enabled. The line value is passed to the constructor as well as to setLine,
                    // and removeListener lets the module take itself out later.
                    if (gdtAdEntity != null && DirectJumpUtils.isEnabled(R.bool.open_gdt)) {//广点通广告的加载 全局配置
                        QfModuleAdapter<GdtAdEntity, InfoFlowGdtAdapter.ViewHolder> adapter = new InfoFlowGdtAdapter(context, gdtAdEntity, "5_5", moduleItem.getLine(), removeListener);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 510:
                    // The same data is parsed twice: once as the ad entity and once as a
                    // ModuleItemEntity that the module also receives. A position_type of 0 adds
                    // nothing.
                    SmartCloudAdEntity smartCloudAdEntity = (SmartCloudAdEntity) JsonParseUtils.parse(moduleItem.getData(),
                            SmartCloudAdEntity.class);
                    ModuleItemEntity entity = (ModuleItemEntity) JsonParseUtils.parse(moduleItem.getData(),
                            ModuleItemEntity.class);
                    if (smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0) {
                        QfModuleAdapter<SmartCloudAdEntity, BaseView> adapter = new SmartCloudAdapter(context, smartCloudAdEntity, this, entity);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                //------------------Pai--------------------------
                case 213:
                    InfoFlowPaiHotEntity hotPaiEntity = (InfoFlowPaiHotEntity) parseData(moduleItem.getData(), InfoFlowPaiHotEntity.class);
                    if (hotPaiEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1011, 10);
                        QfModuleAdapter<InfoFlowPaiHotEntity, BaseView> adapter = new InfoFlowPaiHotAdapter(context, hotPaiEntity, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 101:
                    InfoFlowViewPagerAdEntity infoFlowViewPagerAdEntity = (InfoFlowViewPagerAdEntity) parseData(moduleItem.getData(), InfoFlowViewPagerAdEntity.class);
                    // Requires a non-empty items list. Types 1, 4 and 5 use the main pager
                    // adapter, types 2 and 3 the pai adapter, and any other type adds nothing.
                    if (infoFlowViewPagerAdEntity != null && infoFlowViewPagerAdEntity.getItems().size() > 0) {
                        if (infoFlowViewPagerAdEntity.getType() == 1
                                || infoFlowViewPagerAdEntity.getType() == 4
                                ||infoFlowViewPagerAdEntity.getType() == 5) {
                            QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> adapter = new InfoFlowViewpagerAdMainAdapter(context, infoFlowViewPagerAdEntity, this, this.modules);
                            adapter.setLine(moduleItem.getLine());
                            modules.add(adapter);
                        } else if (infoFlowViewPagerAdEntity.getType() == 2) {
                            QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> adapter = new InfoFlowViewpagerAdPaiAdapter(
                                    context, infoFlowViewPagerAdEntity, (int) ((DirectJumpUtils.getScreenWidth(context) / 3.3023)), this, this.modules);
                            adapter.setLine(moduleItem.getLine());
                            modules.add(adapter);
                        } else if (infoFlowViewPagerAdEntity.getType() == 3) {
                            QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> adapter = new InfoFlowViewpagerAdPaiAdapter(
                                    context, infoFlowViewPagerAdEntity, (int) ((DirectJumpUtils.getScreenWidth(context) / 3.3023)), this, this.modules);
                            adapter.setLine(moduleItem.getLine());
                            modules.add(adapter);
                        }
                    }
                    break;
                case 122:
                    InfoFlowFriendRecommendEntity infoFlowFriendRecommendEntity = (InfoFlowFriendRecommendEntity) parseData(moduleItem.getData(), InfoFlowFriendRecommendEntity.class);
                    if (infoFlowFriendRecommendEntity != null) {//为你推荐样式
                        // The check runs on the list being built and matches the exact class, so
                        // only the first friend-recommend item adds the empty module. Example: two
                        // such items give [empty, recommend, recommend].
                        if (filterModulesByType(modules, InfoFlowFriendRecommendEmptyAdapter.class).isEmpty()) {
                            QfModuleAdapter<Object, InfoFlowFriendRecommendEmptyAdapter.ViewHolder> emptyModule = new InfoFlowFriendRecommendEmptyAdapter(context);
                            emptyModule.setLine(moduleItem.getLine());
                            modules.add(emptyModule);
                        }
                        QfModuleAdapter<InfoFlowFriendRecommendEntity, InfoFlowFriendRecommendAdapter.ViewHolder> adapter = new InfoFlowFriendRecommendAdapter(context, infoFlowFriendRecommendEntity);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 214:
                    InfoFlowSectionRecommendEntity infoFlowSectionRecommend = (InfoFlowSectionRecommendEntity) parseData(moduleItem.getData(), InfoFlowSectionRecommendEntity.class);
                    // Needs a non-null items list with at least three entries; otherwise nothing
                    // is added.
                    if (infoFlowSectionRecommend != null && infoFlowSectionRecommend.getItems() != null && infoFlowSectionRecommend.getItems().size() >= 3) {
                        recycledViewPool.setMaxRecycledViews(1005, 7);
                        QfModuleAdapter<InfoFlowSectionRecommendEntity, InfoFlowSectionRecommendAdapter.ViewHolder> adapter = new InfoFlowSectionRecommendAdapter(context, infoFlowSectionRecommend, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 215:
                    InfoFlowGoodsEntity infoFlowShopping = (InfoFlowGoodsEntity) parseData(moduleItem.getData(), InfoFlowGoodsEntity.class);
                    if (infoFlowShopping != null) {//购物列表样式
                        recycledViewPool.setMaxRecycledViews(1006, 7);
                        QfModuleAdapter<InfoFlowGoodsEntity, InfoFlowGoodsAdapter.ViewHolder> adapter = new InfoFlowGoodsAdapter(context, infoFlowShopping, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 216:
                    InfoFlowTasksEntity infoFlowTasks = (InfoFlowTasksEntity) parseData(moduleItem.getData(), InfoFlowTasksEntity.class);
                    if (infoFlowTasks != null) {//任务列表样式
                        QfModuleAdapter<InfoFlowTasksEntity, InfoFlowTasksAdapter.ViewHolder> adapter = new InfoFlowTasksAdapter(context, infoFlowTasks);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 217:
                    TextTopicEntiy textTopicEntiy = (TextTopicEntiy) parseData(moduleItem.getData(), TextTopicEntiy.class);
                    if (textTopicEntiy != null) {
                        recycledViewPool.setMaxRecycledViews(1026, 5);
                        QfModuleAdapter<TextTopicEntiy, TextTopicAdapter.ViewHolder> adapter = new TextTopicAdapter(
                                context, textTopicEntiy, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 218:
                    InfoFlowMakeFriendEntity infoFlowMakeFriendEntity = (InfoFlowMakeFriendEntity) parseData(moduleItem.getData(), InfoFlowMakeFriendEntity.class);
                    if (infoFlowMakeFriendEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1033, 100);
                        QfModuleAdapter<InfoFlowMakeFriendEntity, InfoFlowMakeFriendAdapter.ViewHolder> adapter = new InfoFlowMakeFriendAdapter(context, infoFlowMakeFriendEntity, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 219:
                    InfoFlowHotVideoEntity hotVideoEntity = (InfoFlowHotVideoEntity) parseData(moduleItem.getData(), InfoFlowHotVideoEntity.class);
                    if (hotVideoEntity != null) {
                        QfModuleAdapter<InfoFlowHotVideoEntity, BaseView> adapter = new InfoFlowHotVideoAdapter(context, hotVideoEntity);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                // -------------------- 全能模块 ---------------------
            /*子模块*/
                case 2104:
                    InfoFlowCountDownEntity infoFlowCountDownEntity = (InfoFlowCountDownEntity) parseData(moduleItem.getData(), InfoFlowCountDownEntity.class);
                    if (infoFlowCountDownEntity != null) {
                        // The countdown module removes itself by identity and then rebuilds, so
                        // its index in the list never has to be known.
                        QfModuleAdapter<InfoFlowCountDownEntity, BaseView> adapter = new InfoFlowCountDownAdapter(context, infoFlowCountDownEntity,
                                new InfoFlowCountDownAdapter.RemoveListener() {
                                    @Override
                                    public void onRemove(DelegateAdapter.Adapter adapter) {
                                        BaseQfDelegateAdapter.this.modules.remove(adapter);
                                        update();
                                    }
                                });
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 2102:
                    HeadlineBannerEntiy headlineBannerEntiy = (HeadlineBannerEntiy) parseData(moduleItem.getData(), HeadlineBannerEntiy.class);
                    if (headlineBannerEntiy != null) {
                        QfModuleAdapter<HeadlineBannerEntiy, HeadlineAdapter.ViewHolder> adapter = new HeadlineAdapter(context, headlineBannerEntiy);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 2101:
                    InfoFlowPicNavigationEntity infoFlowPicNavigationEntity = (InfoFlowPicNavigationEntity) parseData(moduleItem.getData(), InfoFlowPicNavigationEntity.class);
                    if (infoFlowPicNavigationEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1031, 100);
                        QfModuleAdapter<InfoFlowPicNavigationEntity, InfoFlowPicNavigationAdapter.ViewHolder> adapter = new InfoFlowPicNavigationAdapter(context, infoFlowPicNavigationEntity, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 2103:
                    InfoFlowBigPicBannerEntity infoFlowBigPicBannerEntity = (InfoFlowBigPicBannerEntity) parseData(moduleItem.getData(), InfoFlowBigPicBannerEntity.class);
                    if (infoFlowBigPicBannerEntity != null) {
                        QfModuleAdapter<InfoFlowBigPicBannerEntity, BaseView> adapter = new InfoFlowBigPicBannerAdapter(context, infoFlowBigPicBannerEntity);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 2106:
                    InfoFlowTextGridEntity infoFlowTextGridEntity = (InfoFlowTextGridEntity) parseData(moduleItem.getData(), InfoFlowTextGridEntity.class);
                    if (infoFlowTextGridEntity != null) {
                        QfModuleAdapter<InfoFlowTextGridEntity, BaseView> adapter = new InfoFlowTextGridAdapter(context, infoFlowTextGridEntity);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 2105:
                    EventCalendarEntiy eventCalendarEntiy = (EventCalendarEntiy) parseData(moduleItem.getData(), EventCalendarEntiy.class);
                    if (eventCalendarEntiy != null) {
                        recycledViewPool.setMaxRecycledViews(1029, 5);
                        QfModuleAdapter<EventCalendarEntiy, EventCalendarAdapter.ViewHolder> adapter = new EventCalendarAdapter(context, eventCalendarEntiy, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 2201:
                    ContentListEntiy contentListEntiy = (ContentListEntiy) parseData(moduleItem.getData(), ContentListEntiy.class);
                    if (contentListEntiy != null) {
                        // Style 1 builds the grid adapter and style 2 the list adapter, each with
                        // its own pool cap; any other style adds nothing.
                        if (contentListEntiy.getStyle() == 1) {
                            recycledViewPool.setMaxRecycledViews(1028, 5);
                            QfModuleAdapter<ContentListEntiy, ContentGridAdapter.ViewHolder> adapter = new ContentGridAdapter(context, contentListEntiy, recycledViewPool);
                            adapter.setLine(moduleItem.getLine());
                            modules.add(adapter);
                        } else if (contentListEntiy.getStyle() == 2) {
                            recycledViewPool.setMaxRecycledViews(1027, 5);
                            QfModuleAdapter<ContentListEntiy, ContentListAdapter.ViewHolder> adapter = new ContentListAdapter(context, contentListEntiy, recycledViewPool);
                            adapter.setLine(moduleItem.getLine());
                            modules.add(adapter);
                        }
                    }
                    break;
                case 2041:
                    AbovePictureEntiy abovePictureEntiy = (AbovePictureEntiy) parseData(moduleItem.getData(), AbovePictureEntiy.class);
                    if (abovePictureEntiy != null) {
                        recycledViewPool.setMaxRecycledViews(1025, 5);
                        QfModuleAdapter<AbovePictureEntiy, AbovePictureAdapter.ViewHolder> adapter = new AbovePictureAdapter(context, abovePictureEntiy, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 2042:
                    InfoFlowSmallPicCardEntity smallPicCardEntity = (InfoFlowSmallPicCardEntity) parseData(moduleItem.getData(), InfoFlowSmallPicCardEntity.class);
                    if (smallPicCardEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1032, 100);
                        QfModuleAdapter<InfoFlowSmallPicCardEntity, InfoFlowSmallPicCardAdapter.ViewHolder> adapter = new InfoFlowSmallPicCardAdapter(context, smallPicCardEntity, recycledViewPool);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
                case 319:
                    // Builds the same adapter class as type 2041 with the same pool cap, plus an
                    // extra false argument, so modules of both types match together in
                    // getModulesByType.
                    AbovePictureEntiy number = (AbovePictureEntiy) parseData(moduleItem.getData(), AbovePictureEntiy.class);
                       if (number != null) {
                           recycledViewPool.setMaxRecycledViews(1025, 5);
                           QfModuleAdapter<AbovePictureEntiy, AbovePictureAdapter.ViewHolder> adapter = new AbovePictureAdapter(
                                   context, number, recycledViewPool, false);
                           adapter.setLine(moduleItem.getLine());
                           modules.add(adapter);
                       }
                    break;
                //---------------------------百度广告---------------------
                case 2202:
                    BaiduInfolEntity baiduInfolEntity = (BaiduInfolEntity) parseData(moduleItem.getData(), BaiduInfolEntity.class);
                    if (baiduInfolEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1036, 10);
                        // This module also receives this delegate adapter, besides the entity and
                        // the shared pool.
                        QfModuleAdapter<BaiduInfolEntity, InfoFlowBaiduInfoAdapter.ViewHolder> adapter = new InfoFlowBaiduInfoAdapter(context, baiduInfolEntity, recycledViewPool, this);
                        adapter.setLine(moduleItem.getLine());
                        modules.add(adapter);
                    }
                    break;
            }
        }
        //自定义
        createModules(modules, moduleItem);


    }

    /**
     * 设置对应样式
     * @param modules    模块列表
     * @param moduleItem 模块项
     */
    public abstract void createModules(List<QfModuleAdapter> modules, ModuleItemEntity moduleItem);

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    /**
     * 清空全部模块并刷新UI
     */
    public void clearAndRebuild() {
        // Unlike clearModules, this also re-registers the empty list and refreshes, which leaves
        // the footer as the only row.
        modules.clear();
        rebuildDelegates(modules);
        notifyDataSetChanged();
    }

    /** Removes one module adapter and refreshes. */
    public void removeQfAdapter(QfModuleAdapter adapter) {
        // The adapter must be in the list: indexOf gives -1 for an absent one, and List.remove(-1)
        // then throws IndexOutOfBoundsException.
        removeModuleAt(getModules().indexOf(adapter));
    }

    /**
     * 清空某一个模块并刷新UI
     */
    public void removeModuleAt(int index) {
        // index must lie from 0 to size-1. The whole delegate set is rebuilt and fully refreshed
        // rather than a single range being removed.
        getModules().remove(index);
        rebuildDelegates(getModules());
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    /**
     * 是否创建内置模块
     */
    public boolean shouldBuildModules() {
        // Subclasses return false to turn off the built-in type table and leave every item to
        // createModules.
        return true;
    }

    public void addModuleItem(ModuleItemEntity moduleItem) {
        // Builds into the live list without rebuilding or notifying, so a caller adding single
        // items must call update() afterwards.
        buildModule(getModules(), moduleItem);
    }

    /**
     * 更新天气模块中的内容
     */
    public void updateWeather(HomeWeatherEntity weatherEntity) {
        // Only the first weather module in list order is updated; any others of that class are
        // left as they are.
        List<InfoFlowWeatherAdapter> adapters = getModulesByType(InfoFlowWeatherAdapter.class);
        if (adapters != null && !adapters.isEmpty()) {
            InfoFlowWeatherAdapter adapter = adapters.get(0);
            // The module's entity is changed in place, so the rebind below reads the new values.
            InfoFlowWeatherEntity weatherModuleEntity = adapter.getEntity();//天气模块实体
            if (weatherEntity != null && weatherModuleEntity != null) {
                // Tips are overwritten only by non-empty weather text, while city, weather type
                // and icon are copied as given, even when empty or null.
                if(!StringUtils.isEmpty(weatherEntity.getWeather())){
                    weatherModuleEntity.setTips(weatherEntity.getWeather());
                }
                weatherModuleEntity.setCity(weatherEntity.getCity_name());
                weatherModuleEntity.setWeather_type(weatherEntity.getWeather_type());
                weatherModuleEntity.setIcon(weatherEntity.getWeather_pic());
            }
            // The module's first absolute row is the sum of the row counts of all modules before
            // it. Example: earlier modules with 2 and 1 rows put the weather row at position 3.
            // Only that one row is refreshed, and this runs even when weatherEntity is null.
            int index = modules.indexOf(adapter);
            int position = 0;
            for (int i = 0; i < index; i++) {
                position += modules.get(i).getItemCount();
            }
            notifyItemChanged(position);
        }
    }

    public void updateFeedState(BaseEntity<ModuleDataEntity.DataEntity> data) {
        if (data == null) {//请求失败
            // A failed request, passed as null, is shown as the end of the list, not as the error
            // state.
            setFooterState(LoadMoreState.STATE_NO_MORE_DATA);
        } else {
            // When data is non-null, getData() must be non-null too. A null or empty feed also
            // ends the list, while any feed item brings back the load-more prompt.
            List<ModuleItemEntity> feed = data.getData().getFeed();
            if (feed == null || feed.size() == 0) {//请求成功，没有数据
                setFooterState(LoadMoreState.STATE_NO_MORE_DATA);
            } else {//请求成功,有数据
                setFooterState(LoadMoreState.STATE_LOAD_COMPLETE);
            }
        }
    }

    /**
     * Read on the next footer bind in STATE_NO_MORE_DATA; nothing is notified here.
     */
    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    public void setLoadListener(OnFooterClickListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * 设置长按监听器
     */
    /** A tap on a module row reports the module's data to listener; notifyNow rebinds the rows already shown. */
    public void setOnItemClickListener(OnItemClickListener<?> listener, boolean notifyNow) {
        // The raw cast drops the listener's type parameter; what it receives is whatever the
        // tapped module's getData returns. The listener is attached during binding, which is why
        // notifyNow rebinds the rows already on screen.
        this.itemClickListener = (OnItemClickListener) listener;
        if (notifyNow) {
            notifyDataSetChanged();
        }
    }

    /**
     * Attached to rows bound after this call; nothing is notified, so rows already shown pick it
     * up only when they rebind.
     */
    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public <E extends QfModuleAdapter> List<E> getModulesByType(Class<E> entityClass) {
        return filterModulesByType(getModules(), entityClass);
    }

    public <E extends QfModuleAdapter> List<E> filterModulesByType(List<QfModuleAdapter> modules, Class<E> entityClass) {
        List<E> filtered = new ArrayList<>();
        for (QfModuleAdapter adapter : modules) {
            // Exact class comparison: subclasses of entityClass do not match, and the results keep
            // the list's order.
            if (adapter.getClass().equals(entityClass)) {
                filtered.add((E) adapter);
            }
        }
        return filtered;
    }

    public static <T> T parseData(Object object, Class clz) {
        try {
            // Round-trips through JSON text. The value must be a fastjson JSONObject; any other
            // type raises the ClassCastException caught below, and the null returned tells each
            // case in buildModule to add nothing.
            return (T) JSON.parseObject(((JSONObject) (object)).toJSONString(), clz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Returns indices in ascending order, matched by exact class like filterModulesByType.
     * Example: modules [A, B, A] with class A give {0, 2}, and no match gives an empty array.
     */
    public int[] indexesOfType(Class adapterClass) {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < getModules().size(); i++) {
            QfModuleAdapter adapter = getModules().get(i);
            if (adapter.getClass().equals(adapterClass)) {
                indexes.add(i);
            }
        }
        int[] intIndexes = new int[indexes.size()];
        for (int i = 0; i < indexes.size(); i++) {
            intIndexes[i] = indexes.get(i);
        }
        return intIndexes;
    }

    /**
     * Footer states given to setFooterState. Three of them, STATE_ERROR, STATE_NO_MORE_DATA and
     * STATE_PAI_LIST_EMPTY, also come back as the type in OnFooterClickListener when their view is
     * tapped.
     */
    public static class LoadMoreState {
        /**
         * 加载有错
         */
        public static final int STATE_ERROR = 1106;
        /**
         * 没有更多数据提示
         */
        public static final int STATE_NO_MORE_DATA = 1105;
        /**
         * 加载完成(上拉加载更多提示)
         */
        public static final int STATE_LOAD_COMPLETE = 1104;
        /**
         * 加载中
         */
        public static final int STATE_LOADING = 1103;

        /**
         * 隐藏
         */
        public static final int STATE_NONE = 1107;

        /**
         * 片列表空
         */
        public static final int STATE_PAI_LIST_EMPTY = 1108;

    }

    public interface OnFooterClickListener {
        /**
         * type is the constant of the footer view tapped: STATE_ERROR for the retry view,
         * STATE_NO_MORE_DATA, STATE_PAI_LIST_EMPTY or FOOT_VIEW_LOAD_ALL.
         */
        void onFooterClick(int type);
    }

    /**
     * 长按监听器
     */
    public interface OnItemLongClickListener {
        /**
         * pos is the absolute row position, not the offset inside adapter; subtracting the row
         * counts of earlier modules gives the offset.
         */
        void onItemLongClick(QfModuleAdapter adapter, int pos);
    }
}
