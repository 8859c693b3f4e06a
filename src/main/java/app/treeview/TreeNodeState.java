package app.treeview;

import java.io.Serializable;

/**
 * The key never changes, while position, depth and selectedIndex (starting at 0) can change.
 */
public final class TreeNodeState implements Serializable {
    public final String key;
    public int position;
    public int depth;
    public int selectedIndex = 0;

    public TreeNodeState(String key, int position, int depth) {
        this.key = key;
        this.position = position;
        this.depth = depth;
    }

}
