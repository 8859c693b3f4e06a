/*
 * Abstract base for tree configs: the Bundle constructor passes its bundle to BaseTreeLoader, and
 * the no-argument one relies on BaseTreeLoader's default constructor.
 */
package com.dalvotra.organiztreecomponent.config.base;

import android.os.Bundle;

import app.treeview.BaseTreeLoader;

public abstract class BaseTreeConfig extends BaseTreeLoader {

    public BaseTreeConfig(Bundle bundle) {
        super(bundle);
    }

    public BaseTreeConfig() {
    }

}
