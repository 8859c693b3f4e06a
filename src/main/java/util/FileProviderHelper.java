package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * content:// Uris for the app's files (the manifest's FileProvider) and sharing them.
 */
public final class FileProviderHelper {
    private FileProviderHelper() {
    }

    /** Null for an item without a file (a day title row). */
    public static Uri getUriForFile(Context context, String path) {
        return path == null ? null : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    public static Uri getFileUri(Context context, String path) {
        return getUriForFile(context, path);
    }

    /** Offers the files to the apps that take images. */
    public static void shareFiles(Activity activity, ArrayList<Uri> uris) {
        if (uris != null) {
            uris.removeAll(Collections.singleton(null));
        }
        if (uris == null || uris.isEmpty()) {
            return;
        }
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
