/*
 * Shows the soft-trigger alarm types as a RecyclerView list of names. setData copies the given
 * triggers into the adapter's own list and redraws every row. onBindViewHolder sets each row's
 * name and a click handler, which reports the row's position to the listener given through
 * setOnItemClickListener, if one is set.
 */
package ui.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.business.entity.SoftTriggerInfo;
import com.dalvotra.dss.play.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the soft-trigger alarm types; a tap reports the row's position.
 */
public class SoftTriggerAdapter extends RecyclerView.Adapter<SoftTriggerAdapter.TriggerViewHolder> {
    private final Context context;
    /**
     * Owned by the adapter: setData fills it, so later changes to the caller's list show only
     * after setData is called again.
     */
    private final List<SoftTriggerInfo> triggers = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SoftTriggerAdapter(Context context, int mode) {
        this.context = context;
    }

    public void setData(List<SoftTriggerInfo> triggers) {
        // Clearing first makes setData a replacement, not an append; a null list throws from
        // addAll after the old rows are already cleared.
        this.triggers.clear();
        this.triggers.addAll(triggers);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return triggers.size();
    }

    @NonNull
    @Override
    public TriggerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_soft_trigger, parent, false);
        return new TriggerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TriggerViewHolder holder, int position) {
        holder.nameView.setText(triggers.get(position).getAlarmTypeName());
        // getAdapterPosition is read at click time, so a row that moved since binding reports
        // where it is now; during a layout change it can be NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class TriggerViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        TriggerViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
