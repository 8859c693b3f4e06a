/*
 * Holds four public permission flags, each false unless set.
 */
package com.android.business.entity;

public class WebAuthInfo {

    public boolean captureAuth;
    public boolean ptzAuth;
    public boolean talkAuth;
    public boolean recordAuth;

}
