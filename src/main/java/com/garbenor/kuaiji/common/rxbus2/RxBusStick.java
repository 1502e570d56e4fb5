/*
 * Keeps the most recent event of each class and replays it to late subscribers, alongside a live
 * stream of every posted event. postSticky stores the event under its exact runtime class, then
 * emits it on a serialized subject. toObservableSticky reads the stored value under the same lock
 * and puts it in front of the type-filtered live stream. Each returned stream ends when the
 * owner's lifecycle reaches the chosen event, and it delivers on the main thread.
 */
package com.garbenor.kuaiji.common.rxbus2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Sticky events: the last event of each type is kept until removed, and a new subscriber gets it
 * first. Used to route a tap to a page that may not exist yet.
 */
public class RxBusStick {
    private static final RxBusStick INSTANCE = new RxBusStick();

    /**
     * Serialized, so posts from several threads reach subscribers one at a time. A PublishSubject
     * replays nothing, so late subscribers get old events only through stickyEvents.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> stickyEvents = new HashMap<>();

    public static RxBusStick getInstance() {
        return INSTANCE;
    }

    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            // The key is the exact runtime class. A subclass instance therefore fills only its own
            // slot, and a lookup by its parent type doesn't find it, although the live stream's
            // ofType does match subclasses.
            stickyEvents.put(event.getClass(), event);
        }
        bus.onNext(event);
    }

    public void removeStickyEvent(Class<?> type) {
        synchronized (stickyEvents) {
            stickyEvents.remove(type);
        }
    }

    /**
     * The kept event of this type (if any) and every later one, on the main thread, until the
     * owner's lifecycle reaches the given event.
     */
    public <T> Observable<T> toObservableSticky(LifecycleOwner owner, final Class<T> type, final Lifecycle.Event until) {
        // Emits only when the owner's lifecycle reaches until. takeUntil below then completes the
        // stream.
        final Subject<Lifecycle.Event> end = PublishSubject.create();
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == until) {
                end.onNext(event);
            }
        });
        Observable<T> later = bus.ofType(type);
        Object sticky;
        synchronized (stickyEvents) {
            sticky = stickyEvents.get(type);
        }
        // The kept event is read once, while the stream is built. Removing or replacing it
        // afterwards doesn't change what this stream emits first.
        Observable<T> events = sticky == null ? later : later.startWith(type.cast(sticky));
        return events.takeUntil(end).observeOn(AndroidSchedulers.mainThread());
    }
}
