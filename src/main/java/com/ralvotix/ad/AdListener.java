package com.ralvotix.ad;

/**
 * Callbacks of one ad request; each does nothing unless overridden.
 */
public class AdListener<T> {

    public void onLoad(T item) {
    }

    public void onClose(T item) {
    }

    public void onError(String msg, int code) {
    }

    /**
     * A reward ad was watched; comes before its onClose.
     */
    public void onReward() {
    }
}
