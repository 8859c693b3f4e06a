package com.android.business.common;

/**
 * Receives the platform's messages (JSON text) as they come.
 */
public interface IMessageCallback {
    void callback(String message);
}
