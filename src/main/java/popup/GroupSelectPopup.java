/*
 * Shows one level of the group tree as a plain list and lets the user go down through it.
 * bindGroup fills groups and the adapter's names in the same order, so a tapped position indexes
 * straight into groups. A tap closes the popup, reports the group with the path that pathOf builds
 * by walking parent ids up to the root, then rebinds to that group so the next opening lists one
 * level deeper. updateGroups rebinds to a level chosen elsewhere.
 */
package popup;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.business.entity.DataInfo;
import com.android.business.entity.GroupInfo;
import com.android.business.group.GroupModuleImpl;
import com.android.business.group.GroupModuleProxy;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.orgtree.OrgTreeUtils;
import breadcrumb.BreadcrumbItem;
import breadcrumb.BreadcrumbPath;

/**
 * Drop-down list of the sub-groups of the current group. Picking one reports it with the
 * breadcrumb path from the root down to it (one path per level).
 */
public class GroupSelectPopup extends PopupWindow {

    public interface GroupSelectListener {
        void onSelected(GroupInfo groupInfo, ArrayList<BreadcrumbPath> breadcrumbItems);

        void onDismiss();
    }

    private final String treeType;
    private final GroupSelectListener listener;
    private final ListView listView;
    private final List<GroupInfo> groups = new ArrayList<>();

    public GroupSelectPopup(Activity activity, String treeType, String messageType, GroupSelectListener listener) {
        super(activity);
        this.treeType = OrgTreeUtils.resolveTreeType(treeType, messageType);
        this.listener = listener;
        listView = new ListView(activity);
        setContentView(listView);
        // -1 and -2 are the Android layout values MATCH_PARENT and WRAP_CONTENT.
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        setOnDismissListener(listener::onDismiss);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            GroupInfo group = groups.get(position);
            // dismiss() fires listener.onDismiss before onSelected runs, so listeners see the
            // close first.
            dismiss();
            listener.onSelected(group, pathOf(group));
            bindGroup(group);
        });
    }

    /** Lists the sub-groups of the given group; null means the root group. */
    public GroupSelectPopup bindGroup(GroupInfo group) {
        // Cleared first, so a lookup failure or a missing root leaves the list empty instead of
        // showing the previous level.
        groups.clear();
        try {
            GroupInfo current = group != null ? group : GroupModuleProxy.getInstance().getRootGroupInfo(treeType);
            if (current != null) {
                for (DataInfo child : GroupModuleImpl.getInstance().getGroupTreePageData(treeType, current.getGroupId(), null, Integer.MAX_VALUE)) {
                    // Only group children are listed; any other kind of node under the group is
                    // skipped.
                    if (child instanceof GroupInfo) {
                        groups.add((GroupInfo) child);
                    }
                }
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        List<String> names = new ArrayList<>();
        for (GroupInfo info : groups) {
            names.add(info.getGroupName());
        }
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, names));
        return this;
    }

    /** The bar went back to {@code group}: list its sub-groups. */
    public void updateGroups(GroupInfo group, ArrayList<BreadcrumbPath> breadcrumbItems) {
        // breadcrumbItems is not read; the group alone decides what is listed.
        bindGroup(group);
    }

    private ArrayList<BreadcrumbPath> pathOf(GroupInfo group) {
        ArrayList<BreadcrumbPath> paths = new ArrayList<>();
        GroupInfo level = group;
        while (level != null) {
            BreadcrumbItem item = new BreadcrumbItem();
            item.setId(level.getGroupId());
            item.setName(level.getGroupName());
            paths.add(new BreadcrumbPath(Collections.singletonList(item)));
            try {
                String parentId = level.getGroupParentId();
                // A null or empty parent id ends the walk at the top, and a failed lookup ends it
                // early, so the path then starts at the highest level reached.
                level = parentId == null || parentId.isEmpty() ? null : GroupModuleImpl.getInstance().getGroupInfo(parentId);
            } catch (BusinessException e) {
                level = null;
            }
        }
        // Levels were collected child first, so reversing puts the root first: C under B under
        // root A gives A, B, C.
        Collections.reverse(paths);
        return paths;
    }
}
