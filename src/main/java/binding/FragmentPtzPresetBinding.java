/*
 * Binds the fragment_ptz_preset layout, a LinearLayout root with a RecyclerView of presets and a
 * back TextView, to typed fields. inflate builds the tree without attaching it and passes it to
 * bind. bind finds both children and throws NullPointerException naming the first absent id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotra.dss.play.R;

public final class FragmentPtzPresetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerPreset;

    @NonNull
    public final TextView txBack;

    private FragmentPtzPresetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerPreset, @NonNull TextView txBack) {
        this.rootView = rootView;
        this.recyclerPreset = recyclerPreset;
        this.txBack = txBack;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPtzPresetBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_ptz_preset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPtzPresetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // Lookups run in field order. If both views are absent, the message names
            // recycler_preset because the block is left at the first miss.
            id = R.id.recycler_preset;
            RecyclerView recyclerPreset = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPreset == null) {
                break missingId;
            }

            id = R.id.tx_back;
            TextView txBack = ViewBindings.findChildViewById(rootView, id);
            if (txBack == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the view passed in is not a
            // LinearLayout, even if both children were found.
            return new FragmentPtzPresetBinding((LinearLayout) rootView, recyclerPreset, txBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
