/*
 * Plain holder exposing type, password, result and userName as public fields.
 */
package com.android.business.entity;

public class GestureWebInfo {
    public Integer type;
    public String password;
    public Integer result;
    public String userName;
}
