/*
 * Lists groups by name with a group icon, or shows one placeholder row when the list is empty. The
 * item count and the view type both switch on whether the list is empty, and onCreateGeneralHolder
 * picks the empty layout or the group layout from that type. Binding only fills rows backed by a
 * GroupViewHolder, and a row click passes its position to the registered recycler click listener.
 */
package app.grouptree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.business.entity.GroupInfo;
import com.dalvotra.base.BaseRecyclerAdapter;
import com.dalvotra.padgrouptreecomponent.R;

import java.util.List;

import app.orgtree.NodeIcons;
import util.DensityUtils;

public class GroupTreeAdapter extends BaseRecyclerAdapter {

    List<GroupInfo> groups;
    private float density;

    public GroupTreeAdapter(Context context, List<GroupInfo> groups) {
        super(context);
        // The caller's list is kept by reference, so later changes to it are what the adapter
        // reads on the next bind.
        this.groups = groups;
        this.density = DensityUtils.getDensity(context);
    }

    @Override
    public int getItemCount() {
        // 空载体也算一个元素
        return groups.size() == 0 ? 1 : groups.size();
    }

    /**
     * 空载体，显示默认图片/文本
     */

    static final int TYPE_EMPTY = 0;

    /**
     * 有部门
     */
    static final int TYPE_GROUP = 1;


    @Override
    public int getItemViewType(int position) {
        // All rows share one type: TYPE_EMPTY when the list is empty, otherwise TYPE_GROUP.
        return groups.size() == 0 ? TYPE_EMPTY : TYPE_GROUP;
    }

    @Override
    protected void onBindGeneralHolder(BaseViewHolder holder, int position) {
        // The empty holder has no group behind it, so only group rows read from groups.
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder viewHolder = ((GroupViewHolder) holder);
            viewHolder.name.setText(groups.get(position).getGroupName());
            viewHolder.icon.setImageResource(NodeIcons.getGroupIcon());
            viewHolder.path.setVisibility(View.GONE);
            // 对齐
            int p1 = (int) (12 * density + 0.5f);
            holder.itemView.setPadding(p1, 0, 0, 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time together with the recycler id
                    // given to the base adapter.
                    mClickListener.onRecyclerItemClick(position, mBindRecyclerId);
                }
            });
        }

    }

    @Override
    protected BaseViewHolder onCreateGeneralHolder(ViewGroup parent, int viewType) {
        // The view type decides both the inflated layout and the holder class, so the two always
        // match.
        View itemView = mInflater.inflate(viewType == TYPE_EMPTY ? R.layout.item_group_empty_layout : R.layout.item_grouptree, parent, false);
        return viewType == TYPE_EMPTY ? new EmptyGroupHolder(itemView) : new GroupViewHolder(itemView);
    }

    /**
     * Holds the name, icon and path views; the path is hidden on every group row.
     */
    class GroupViewHolder extends BaseViewHolder {

        TextView name;
        ImageView icon;
        TextView path;

        public GroupViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_name);
            icon = itemView.findViewById(R.id.iv_left);
            path = itemView.findViewById(R.id.txt_path);
        }

    }

    class EmptyGroupHolder extends BaseViewHolder {


        public EmptyGroupHolder(View itemView) {
            super(itemView);
        }

    }

}
