/*
 * Maps tree sign strings to BaseTreeLoader config classes and creates a new one for each request.
 * The static initializer fills TreeRegistry's loader registry when the class is first initialized,
 * and the static createConfig call ensures this happens before its lookup. A registered class is
 * created with its no-argument constructor if it has one, and otherwise with a Bundle constructor.
 * Unregistered signs get a ConfirmConfig.
 */
package app.tree.factory;

import android.os.Bundle;
import android.util.Log;

import com.dalvotra.organiztreecomponent.config.AlarmConfig;
import com.dalvotra.organiztreecomponent.config.AlarmDeviceConfig;
import com.dalvotra.organiztreecomponent.config.AlarmDoorConfig;
import com.dalvotra.organiztreecomponent.config.FaceTreeConfig;
import com.dalvotra.organiztreecomponent.config.FavoriteConfig;
import com.dalvotra.organiztreecomponent.config.FusionSearchTreeConfig;
import com.dalvotra.organiztreecomponent.config.MapConfig;
import com.dalvotra.organiztreecomponent.config.MultiplePlaybackConfig;
import com.dalvotra.organiztreecomponent.config.PlaybackConfig;
import com.dalvotra.organiztreecomponent.config.PreviewConfig;
import com.dalvotra.organiztreecomponent.config.SinglePreviewConfig;
import com.dalvotra.organiztreecomponent.config.VideoTalkCallLogConfig;
import com.dalvotra.organiztreecomponent.config.VideoTalkCustomConfig;
import com.dalvotra.organiztreecomponent.config.ViewConfig;
import com.dalvotra.organiztreecomponent.config.VisitorAddressConfig;
import com.dalvotra.organiztreecomponent.config.VisitorConfig;
import com.dalvotra.organiztreecomponent.config.VisitorEntranceConfig;
import com.dalvotra.organiztreecomponent.config.base.ConfirmConfig;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Objects;

import app.treeview.BaseTreeLoader;
import app.treeview.TreeRegistry;

/**
 * config创建类
 */
final class TreeConfigFactory {

    static {
        TreeRegistry.registerLoader("FAVORITETYPE", FavoriteConfig.class);

        // 预览树
        TreeRegistry.registerLoader("PREVIEWTYPE", PreviewConfig.class);
        TreeRegistry.registerLoader("SINGLEPREVIEWTYPE", SinglePreviewConfig.class);

        // 回放树
        TreeRegistry.registerLoader("PLAYBACK", PlaybackConfig.class);
        TreeRegistry.registerLoader("MULTIPLEPLAYBACK", MultiplePlaybackConfig.class);

        // 地图树
        TreeRegistry.registerLoader("MAPTYPE", MapConfig.class);

        TreeRegistry.registerLoader("ALARMDOOR", AlarmDoorConfig.class);

        //对讲
        TreeRegistry.registerLoader("VIDEOTALK", VideoTalkCustomConfig.class);
        // VIDEOTALK and video_talk_custom both map to VideoTalkCustomConfig, so either sign yields
        // the same config class.
        TreeRegistry.registerLoader("video_talk_custom", VideoTalkCustomConfig.class);
        TreeRegistry.registerLoader("video_talk_call_log_custom", VideoTalkCallLogConfig.class);

        // 人脸
        TreeRegistry.registerLoader("FACETREEYTYPE", FaceTreeConfig.class);

        // 报警
        TreeRegistry.registerLoader("ALARMTYPE", AlarmConfig.class);
        TreeRegistry.registerLoader("ALARMTYPE_DEVICE", AlarmDeviceConfig.class);

        // 访客
        TreeRegistry.registerLoader("key_tree_visitor_address", VisitorAddressConfig.class);
        // key_visitor_door and key_visitor_vto likewise share VisitorConfig, while
        // key_visitor_entrance has its own class.
        TreeRegistry.registerLoader("key_visitor_door", VisitorConfig.class);
        TreeRegistry.registerLoader("key_visitor_vto", VisitorConfig.class);
        TreeRegistry.registerLoader("key_visitor_entrance", VisitorEntranceConfig.class);

        TreeRegistry.registerLoader("tree_search_fusion", FusionSearchTreeConfig.class);

        TreeRegistry.registerLoader("VIEW", ViewConfig.class);
    }

    static BaseTreeLoader createConfig(String treeSign, Bundle bundle) {
        Map<String, ?> loaderRegistry = TreeRegistry.getLoaderRegistry();
        // A sign that is present but mapped to null fails in requireNonNull with its name. Only
        // absent signs reach the ConfirmConfig fallback.
        if (loaderRegistry.containsKey(treeSign)) {
            Class<?> configClass = (Class<?>) loaderRegistry.get(treeSign);
            Objects.requireNonNull(configClass, "found " + treeSign + " config null!");
            Log.d("TreeConfigCreator", treeSign + " uses config: " + configClass);

            try {
                // Class.newInstance needs an accessible no-argument constructor. When the class
                // has none it throws InstantiationException, which sends control to the Bundle
                // constructor below, so a config class may define either form. An exception thrown
                // inside the no-argument constructor itself is not one of the caught types and
                // propagates unchanged.
                return ((BaseTreeLoader) configClass.newInstance());
            } catch (IllegalAccessException | InstantiationException e) {
                try {
                    // getConstructor requires the Bundle constructor to be public. If that
                    // constructor is missing or fails, the RuntimeException below carries a
                    // message with the class name and no cause.
                    return ((BaseTreeLoader) configClass.getConstructor(Bundle.class).newInstance(bundle));
                } catch (NoSuchMethodException | IllegalAccessException | InstantiationException |
                         InvocationTargetException ex) {
                    throw new RuntimeException(configClass + "'s constructor not found!");
                }
            }
        }
        Log.w("TreeConfigCreator", treeSign + " uses default confirm config.");
        // Any sign absent from the registry gets a new ConfirmConfig, and only the warning log
        // records this fallback.
        return new ConfirmConfig();
    }

}
