package app.treeview;

import java.io.Serializable;

/**
 * The key never changes, while totalCount, onlineCount and loadState (starting at 0) can change.
 */
public final class TreeNodeState implements Serializable {
    public final String key;
    public int totalCount;
    public int onlineCount;
    public int loadState = 0;

    public TreeNodeState(String key, int totalCount, int onlineCount) {
        this.key = key;
        this.totalCount = totalCount;
        this.onlineCount = onlineCount;
    }

}
