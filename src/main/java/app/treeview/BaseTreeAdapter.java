package app.treeview;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * 基础树适配器类
 * 提供树形结构数据的基本功能实现，包括数据绑定、事件处理等
 *
 * @param <T> 树节点数据类型
 */
public abstract class BaseTreeAdapter<T> {
    /**
     * These fields stay null until initAdapter is called.
     */
    public Context context;
    public DataRepository dataRepository;
    public String treeName;
    public String treeId;
    public final Bundle args;

    /**
     * 构造函数
     *
     * @param arguments 传递给适配器的参数
     */
    public BaseTreeAdapter(Bundle arguments) {
        // arguments may be null, and getAdapterMode then reports 0.
        args = arguments;
    }

    /**
     * 向列表中添加一项数据并通知更改
     *
     * @param element 要添加的单个数据项
     */
    public final void addItem(T element) {
        // A single item goes through the same list callback, wrapped in an immutable one-element
        // list that receivers must not modify.
        List<T> adds = Collections.singletonList(element);
        notifyListChanged(adds);
    }

    /**
     * 向列表中添加数据并通知更改
     *
     * @param newItems 要添加的数据列表
     */
    public final void notifyListChanged(List<? extends T> newItems) {
        // Without a listener, changes are dropped without notice.
        if (callback != null) {
            callback.onListChanged(newItems);
        }
    }

    public boolean canSelect() {
        return true;
    }

    /**
     * 获取适配器模式
     *
     * @return 适配器模式整数值，默认为0
     */
    public int getAdapterMode() {
        // Mode 1 means single selection. A missing key or null args gives 0.
        return args != null ? args.getInt("key_tree_adapter_mode") : 0;
    }

    /**
     * 检查是否为单选模式
     *
     * @return 如果是单选模式返回true，否则返回false
     */
    protected boolean isSingleMode() {
        return 1 == getAdapterMode();
    }

    /**
     * 判断项目是否已被选中，默认返回false
     *
     * @param item 数据项
     * @return 如果已被选中返回true，否则返回false
     */
    public boolean isItemSelected(T item) {
        return false;
    }

    /**
     * Overrides must call super, or context, repository, name and id stay null.
     */
    @CallSuper
    public void initAdapter(@NonNull Context context, DataRepository dataRepository, String treeName, String treeId) {
        this.dataRepository = dataRepository;
        this.context = context;
        this.treeName = treeName;
        this.treeId = treeId;

    }

    public int getHeaderCount() {
        return 0;
    }

    public int getFooterCount() {
        return 0;
    }

    /**
     * 获取项目的视图类型
     *
     * @param item 数据项
     * @return 视图类型，默认返回-1或2（单选模式）
     */
    public int getViewTypeForItem(@NonNull T item) {
        // View type is 2 in single mode and -1 otherwise. getExtraViewType follows the same rule.
        return isSingleMode() ? 2 : -1;
    }

    /**
     * 获取额外项目的视图类型
     *
     * @param item 数据项
     * @return 视图类型，默认返回-1或2（单选模式）
     */
    public int getExtraViewType(@NonNull T item) {
        return isSingleMode() ? 2 : -1;
    }

    /**
     * 获取空视图的类型
     *
     * @return 空视图类型，默认返回-1
     */
    public int getEmptyViewType() {
        return -1;
    }

    /**
     * 绑定头部项目视图，需要子类实现
     * 子类必须实现此方法来定义如何将数据绑定到头部视图
     *
     * @param holder 视图持有者
     * @param position 项目位置
     * @param header 头部数据项
     */
    public abstract void onBindHeader(@NonNull NodeViewHolder holder, int position, @NonNull T header);

    /**
     * 处理项目点击事件
     *
     * @param holder   视图持有者
     * @param position 项目位置
     * @param item    数据项
     * @return 如果事件已处理返回true，否则返回false
     */
    public boolean onItemClick(@NonNull NodeViewHolder holder, int position, T item) {
        return false;
    }

    /**
     * Binds a status row; returns true when the adapter drew it, false to leave the default.
     */
    public boolean onItemLongClick(@NonNull NodeViewHolder holder, int position, T item) {
        return false;
    }

    /**
     * 绑定项目视图，需要子类实现
     * 子类必须实现此方法来定义如何将数据绑定到列表项视图
     *
     * @param holder 视图持有者
     * @param position 项目位置
     * @param item 数据项
     */
    public abstract void onBindItem(@NonNull NodeViewHolder holder, int position, @NonNull T item);

    /**
     * 绑定尾部项目视图，需要子类实现
     * 子类必须实现此方法来定义如何将数据绑定到尾部视图
     *
     * @param holder 视图持有者
     * @param position 项目位置
     * @param footer 尾部数据项
     */
    public abstract void onBindFooter(@NonNull NodeViewHolder holder, int position, @NonNull T footer);

    /**
     * 判断项目是否可移动，默认返回false
     *
     * @param item 数据项
     * @return 如果可移动返回true，否则返回false
     */
    public boolean isItemMovable(@NonNull T item) {
        return false;
    }

    /**
     * 判断项目是否可拖动，默认返回false
     *
     * @param item 数据项
     * @return 如果可拖动返回true，否则返回false
     */
    public boolean canDragItem(T item) {
        return false;
    }

    /**
     * 判断是否启用加载更多功能，默认返回false
     *
     * @return 如果启用加载更多功能返回true，否则返回false
     */
    public boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * 判断项目是否被禁用，默认返回false
     *
     * @param item 数据项
     * @return 如果项目被禁用返回true，否则返回false
     */
    public boolean isItemDisabled(T item) {
        return false;
    }

    /**
     * 判断是否启用动画，默认返回true
     *
     * @return 如果启用动画返回true，否则返回false
     */
    public boolean isAnimationEnabled() {
        return true;
    }
    /**
     * 通知指定项目数据已更改
     *
     * @param item   数据项
     */
    public final void notifyItemChanged(T item) {
        // notifyChange is always passed as true.
        if (callback != null) {
            callback.onItemChanged(item, true);
        }
    }

    /**
     * Holds at most one listener. setListener replaces the previous one, and null stops all
     * notifications.
     */
    public AdapterCallback<T> callback;

    public void setListener(AdapterCallback<T> mAdapterCallback) {
        callback = mAdapterCallback;
    }

    public interface AdapterCallback<T> {
        void onListChanged(List<? extends T> dataList);

        void onItemChanged(T item, boolean notifyChange);
    }

}
