/*
 * Application class that adds nothing and takes all its behavior from SoaApplication.
 */
package com.dalvotra.app;

import com.talberel.soa.android.base.SoaApplication;

public class DSSApplication extends SoaApplication {
}
