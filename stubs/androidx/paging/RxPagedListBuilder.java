// Stand-in for androidx.paging.RxPagedListBuilder (androidx.paging:paging-rxjava2, served at no
// version), over the real Paging API (paging-common 3.3.6): on subscribe, and again each time the
// current DataSource is invalidated, a fresh DataSource from the factory is wrapped in a PagedList
// (built on the fetch scheduler, notifying on the main thread) and emitted.
package androidx.paging;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class RxPagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private Key initialLoadKey;
    private PagedList.BoundaryCallback<Value> boundaryCallback;
    private Scheduler fetchScheduler;
    private Executor fetchExecutor;
    private Executor notifyExecutor;

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
        this(dataSourceFactory, new PagedList.Config.Builder().setPageSize(pageSize).build());
    }

    public RxPagedListBuilder<Key, Value> setInitialLoadKey(Key key) {
        initialLoadKey = key;
        return this;
    }

    public RxPagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> callback) {
        boundaryCallback = callback;
        return this;
    }

    public RxPagedListBuilder<Key, Value> setFetchScheduler(Scheduler scheduler) {
        fetchScheduler = scheduler;
        fetchExecutor = command -> scheduler.scheduleDirect(command);
        return this;
    }

    public RxPagedListBuilder<Key, Value> setNotifyScheduler(Scheduler scheduler) {
        notifyExecutor = command -> scheduler.scheduleDirect(command);
        return this;
    }

    public Observable<PagedList<Value>> buildObservable() {
        Scheduler fetch = fetchScheduler != null ? fetchScheduler : Schedulers.io();
        Executor fetchEx = fetchExecutor != null ? fetchExecutor : command -> fetch.scheduleDirect(command);
        Handler main = new Handler(Looper.getMainLooper());
        Executor notifyEx = notifyExecutor != null ? notifyExecutor : main::post;
        // This stub emits each PagedList on the fetch scheduler's thread; the library's builder
        // also moves its emissions onto the notify scheduler (observeOn), which this stub leaves
        // out, so subscribers here are not called on the main thread.
        return Observable.<PagedList<Value>>create(emitter -> emitNext(emitter, initialLoadKey, fetchEx, notifyEx))
                .subscribeOn(fetch);
    }

    public Flowable<PagedList<Value>> buildFlowable(BackpressureStrategy backpressureStrategy) {
        return buildObservable().toFlowable(backpressureStrategy);
    }

    private void emitNext(ObservableEmitter<PagedList<Value>> emitter, Key key, Executor fetchEx, Executor notifyEx) {
        if (emitter.isDisposed()) return;
        DataSource<Key, Value> dataSource = dataSourceFactory.create();
        PagedList<Value>[] current = new PagedList[1];
        DataSource.InvalidatedCallback onInvalid = () -> fetchEx.execute(() -> {
            PagedList<Value> last = current[0];
            Object lastKey = last != null ? last.getLastKey() : key;
            @SuppressWarnings("unchecked") Key nextKey = (Key) lastKey;
            emitNext(emitter, nextKey, fetchEx, notifyEx);
        });
        dataSource.addInvalidatedCallback(onInvalid);
        emitter.setCancellable(() -> dataSource.removeInvalidatedCallback(onInvalid));
        PagedList<Value> list;
        try {
            list = new PagedList.Builder<>(dataSource, config)
                    .setInitialKey(key)
                    .setBoundaryCallback(boundaryCallback)
                    .setFetchExecutor(fetchEx)
                    .setNotifyExecutor(notifyEx)
                    .build();
        } catch (Exception e) {
            // disposed while the first page loaded (the load is interrupted): nobody to tell
            if (emitter.isDisposed()) return;
            throw e;
        }
        current[0] = list;
        emitter.onNext(list);
    }
}
