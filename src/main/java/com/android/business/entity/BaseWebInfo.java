/*
 * Public, mutable login fields: user name, password, token, ip, and port as text.
 */
package com.android.business.entity;

import java.io.Serializable;

public class BaseWebInfo implements Serializable {
    public String userName;
    public String password;
    public String token;
    public String ip;
    public String port;
}
