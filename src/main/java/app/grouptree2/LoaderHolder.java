/*
 * Keeps one BinderFactory, created on first use and shared by all callers, and hands it out with
 * the caller's lifecycle attached.
 */
package app.grouptree2;

import android.content.Context;

import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

/**
 * 生命周期管理加载
 */
public final class LoaderHolder {

    private final BinderFactory loader = new BinderFactory();

    private static LoaderHolder instance;

    private LoaderHolder() {
    }

    private static LoaderHolder getInstance() {
        if (instance == null) {
            instance = new LoaderHolder();
        }
        return instance;
    }

    @UiThread
    public static BinderFactory from(Context context) {
        // Every call overwrites the shared factory's lifecycle, so binders created afterwards use
        // the latest caller's lifecycle. A context that is not a FragmentActivity sets it to null,
        // and loads then ignore lifecycle state.
        Lifecycle lifecycle = null;
        if (context instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) context).getLifecycle();
        }
        BinderFactory binderFactory = getInstance().loader;
        binderFactory.lifecycle = lifecycle;
        return binderFactory;
    }
}
