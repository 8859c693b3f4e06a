/*
 * Maps the dialog_play_remind layout onto typed fields: a close icon, a countdown progress view, a
 * RecyclerView of times and three text views under a LinearLayout root. Either inflate overload
 * builds the tree and calls bind. bind resolves all six children in turn and stops at the first
 * missing id with a NullPointerException naming it. The one-argument inflate passes no parent, so
 * the inflated root gets no layout parameters from one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotra.dss.play.R;
import com.dalvotra.huadesign.progressbar.CountDownProgressView;

public final class PlayRemindDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final CountDownProgressView progress;

    @NonNull
    public final RecyclerView rvTime;

    @NonNull
    public final TextView tvChannelName;

    @NonNull
    public final TextView tvCountTime;

    @NonNull
    public final TextView tvRemindLater;

    private PlayRemindDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull CountDownProgressView progress, @NonNull RecyclerView rvTime, @NonNull TextView tvChannelName, @NonNull TextView tvCountTime, @NonNull TextView tvRemindLater) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.progress = progress;
        this.rvTime = rvTime;
        this.tvChannelName = tvChannelName;
        this.tvCountTime = tvCountTime;
        this.tvRemindLater = tvRemindLater;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayRemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach set to false, the root is neither attached nor given
        // parent layout parameters, and addView in the other overload is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayRemindDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens through addView below rather than through the inflater, so a non-null
        // parent is needed whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_play_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayRemindDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before searching, so after a break the id still names the view
        // that failed. Checks run in the order close, progress, time list, channel name, count
        // time, remind later.
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.progress;
            CountDownProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rv_time;
            RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
            if (rvTime == null) {
                break missingId;
            }

            id = R.id.tv_channel_name;
            TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelName == null) {
                break missingId;
            }

            id = R.id.tv_count_time;
            TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCountTime == null) {
                break missingId;
            }

            id = R.id.tv_remind_later;
            TextView tvRemindLater = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindLater == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The LinearLayout cast throws
            // ClassCastException if the given root is of another type.
            return new PlayRemindDialogBinding((LinearLayout) rootView, ivClose, progress, rvTime,
                    tvChannelName, tvCountTime, tvRemindLater);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows the
        // layout's id name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
