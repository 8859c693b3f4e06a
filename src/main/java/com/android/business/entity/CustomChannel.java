package com.android.business.entity;

/**
 * A channel of a user-defined tree, knowing the device it hangs under.
 */
public class CustomChannel extends ChannelInfo {

    public CustomDevice parentDevice;
}
