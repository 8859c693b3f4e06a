// Stand-in for the vendor SDK's device-login event hub (com.lorreno.opensdk.login.LoginListener).
package com.lorreno.opensdk.login;

import java.util.HashMap;
import java.util.Map;

public class LoginListener {
    private static final LoginListener sInstance = new LoginListener();
    private final Map<ILoginObserver, String> mObservers = new HashMap<>();

    public static LoginListener getInstance() {
        return sInstance;
    }

    /**
     * Subscribers are only stored here and are never called back, unlike the library's hub, which
     * delivers login results and disconnects.
     */
    public synchronized void subscribe(ILoginObserver observer, String deviceId) {
        mObservers.put(observer, deviceId);
    }

    public synchronized void unSubscribe(ILoginObserver observer) {
        mObservers.remove(observer);
    }
}
