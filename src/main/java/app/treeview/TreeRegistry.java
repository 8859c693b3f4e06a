/*
 * Keeps a process-wide static registry, keyed by tree title, of the adapter, loader, group-loader
 * and provider classes a tree screen is built from, plus the main and secondary host activity and
 * fragment classes. Registering a title that already exists replaces the earlier class. The
 * getters return unmodifiable views backed by the live maps, so later registrations show through
 * them; only the register methods change the contents.
 */
package app.treeview;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import treeprovider.TreeComponentProvider;

public final class TreeRegistry {
    private static final Map<String, Class<? extends BaseTreeAdapter<?>>> adapterRegistry = new HashMap<>();
    private static final Map<String, Class<? extends BaseTreeLoader>> loaderRegistry = new HashMap<>();
    private static final Map<String, Class<? extends AsyncDataSource<?>>> groupLoaderRegistry = new HashMap<>();
    private static final Map<String, TreeComponentProvider> providerRegistry = new HashMap<>();
    /**
     * These four fields are public and also written by the setters below, so both paths set the
     * same static value and the last write wins.
     */
    public static Class<? extends FragmentActivity> secondaryActivityClass;
    public static Class<? extends Fragment> secondaryFragmentClass;
    public static Class<? extends FragmentActivity> mainActivityClass;
    public static Class<? extends Fragment> mainFragmentClass;
    public static void registerAdapter(@NonNull String treeTitle, @NonNull Class<? extends BaseTreeAdapter<?>> adapterClass) {
        adapterRegistry.put(treeTitle, adapterClass);
    }

    /**
     * Unlike registerAdapter, neither argument is marked non-null, and HashMap accepts a null
     * title as a key.
     */
    public static void registerLoader(String treeTitle,Class<? extends BaseTreeLoader> loaderClass) {
        loaderRegistry.put(treeTitle, loaderClass);
    }
    public static void registerGroupLoader(String treeTitle,Class<? extends AsyncDataSource<?>> loaderClass) {
        groupLoaderRegistry.put(treeTitle, loaderClass);
    }


    // 暴露只读视图
    public static Map<String, Class<? extends BaseTreeAdapter<?>>> getAdapterRegistry() {
        return Collections.unmodifiableMap(adapterRegistry);
    }
    public static Map<String, Class<? extends BaseTreeLoader>> getLoaderRegistry() {
        return Collections.unmodifiableMap(loaderRegistry);
    }
    public static Map<String, TreeComponentProvider> getProviderRegistry() {
        return Collections.unmodifiableMap(providerRegistry);
    }
    public static Map<String, Class<? extends AsyncDataSource<?>>> getGroupLoaderRegistry() {
        return Collections.unmodifiableMap(groupLoaderRegistry);
    }
    public static void setMainActivityClass(Class<? extends FragmentActivity> mainActivityClass) {
        TreeRegistry.mainActivityClass = mainActivityClass;
    }

    public static void setMainFragmentClass(Class<? extends Fragment> mainFragmentClass) {
        TreeRegistry.mainFragmentClass = mainFragmentClass;
    }
    public static void setSecondaryActivityClass(Class<? extends FragmentActivity> secondaryActivityClass) {
        TreeRegistry.secondaryActivityClass = secondaryActivityClass;
    }
    public static void setSecondaryFragmentClass(Class<? extends Fragment> secondaryFragmentClass) {
        TreeRegistry.secondaryFragmentClass = secondaryFragmentClass;
    }
}
