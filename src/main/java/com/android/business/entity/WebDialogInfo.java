/*
 * Bundles a url, title and content as public string fields.
 */
package com.android.business.entity;

public class WebDialogInfo {


    public String url;
    public String title;
    public String content;

}
