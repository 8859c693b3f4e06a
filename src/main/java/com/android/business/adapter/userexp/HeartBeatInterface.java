package com.android.business.adapter.userexp;

/**
 * Keeps the platform session alive and reports when the link to the server is lost.
 */
public interface HeartBeatInterface {
    void start();

    void stop();

    void setObserver(KeepLiveNotifyObserver observer);

    interface KeepLiveNotifyObserver {
        void disconnectNotify();
    }
}
