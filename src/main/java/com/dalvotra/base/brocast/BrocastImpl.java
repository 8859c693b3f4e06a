/*
 * Implements IBrocast on the default EventBus. Register and unregister are guarded by
 * isRegistered, so repeating either call does nothing instead of failing. sendStickyBrocast also
 * keeps the last event of its type for subscribers that register later.
 */
package com.dalvotra.base.brocast;

import org.greenrobot.eventbus.EventBus;

public class BrocastImpl implements IBrocast {
    @Override
    public void regBrocast(Object obj) {
        if (!EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().register(obj);
        }
    }

    @Override
    public void sendBrocast(MessageEvent event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void sendStickyBrocast(MessageEvent event) {
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void unregBrocast(Object obj) {
        if (EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().unregister(obj);
        }
    }
}
