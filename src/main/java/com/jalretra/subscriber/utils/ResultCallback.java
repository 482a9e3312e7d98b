/*
 * Single-method interface, so callers can pass a lambda.
 */
package com.jalretra.subscriber.utils;

/**
 * Hands a row's two values from an adapter to its screen.
 */
public interface ResultCallback {
    void onResult(String result1, String result2);
}
