/*
 * Keeps tree view state outside the adapters. Every getter and setter goes through node, which
 * creates an empty Node on first use, so a query for an unknown node returns false, level 0 or a
 * null state. The node map and the selection sets are kept apart: setSelected and setChecked only
 * flip the node's flag, while addSelected, removeSelected and updateChannelSelection change both
 * the set and the flag.
 */
package app.treeview;

import com.android.business.entity.DataInfo;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Per-tree node state (loading, selected, expanded, level, child count state), keyed by tree key
 * and node uuid, plus the selected nodes of each tree key.
 */
public class DataRepository {
    /**
     * Maps tree key to node uuid to Node; nodes with the same uuid in one tree share one entry.
     */
    private final Map<String, Map<String, Node>> trees = new HashMap<>();
    /**
     * Maps tree key to its selected nodes, in the order they were added; membership follows
     * DataInfo equals, not uuid.
     */
    private final Map<String, Set<DataInfo>> selections = new HashMap<>();

    private static final class Node {
        boolean loading;
        boolean selected;
        boolean expanded;
        int level;
        TreeNodeState state;
    }

    /**
     * Creates the tree map and the node on demand, so even a read adds entries.
     */
    private synchronized Node node(String treeKey, DataInfo info) {
        Map<String, Node> tree = trees.get(treeKey);
        if (tree == null) {
            tree = new HashMap<>();
            trees.put(treeKey, tree);
        }
        Node node = tree.get(info.getUuid());
        if (node == null) {
            node = new Node();
            tree.put(info.getUuid(), node);
        }
        return node;
    }

    public void setLoading(String treeKey, DataInfo info, boolean loading) {
        node(treeKey, info).loading = loading;
    }

    public boolean isLoading(String treeKey, DataInfo info) {
        return node(treeKey, info).loading;
    }

    public void setSelected(String treeKey, DataInfo info, boolean selected) {
        node(treeKey, info).selected = selected;
    }

    public boolean isSelected(String treeKey, DataInfo info) {
        return node(treeKey, info).selected;
    }

    public void setChecked(String treeKey, DataInfo info, boolean checked) {
        setSelected(treeKey, info, checked);
    }

    public void setExpanded(String treeKey, DataInfo info, boolean expanded) {
        node(treeKey, info).expanded = expanded;
    }

    public boolean isExpanded(String treeKey, DataInfo info) {
        return node(treeKey, info).expanded;
    }

    public void setLevel(String treeKey, DataInfo info, int level) {
        node(treeKey, info).level = level;
    }

    public int getLevel(String treeKey, DataInfo info) {
        return node(treeKey, info).level;
    }

    public int getNodeDepth(String treeKey, DataInfo info) {
        return getLevel(treeKey, info);
    }

    /**
     * Forgets loading, expansion and count state; the selection stays.
     */
    public void resetNode(String treeKey, DataInfo info) {
        // The selected flag and the level are left as they were.
        Node node = node(treeKey, info);
        node.loading = false;
        node.expanded = false;
        node.state = null;
    }

    /**
     * A node whose children are shown counts as expanded (the tree fragments read it so).
     */
    public void updateNode(String treeKey, DataInfo info, boolean hasChild) {
        node(treeKey, info).expanded = hasChild;
    }

    /**
     * Drops the node's state and also takes the node out of the selection.
     */
    public synchronized void removeNode(String treeKey, DataInfo info) {
        Map<String, Node> tree = trees.get(treeKey);
        if (tree != null) {
            tree.remove(info.getUuid());
        }
        removeSelected(treeKey, info);
    }

    /**
     * Registers a node at the given level.
     */
    public void insertNode(String treeKey, DataInfo info, int level) {
        node(treeKey, info).level = level;
    }

    /**
     * Unlike removeNode, this leaves the node in the selection set.
     */
    public synchronized void unregisterNode(String treeKey, DataInfo info) {
        Map<String, Node> tree = trees.get(treeKey);
        if (tree != null) {
            tree.remove(info.getUuid());
        }
    }

    public synchronized void addSelected(String treeKey, DataInfo info) {
        Set<DataInfo> set = selections.get(treeKey);
        if (set == null) {
            set = new LinkedHashSet<>();
            selections.put(treeKey, set);
        }
        // Adding a node already in the set changes nothing except setting the flag again.
        set.add(info);
        setSelected(treeKey, info, true);
    }

    public synchronized void removeSelected(String treeKey, DataInfo info) {
        Set<DataInfo> set = selections.get(treeKey);
        if (set != null) {
            set.remove(info);
        }
        // Clears the flag only on an existing node, so removing a node never creates one.
        Map<String, Node> tree = trees.get(treeKey);
        if (tree != null && tree.containsKey(info.getUuid())) {
            tree.get(info.getUuid()).selected = false;
        }
    }

    public void updateChannelSelection(String treeKey, DataInfo info, boolean selected) {
        if (selected) {
            addSelected(treeKey, info);
        } else {
            removeSelected(treeKey, info);
        }
    }

    /**
     * Stays null until put stores a state, and is null again after resetNode.
     */
    public TreeNodeState get(String treeKey, DataInfo info) {
        return node(treeKey, info).state;
    }

    public void put(String treeKey, DataInfo info, TreeNodeState state) {
        node(treeKey, info).state = state;
    }
}
