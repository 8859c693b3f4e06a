// Stand-in for the vendor SDK's login manager (com.lorreno.common.login.LoginManager): keeps the last connection report per device.
package com.lorreno.common.login;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class LoginManager {
    private static final LoginManager sInstance = new LoginManager();
    private final Map<String, String> mConnectInfo = new HashMap<>();

    public static LoginManager getInstance() {
        return sInstance;
    }

    public synchronized void reportConnectInfo(int port, String ip, int proto, String requestId, String deviceId) {
        String info = ip + ":" + port + " proto " + proto + " request " + requestId;
        mConnectInfo.put(deviceId, info);
        Log.d("LoginManager", "connect " + deviceId + " " + info);
    }
}
