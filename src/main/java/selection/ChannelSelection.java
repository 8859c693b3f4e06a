/*
 * Pairs a tree node with whether it was checked; both are set once in the constructor and only
 * read afterwards.
 */
package selection;

import com.android.business.entity.DataInfo;

/**
 * One node checked or unchecked in a tree.
 */
public class ChannelSelection {
    private final DataInfo info;
    private final boolean checked;

    public ChannelSelection(DataInfo info, boolean checked) {
        this.info = info;
        this.checked = checked;
    }

    public DataInfo getInfo() {
        return info;
    }

    public boolean isChecked() {
        return checked;
    }
}
