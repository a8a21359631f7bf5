/*
 * Unsubscribes only when the subscription exists and is still active, so callers may pass null or
 * one that has already finished.
 */
package com.peldavik.kiwari.appmaster.util;

import rx.Subscription;

/**
 * Subscription helpers.
 */
public class RxUtil {
    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
