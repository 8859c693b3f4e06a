/*
 * Maps tree type strings to adapter classes and builds a tree adapter for a given type. The static
 * initializer registers each type-to-class pair in TreeRegistry's adapter registry when the class
 * is first initialized. Because createAdapter is a static method of this class, calling it
 * triggers that registration before its lookup runs. createAdapter then builds the registered
 * class by reflection with the Bundle, or a DefaultAdapterChild for unregistered types. In both
 * cases it initializes the result with the context, repository, sign and type before returning it.
 */
package app.tree.factory;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.android.business.entity.DataInfo;
import com.dalvotra.organiztreecomponent.adapter.internal.AlarmAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.AlarmDeviceAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.AlarmHostAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.FaceAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.FaceRecognitionAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.FaceRecognitionSingleAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.MapAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.MultiplePlaybackAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.PlaybackAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.PreviewAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.SinglePreviewAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.VideoTalkAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.VisitorEntranceAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.base.CheckSelectAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.base.CheckShowAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.base.DefaultAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.search.FusionSearchAdapterChild;
import com.dalvotra.organiztreecomponent.adapter.internal.view.ViewAdapterChild;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Objects;

import app.treeview.BaseTreeAdapter;
import app.treeview.DataRepository;
import app.treeview.TreeRegistry;

/**
 * 适配器创建类
 */
final class TreeAdapterFactory {

    static {
        // 预览树
        TreeRegistry.registerAdapter("SINGLEPREVIEWTYPE", SinglePreviewAdapterChild.class);
        TreeRegistry.registerAdapter("PREVIEWTYPE", PreviewAdapterChild.class);

        // 回放树
        TreeRegistry.registerAdapter("PLAYBACK", PlaybackAdapterChild.class);
        TreeRegistry.registerAdapter("MULTIPLEPLAYBACK", MultiplePlaybackAdapterChild.class);

        // 对讲树
        TreeRegistry.registerAdapter("VIDEOTALK", VideoTalkAdapterChild.class);

        // 人脸树
        TreeRegistry.registerAdapter("FACETREEYTYPE", FaceAdapterChild.class);
        TreeRegistry.registerAdapter("FACERECONGNITION_SINGLEMODE", FaceRecognitionSingleAdapterChild.class);
        TreeRegistry.registerAdapter("FACERECONGNITION", FaceRecognitionAdapterChild.class);

        // 抓拍树
        TreeRegistry.registerAdapter("PERSON_CAPTURE", CheckSelectAdapterChild.class);
        // CheckSelectAdapterChild is registered for PERSON_CAPTURE, VEHICLE_CAPTURE and
        // FAVORITETYPE. Each of those types therefore gets a new instance of the same class,
        // differing only in the bundle and the arguments later passed to initAdapter.
        TreeRegistry.registerAdapter("VEHICLE_CAPTURE", CheckSelectAdapterChild.class);

        // 收藏树
        TreeRegistry.registerAdapter("FAVORITETYPE", CheckSelectAdapterChild.class);

        // 客流树
        TreeRegistry.registerAdapter("PASSENGER_FLOW", CheckShowAdapterChild.class);

        // 访客树
        TreeRegistry.registerAdapter("key_visitor_door", CheckShowAdapterChild.class);
        // key_visitor_door and key_visitor_vto share CheckShowAdapterChild in the same way, while
        // key_visitor_entrance has its own class.
        TreeRegistry.registerAdapter("key_visitor_vto", CheckShowAdapterChild.class);
        TreeRegistry.registerAdapter("key_visitor_entrance", VisitorEntranceAdapterChild.class);

        // 地图树
        TreeRegistry.registerAdapter("MAPTYPE", MapAdapterChild.class);

        // 报警树
        TreeRegistry.registerAdapter("ALARMTYPE", AlarmAdapterChild.class);
        TreeRegistry.registerAdapter("ALARMTYPE_DEVICE", AlarmDeviceAdapterChild.class);
        TreeRegistry.registerAdapter("ALARM_HOST", AlarmHostAdapterChild.class);

        TreeRegistry.registerAdapter("tree_search_fusion", FusionSearchAdapterChild.class);

        TreeRegistry.registerAdapter("VIEW", ViewAdapterChild.class);
    }

    // 创建特定树的适配器
    static BaseTreeAdapter<DataInfo> createAdapter(Context context, DataRepository dataRepository, String treeSign, String treeType, Bundle bundle) {

        BaseTreeAdapter<DataInfo> adapter;
        Map<String, ?> factories = TreeRegistry.getAdapterRegistry();
        // Presence is checked apart from the value. A key that is present but mapped to null
        // throws a NullPointerException naming the type, and only absent keys fall through to the
        // default adapter.
        if (factories.containsKey(treeType)) {
            Class<?> adapterClass = (Class<?>) factories.get(treeType);
            Objects.requireNonNull(adapterClass, "found " + treeType + " factory null!");
            Log.d("TreeAdapterCreator", treeType + " uses factory: " + adapterClass.getCanonicalName());
            try {
                // getConstructor finds only a public constructor taking exactly one Bundle. If the
                // class has no such constructor, or its constructor throws, the failure surfaces
                // as a RuntimeException wrapping the cause. A registered class that is not a
                // BaseTreeAdapter fails here with ClassCastException.
                adapter = (BaseTreeAdapter<DataInfo>) adapterClass.getConstructor(Bundle.class).newInstance(bundle);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException |
                     InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        } else {
            Log.w("TreeAdapterCreator", treeType + " uses default factory.");
            // Any type that is not registered, such as a misspelled key, silently gets the default
            // adapter, and the warning log is the only record of it.
            adapter = new DefaultAdapterChild(bundle);
        }
        // initAdapter runs on both paths after construction. Adapters receive the context,
        // repository, sign and type here, because their constructors see only the bundle.
        adapter.initAdapter(context, dataRepository, treeSign, treeType);
        return adapter;
    }

}
