/*
 * A runtime-retained method annotation. Its code and threadMode choose which events a receiver
 * gets and the thread it runs on.
 */
package com.garbenor.kuaiji.common.rxbus2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public method of a registered object as an RxBus receiver. Without a code it gets the
 * events sent without a code whose type fits its one parameter; with a code it gets the events
 * sent with that code.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * RxBus.NO_CODE is the value that means the method takes events sent without a code.
     */
    int code() default RxBus.NO_CODE;

    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
