/*
 * Three public strings, username, oldPassword and newPassword, with no setters, so callers assign
 * them directly.
 */
package com.talberel.autonet.dataadapterexpress.bean;

public class AccountUserModifyPasswordParam {
    public String username;
    public String oldPassword;
    public String newPassword;
}
