/*
 * Sends every posted object through one serialized subject as a pair of code and event, and gives
 * each registered object one filtered subscription per annotated method. Registration scans the
 * public methods by reflection, builds each filter from the annotation's code and the parameter
 * type, and keeps the resulting disposables per subscriber, so unregister can cancel them all at
 * once. Events are not stored: an object registered after a send never sees that event.
 */
package com.garbenor.kuaiji.common.rxbus2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus. BaseActivity and BaseFragment register themselves; every public
 * {@link Subscribe} method of a registered object then receives the matching events until it is
 * unregistered.
 */
public class RxBus {
    public static final int NO_CODE = -1;
    private static final RxBus INSTANCE = new RxBus();

    /**
     * toSerialized lets several threads call onNext at once; a bare PublishSubject requires
     * serialized calls.
     */
    private final Subject<Message> bus = PublishSubject.<Message>create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    public void send(Object event) {
        send(NO_CODE, event);
    }

    public void send(int code) {
        send(code, null);
    }

    public void send(int code, Object event) {
        bus.onNext(new Message(code, event));
    }

    public synchronized void register(final Object subscriber) {
        // A second register for the same object is ignored, so its methods never receive an event
        // twice.
        if (subscriptions.containsKey(subscriber)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        for (final Method method : subscriber.getClass().getMethods()) {
            final Subscribe subscribe = method.getAnnotation(Subscribe.class);
            // Methods with more than one parameter are skipped; methods with none are called
            // without an argument.
            if (subscribe == null || method.getParameterTypes().length > 1) {
                continue;
            }
            // Primitive parameters are boxed because isInstance on a primitive class is always
            // false; e.g. an int parameter matches Integer events.
            final Class<?> type = method.getParameterTypes().length == 1 ? box(method.getParameterTypes()[0]) : null;
            // Codes must match exactly. A method with no argument, or an event that is null, fires
            // only when the annotation sets a code other than NO_CODE; otherwise the event must be
            // an instance of the parameter type. E.g. send(new LocationEvent(...)) reaches a
            // NO_CODE method taking LocationEvent, and send(5) reaches no-argument methods
            // annotated with code 5.
            Observable<Message> events = bus.filter(message -> message.code == subscribe.code()
                    && (type == null || message.event == null ? subscribe.code() != NO_CODE : type.isInstance(message.event)));
            // MAIN moves delivery to the Android main thread; otherwise the method runs on the
            // thread that called send.
            if (subscribe.threadMode() == ThreadMode.MAIN) {
                events = events.observeOn(AndroidSchedulers.mainThread());
            }
            // Each subscription holds the subscriber and the method, so both stay reachable until
            // unregister disposes it.
            disposables.add(events.subscribe(message -> invoke(subscriber, method, type, message.event)));
        }
        subscriptions.put(subscriber, disposables);
    }

    public synchronized void unregister(Object subscriber) {
        // Removing the entry first means a later register builds fresh subscriptions; an unknown
        // subscriber does nothing.
        CompositeDisposable disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private static void invoke(Object subscriber, Method method, Class<?> type, Object event)
            throws IllegalAccessException {
        try {
            if (type == null) {
                method.invoke(subscriber);
            } else {
                method.invoke(subscriber, event);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // The method's own exception is rethrown unwrapped when it is unchecked, so its
            // original type shows; checked exceptions are wrapped in a RuntimeException.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        // Only these five primitives are boxed; other primitive parameter types, such as char or
        // short, stay primitive and so never match an event.
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        return type;
    }

    /**
     * Pairs the code with the event; the event is null for sends that carry only a code.
     */
    private static class Message {
        final int code;
        final Object event;

        Message(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}
