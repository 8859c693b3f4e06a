/*
 * Maps loader names to AsyncDataSource classes and constructs one bound to a lifecycle owner and a
 * data repository. The static initializer registers the names in TreeRegistry's group loader
 * registry when the class is first initialized, and calling createLoader triggers that before its
 * lookup. Unregistered names fall back to DefaultTreeLoaderCompose.
 */
package app.tree.factory;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.android.business.entity.DataInfo;
import com.dalvotra.organiztreecomponent.loader.DefaultTreeLoaderCompose;
import com.dalvotra.organiztreecomponent.loader.DeviceTreeLoaderCompose;
import com.dalvotra.organiztreecomponent.loader.GroupOnlyTreeLoaderCompose;
import com.dalvotra.organiztreecomponent.loader.parking.ParkingLoaderCompose;
import com.dalvotra.organiztreecomponent.loader.view.ViewLoaderCompose;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Objects;

import app.treeview.AsyncDataSource;
import app.treeview.DataRepository;
import app.treeview.TreeRegistry;

public final class TreeLoaderFactory {

    static {
        TreeRegistry.registerGroupLoader("default_tree_loader", DefaultTreeLoaderCompose.class);
        TreeRegistry.registerGroupLoader("device_tree_loader", DeviceTreeLoaderCompose.class);
        TreeRegistry.registerGroupLoader("group_only_tree_loader", GroupOnlyTreeLoaderCompose.class);
        TreeRegistry.registerGroupLoader("view_tree_loader", ViewLoaderCompose.class);
        TreeRegistry.registerGroupLoader("parking_lot_loader", ParkingLoaderCompose.class);
    }

    // 创建树组织结构加载器
    public static AsyncDataSource<DataInfo> createLoader(String treeType, LifecycleOwner lifecycleOwner, DataRepository dataRepository) {
        Log.d("TreeLoaderCreator", "createTreeLoader: " + treeType);

        AsyncDataSource<DataInfo> treeLoader;
        Map<String, ?> loaderRegistry = TreeRegistry.getGroupLoaderRegistry();
        // A name that is present but mapped to null fails in requireNonNull, while an absent name
        // takes the default branch.
        if (loaderRegistry.containsKey(treeType)) {
            Class<?> loaderClass = (Class<?>) loaderRegistry.get(treeType);
            Objects.requireNonNull(loaderClass, "found " + treeType + " loader null!");
            Log.d("TreeLoaderCreator", treeType + " uses loader: " + loaderClass);
            try {
                // The registered class needs a public constructor taking exactly a LifecycleOwner
                // and then a DataRepository. Any reflection failure is printed and rethrown
                // wrapped, so a misregistered class fails on every call instead of falling back to
                // the default.
                treeLoader = (AsyncDataSource<DataInfo>) loaderClass.getConstructor(LifecycleOwner.class, DataRepository.class)
                        .newInstance(lifecycleOwner, dataRepository);
            } catch (NoSuchMethodException | InstantiationException | InvocationTargetException |
                     IllegalAccessException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        } else {
            Log.w("TreeLoaderCreator", treeType + " uses default tree loader.");
            // The fallback builds the same class registered under default_tree_loader, with the
            // same arguments, so an unknown name behaves like that key.
            treeLoader = new DefaultTreeLoaderCompose(lifecycleOwner, dataRepository);
        }

        return treeLoader;
    }
}
