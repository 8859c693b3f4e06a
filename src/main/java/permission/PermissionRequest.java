/*
 * request checks each permission and reports granted at once if none is missing. Otherwise it adds
 * a RequestFragment holding the missing permissions and the callback. The fragment asks in
 * onCreate, then removes itself in onRequestPermissionsResult before reporting. A context that is
 * not a FragmentActivity can't host the fragment, so the request is reported as denied straight
 * away.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer. The request goes through a fragment
 * without a view, added to the FragmentActivity that asks.
 */
public class PermissionRequest {
    private static final String TAG = "PermissionRequest";
    private static final int REQUEST_CODE = 0x7e1;

    public interface PermissionCallback {
        void onPermissionGranted();

        /** false: some permission was refused for good and can be given only in the app settings. */
        void onPermissionSetting(boolean hasPermission);

        void onPermissionDenied();
    }

    private final PermissionCallback callback;

    public PermissionRequest(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * appName and description are only written to the log.
     */
    public void request(Context context, String appName, String[] permissions, String description) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        Log.i(TAG, appName + " asks for " + missing + ": " + description);
        if (!(context instanceof FragmentActivity)) {
            callback.onPermissionDenied();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fields are set before the commit so that onCreate finds them; a fragment the system
        // recreates has them null.
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // recreated by the system without a request: nothing to ask
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // An empty results array (a cancelled request) leaves granted false and forGood false,
            // so only onPermissionDenied is called.
            boolean granted = results.length > 0;
            boolean forGood = false;
            for (int i = 0; i < results.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    // If a refused permission needs no rationale, the user can't be asked again in
                    // the dialog; one such permission is enough to set forGood.
                    forGood |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            // requestCode is not checked; the fragment asks only once, with REQUEST_CODE.
            if (granted) {
                callback.onPermissionGranted();
                return;
            }
            // For example, with camera granted and microphone refused for good,
            // onPermissionSetting(false) is called and then onPermissionDenied.
            if (forGood) {
                callback.onPermissionSetting(false);
            }
            callback.onPermissionDenied();
        }
    }
}
