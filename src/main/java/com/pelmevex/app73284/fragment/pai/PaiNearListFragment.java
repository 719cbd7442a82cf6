/*
 * Shows one nearby list, chosen by the type argument, in a pull-to-refresh list built in code with
 * a loading view stacked over it. onCreateView asks for the device location first, and the list
 * refreshes only once a location arrives. Each refresh or load-more calls refrishOrLoadMore, which
 * queries the nearby service with the location, the page and the current filter and hands the
 * result or error back to the list. A failed location shows the loading view's error, and tapping
 * it locates again. Filter events from the bus replace the filter and reload, but only for type 0.
 */
package com.pelmevex.app73284.fragment.pai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.wedgit.LoadingView;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.entity.pai.PaiNearbyDiaogEntity;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;

import java.util.List;

import api.NearbyService;
import callback.HttpCallback;
import location.LocationService;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * One tab of PaiNearActivity: nearby people (type 0) or the posts of people nearby (type 1), around
 * the device's location, nearest first. The people tab follows the filter dialog's choice.
 */
public class PaiNearListFragment extends Fragment implements QfPullRefreshRecycleView.OnRefreshListener {
    public QfPullRefreshRecycleView list;
    /**
     * Its createModules is empty, so it adds no modules of its own.
     */
    public BaseQfDelegateAdapter adapter;
    private LoadingView loadingView;
    private int type;
    /**
     * All three values start at 0 until a filter event replaces the object.
     */
    private PaiNearbyDiaogEntity filter = new PaiNearbyDiaogEntity(0, 0, 0);
    /**
     * Null until the first location fix; until then refrishOrLoadMore only finishes loading.
     */
    private LocationResultEntity location;

    /**
     * Stores the type in the arguments, where onCreateView reads it back.
     */
    public static PaiNearListFragment newInstance(int type) {
        PaiNearListFragment fragment = new PaiNearListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments, as newInstance
        // always sets them.
        type = requireArguments().getInt("type");
        list = new QfPullRefreshRecycleView(requireContext());
        adapter = new BaseQfDelegateAdapter(requireContext(), list.getRecycleView().getRecycledViewPool(), list.getmLayoutManager()) {
            @Override
            public void createModules(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
            }
        };
        loadingView = new LoadingView(requireContext());
        // Tapping the failed state locates again rather than reloading with an old position.
        loadingView.setOnFailedClickListener(v -> locate());
        list.setAdapter(adapter).setOnRefreshListener(this).setLoadingView(loadingView);
        // Registered for the view's lifetime and unregistered in onDestroyView, so filter events
        // arrive only while the list exists.
        DefaultBus.register(this);
        // The list and the loading view share one FrameLayout; the loading view is added second so
        // it draws over the list.
        ViewGroup root = new android.widget.FrameLayout(requireContext());
        root.addView(list);
        root.addView(loadingView);
        locate();
        return root;
    }

    private void locate() {
        LocationService.getInstance().getLocation(requireContext(), new LocationListener() {
            @Override
            public void locationSuccess(LocationResultEntity result) {
                location = result;
                // Each successful fix replaces the stored location and starts a refresh, which
                // calls refrishOrLoadMore.
                list.autoRefresh(false);
            }

            @Override
            public void locationError(String errorMessage) {
                loadingView.showFailed(false, errorMessage);
            }
        }, false);
    }

    @Override
    public void refrishOrLoadMore(int page) {
        // Without a location there is nothing to query, so the list is just told loading is over.
        if (location == null) {
            list.finishLoading();
            return;
        }
        // The page comes from the list, latitude and longitude from the last fix, and sex, age and
        // height from the current filter.
        RetrofitManager.getInstance().create(NearbyService.class).list(type, location.getLatitude(), location.getLongitude(), page,
                filter.getSex(), filter.getAge(), filter.getHeight()).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                list.onLoadSuccess(entity);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                list.onLoadFailed(errType);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                // A non-success result code is passed to the list the same way as a transport
                // error type.
                list.onLoadFailed(ret);
            }
        });
    }

    /** The filter dialog's choice (sex, age, height): the people tab loads again with it. */
    public void onEvent(PaiNearbyDiaogEntity event) {
        // Only the people list uses the filter, so for type 1 the event changes nothing.
        if (type == 0) {
            filter = event;
            list.autoRefresh(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view goes so no filter event reaches a list that is being torn
        // down.
        DefaultBus.unregister(this);
        super.onDestroyView();
    }
}
