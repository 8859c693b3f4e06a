/*
 * Shows channels in a RecyclerView, each row with a name, a type icon and two switch buttons.
 * setChannels replaces the adapter's own copy of the list and redraws every row. Binding fills a
 * row from the channel at its position and hooks both buttons to report that channel's code, with
 * on or off, to the SwitchListener given at construction. getChannelCodes reads the same list, so
 * its order matches the rows.
 */
package ui.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.business.entity.ChannelInfo;
import com.dalvotra.dss.play.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {

    private final List<ChannelInfo> channels = new ArrayList<>();
    private final int layoutId;
    /**
     * Maps a channel type to a drawable resource id; onBindViewHolder sets an icon only for types
     * that have an entry.
     */
    private final Map<ChannelInfo.ChannelType, Integer> typeIconMap;
    private final SwitchListener switchListener;

    public ChannelAdapter(@LayoutRes int layoutId, Map<ChannelInfo.ChannelType, Integer> typeIconMap, SwitchListener switchListener) {
        this.layoutId = layoutId;
        this.typeIconMap = typeIconMap;
        this.switchListener = switchListener;
    }

    private void onSwitchOn(ChannelInfo channel, View view) {
        switchListener.onSwitchChanged(channel.getChnSncode(), true);
    }

    private void onSwitchOff(ChannelInfo channel, View view) {
        switchListener.onSwitchChanged(channel.getChnSncode(), false);
    }


    public List<String> getChannelCodes() {
        List<String> codes = new ArrayList<>();
        for (ChannelInfo channelInfo : channels) {
            codes.add(channelInfo.getChnSncode());
        }
        return codes;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        final ChannelInfo channelInfo = channels.get(position);
        holder.nameView.setText(channelInfo.getName());
        Integer res = typeIconMap.get(channelInfo.getType());
        if (null != res) {
            holder.iconView.setImageResource(res);
        }
        // The lambdas capture this row's ChannelInfo, and rebinding a reused holder replaces both
        // listeners, so a click reports the channel the row currently shows.
        holder.switchOnView.setOnClickListener((view) -> onSwitchOn(channelInfo, view));
        holder.switchOffView.setOnClickListener((view) -> onSwitchOff(channelInfo, view));
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row layout's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ChannelViewHolder(view);
    }

    public void setChannels(List<ChannelInfo> channels) {
        // The list is copied, not kept, so later changes to the caller's list reach the adapter
        // only through another setChannels call.
        this.channels.clear();
        this.channels.addAll(channels);
        this.notifyDataSetChanged();
    }

    public interface SwitchListener {
        void onSwitchChanged(String code, boolean on);
    }

    static class ChannelViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView nameView;
        final ImageView switchOnView;
        final ImageView switchOffView;

        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once per holder, so binding does not search the view tree
            // again for every row.
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            switchOnView = itemView.findViewById(R.id.iv_on);
            switchOffView = itemView.findViewById(R.id.iv_off);
        }
    }
}
