package com.android.business.user;

import com.android.business.entity.UserInfo;

/**
 * The logged-in user: the user data the platform returned at login.
 */
public class User {
    private UserInfo mData;

    public UserInfo getData() {
        return mData;
    }

    public void setData(UserInfo data) {
        mData = data;
    }
}
