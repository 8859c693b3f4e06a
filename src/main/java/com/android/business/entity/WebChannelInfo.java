/*
 * Wraps a public list of channel id strings, null until assigned.
 */
package com.android.business.entity;

import java.util.List;

public class WebChannelInfo {
    public List<String> channelid;
}
