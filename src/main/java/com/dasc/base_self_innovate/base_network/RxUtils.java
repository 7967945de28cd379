/*
 * Keeps one process-wide CompositeSubscription that request code adds to, so that clear can cancel
 * every outstanding request at once.
 */
package com.dasc.base_self_innovate.base_network;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the running request subscriptions.
 */
public class RxUtils {
    private static final RxUtils INSTANCE = new RxUtils();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static RxUtils getInstance() {
        return INSTANCE;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /** Stops every running request. */
    public void clear() {
        // clear unsubscribes and drops the held subscriptions but leaves the composite usable, so
        // later addSubscription calls still register.
        subscriptions.clear();
    }
}
