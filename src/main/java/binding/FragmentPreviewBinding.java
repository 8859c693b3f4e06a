/*
 * Gives typed access to the views of layout fragment_preview, whose root is a FrameLayout holding
 * a common_title view. inflate creates the tree and bind resolves the child, throwing if it cannot
 * be found.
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

public final class FragmentPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CommonTitle commonTitle;

    /**
     * Points at the root view itself rather than a separate child, so layout and getRoot() return
     * the same FrameLayout.
     */
    @NonNull
    public final FrameLayout layout;

    private FragmentPreviewBinding(@NonNull FrameLayout rootView, @NonNull CommonTitle commonTitle, @NonNull FrameLayout layout) {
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
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the parent only supplies layout parameters. Attaching is done
        // by addView below, which throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.common_title;
            CommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            // This cast, like the one in the constructor call, throws ClassCastException if bind
            // is handed a root that is not a FrameLayout.
            FrameLayout layout = (FrameLayout) rootView;

            return new FragmentPreviewBinding((FrameLayout) rootView, commonTitle, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
