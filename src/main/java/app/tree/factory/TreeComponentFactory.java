/*
 * Public entry point for building a tree's adapter, config and loader. Each method first asks the
 * TreeComponentProvider registered in TreeRegistry and returns its result if that result is
 * non-null. Otherwise it falls back to the matching factory in this package. A provider can
 * therefore override any single component, and returning null from one of its methods leaves that
 * component to the built-in registrations.
 */
package app.tree.factory;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.android.business.entity.DataInfo;

import java.util.Map;

import app.treeview.AsyncDataSource;
import app.treeview.BaseTreeAdapter;
import app.treeview.BaseTreeLoader;
import app.treeview.DataRepository;
import app.treeview.TreeRegistry;
import treeprovider.TreeComponentProvider;

/**
 * 树构件工厂类
 */
public final class TreeComponentFactory {

    // 创建树的适配器
    public static BaseTreeAdapter<DataInfo> createAdapter(Context context, DataRepository dataRepository, String treeSign, String treeType, Bundle bundle) {
        Map<String, TreeComponentProvider> providerRegistry = TreeRegistry.getProviderRegistry();
        // The adapter's provider is looked up by treeType, whereas createConfig and createLoader
        // look up their provider by treeSign.
        TreeComponentProvider componentProvider = providerRegistry.get(treeType);
        if (componentProvider != null) {
            BaseTreeAdapter<DataInfo> treeAdapter = componentProvider.createAdapter(context, dataRepository, treeSign, treeType, bundle);
            if (treeAdapter != null) {
                return treeAdapter;
            }
        }

        return TreeAdapterFactory.createAdapter(context, dataRepository, treeSign, treeType, bundle);
    }

    // 创建树配置
    public static BaseTreeLoader createConfig(String treeSign, Bundle bundle) {
        Map<String, TreeComponentProvider> providerRegistry = TreeRegistry.getProviderRegistry();
        TreeComponentProvider componentProvider = providerRegistry.get(treeSign);
        if (componentProvider != null) {
            BaseTreeLoader config = componentProvider.createConfig(bundle);
            if (config != null) {
                return config;
            }
        }

        return TreeConfigFactory.createConfig(treeSign, bundle);
    }

    // 创建树的组织结构加载器
    public static AsyncDataSource<DataInfo> createLoader(String treeSign, String treeType, LifecycleOwner lifecycleOwner, DataRepository dataRepository) {
        Map<String, TreeComponentProvider> providerRegistry = TreeRegistry.getProviderRegistry();
        // The provider is found by treeSign, but the fallback below passes treeType.
        // TreeLoaderFactory matches that value against loader names such as default_tree_loader.
        TreeComponentProvider componentProvider = providerRegistry.get(treeSign);
        if (componentProvider != null) {
            AsyncDataSource<DataInfo> treeLoader = componentProvider.createLoader(lifecycleOwner, dataRepository);
            if (treeLoader != null) {
                return treeLoader;
            }
        }

        return TreeLoaderFactory.createLoader(treeType, lifecycleOwner, dataRepository);
    }
}
