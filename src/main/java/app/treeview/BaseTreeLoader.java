/*
 * Describes how a tree screen behaves. Subclasses must supply a title, an id, and whether the tree
 * structure and the bottom panel are shown; the other getters are optional overrides. Their
 * defaults allow search and checking, turn off multi-select, dragging, lazy loading and load-more,
 * use a page size of 20, and set no item limit.
 */
package app.treeview;

import android.os.Bundle;

public abstract class BaseTreeLoader {
    protected Bundle args;
    /**
     * 树标题
     *
     */
    public abstract  String getTreeTitle();
    /*
     * 获取树id
     */
    public abstract String getTreeId();

    public boolean isLoadMore() {
        return false;
    }

    /**
     * 是否允许树状结构
     */
    public abstract boolean isTreeEnabled();

    /**
     * Follows isTreeEnabled unless a subclass overrides this method separately.
     */
    public boolean isShowTree() {
        return isTreeEnabled();
    }

    /**
     * Whether the tree has the bottom panel with the confirm button.
     */
    public abstract boolean isShowBottomPanel();
    public boolean shouldLoadFromCache(){
        return false;
    }
    public boolean isShowIcon(){
        return true;
    }
    public boolean isAutoRefresh(){
        return true;
    }
    public BaseTreeLoader(Bundle args) {
        this.args=args;
    }
    /**
     * Leaves args null, so subclasses built this way must not read args.
     */
    public BaseTreeLoader() {
    }
    public boolean isSearchable(){
        return true;
    }
    public boolean isMultiSelect(){
        return false;
    }
    public boolean isCheckable(){
        return true;
    }
    public boolean isDraggable(){
        return false;
    }
    /*
     * 获取加载器名称
     */
    public String getLoaderName(){
        return "default_tree_loader";
    }
    public int getMaxCount() {
        return Integer.MAX_VALUE;
    }
    public int getMinDepth() {
        return 1;
    }
    public String getItemTitle(int  pos){
        return null;
    }
    public int getPageSize() {
        return 20;
    }
    public boolean isLazyLoading() {
        return false;
    }

    public boolean isShowRoot(){
        return true;
    }

    /**
     * 标记位，默认三个标记位（1、2、4）全部开启
     */
    public int getFlags() {
        // 7 is 1|2|4, so all three flags are on; an override returning 5 keeps the first and third
        // flags and clears the second.
        return 7;
    }

    /**
     * 第一个标记位
     */
    public final boolean hasFirstFlag() {
        return (getFlags() & 1) != 0;
    }

    /**
     * 第二个标记位
     */
    public final boolean hasSecondFlag() {
        return (getFlags() & 2) != 0;
    }

    public final boolean hasThirdFlag() {
        return (getFlags() & 4) != 0;
    }

}
