// Stand-in for the vendor SDK's device-login observer (com.lorreno.opensdk.login.ILoginObserver).
package com.lorreno.opensdk.login;

public interface ILoginObserver {
    int onLoginResult(int type, String deviceId, int code, int port, String extra);

    void onNetSDKDisconnect(String deviceId, int code);
}
