/*
 * Holds the views of one tree row, looked up once in the constructor so binding code can reuse
 * them. findViewById returns null for any id the inflated layout lacks, so a field may be null for
 * such layouts.
 */
package app.treeview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvotra.base.BaseRecyclerAdapter;
import com.dalvotra.corelib.R;

public class NodeViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
    public ImageView leftIcon;
    public LinearLayout contentLayout;
    public TextView nameView;
    public ImageView lineIcon;
    public TextView pathView;
    public ImageView rightIcon;
    public TextView countView;
    public TextView doorStatusView;
    public NodeViewHolder(View view) {
        super(view);
        contentLayout = view.findViewById(R.id.lly_content);
        leftIcon = view.findViewById(R.id.iv_left);
        rightIcon = view.findViewById(R.id.iv_right);
        nameView =  view.findViewById(R.id.txt_name);
        pathView = view.findViewById(R.id.txt_path);
        lineIcon = view.findViewById(R.id.iv_line);
        countView = view.findViewById(R.id.txt_count);
        doorStatusView = view.findViewById(R.id.txt_door_status);
    }
}
