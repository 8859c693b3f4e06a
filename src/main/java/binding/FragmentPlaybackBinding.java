/*
 * Holds typed references to the views of layout fragment_playback. inflate builds the view tree
 * and hands it to bind, which looks up the title view by id and throws at once if it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotra.dss.play.R;
import com.dalvotra.ui.title.CommonTitle;

public final class FragmentPlaybackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CommonTitle commonTitle;

    /**
     * Same object as the root, cast to FrameLayout, because bind assigns rootView to this field.
     */
    @NonNull
    public final FrameLayout layout;

    private FragmentPlaybackBinding(@NonNull FrameLayout rootView, @NonNull CommonTitle commonTitle, @NonNull FrameLayout layout) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.layout = layout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent.
        // Adding it by hand afterwards needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_playback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlaybackBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The id variable is set before each lookup, so leaving this block by break keeps it
        // naming the missing view for the message below.
        missingId:
        {
            id = R.id.common_title;
            CommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            FrameLayout layout = (FrameLayout) rootView;

            return new FragmentPlaybackBinding((FrameLayout) rootView, commonTitle, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
