/*
 * Contract for registering subscribers and sending MessageEvent broadcasts, plain or sticky.
 */
package com.dalvotra.base.brocast;

public interface IBrocast {
    void regBrocast(Object obj);

    void sendBrocast(MessageEvent event);

    void sendStickyBrocast(MessageEvent event);

    void unregBrocast(Object obj);
}
