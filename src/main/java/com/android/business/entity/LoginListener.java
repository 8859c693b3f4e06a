package com.android.business.entity;

/**
 * Told when the user has logged in.
 */
public interface LoginListener {
    void loginSusNotify();
}
