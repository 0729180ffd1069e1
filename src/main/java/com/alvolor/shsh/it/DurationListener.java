/*
 * Receives a media length in milliseconds, as Utils.measure reports it.
 */
package com.alvolor.shsh.it;

public interface DurationListener {
    void onDurationReady(int ms);
}
