// Stand-in for the vendor SDK's download listener base (com.lorreno.opensdk.LCOpenSDK_DownloadListener); apps extend it.
package com.lorreno.opensdk;

public class LCOpenSDK_DownloadListener {
    public void onDownloadProgress(int index, float percent, int status) {
    }

    public void onDownloadReceiveData(int index, int newLen) {
    }

    /** status 7 is the download itself: state "1" started, "9" done, "3"/"4" failed. */
    public void onDownloadState(int index, String state, int status) {
    }
}
