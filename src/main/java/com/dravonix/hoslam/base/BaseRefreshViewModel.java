/*
 * Holds lazily created single-delivery events for refresh and load-more results. The base notify
 * methods post an empty list, which the fragment treats as no data on refresh and as the end of
 * paging on load-more.
 */
package com.dravonix.hoslam.base;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * 列表数据刷新，加载更多
 */
public class BaseRefreshViewModel<M extends BaseModel, T > extends BaseDeviceViewModel<M> {

    private SingleLiveEvent<List<T>> refreshData;
    private SingleLiveEvent<List<T>> loadMoreData;

    public BaseRefreshViewModel(@NonNull Application application, M m) {
        super(application, m);
    }

    public SingleLiveEvent<List<T>> getLoadMoreData() {
        return loadMoreData = getOrCreate(loadMoreData);
    }

    public SingleLiveEvent<List<T>> getRefreshData() {
        return refreshData = getOrCreate(refreshData);
    }

    /**
     * 列表加载更多
     */
    public void notifyLoadMore(){

        // postValue hands the list over to the main thread, so the notify methods can be called
        // from any thread.
        getLoadMoreData().postValue(Collections.emptyList());

    }

    /**
     * 列表刷新
     */
    public void notifyRefresh(){

        getRefreshData().postValue(Collections.emptyList());

    }

}
