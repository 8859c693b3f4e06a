/*
 * Drives the local file screen with Robolectric over files that AppUnderTest writes into the app's
 * Pictures and Records folders. The list fills after the screen is set up, so each test polls for
 * items for up to five seconds, sleeping 50 ms and running queued main-thread work on each round.
 * Items with view type 2 are day headers and are read by tag; the rest are files and are read by
 * name. Selection, share, export and delete are reached by clicking the screen's views, and
 * confirm answers the dialog that export and delete raise.
 */
package com.android.dalvotra.localfilemodule.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.localfile.ui.MediaAdapter;
import com.android.business.entity.FileDataInfo;

import com.dalvotra.login.MainWebActivity;
import com.dalvotra.mobile.hicloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.FileUtils2;

import server.AppUnderTest;

@RunWith(RobolectricTestRunner.class)
public class LocalFileActivityTest {

    @Test
    public void openLocalFilePageOpensTheListAndAnEmptyDirShowsTheEmptyView() {
        Application app = RuntimeEnvironment.getApplication();
        MainWebActivity main = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        // Robolectric records the started intent rather than running it, so the test builds
        // LocalFileActivity from that intent.
        main.mWebView.bridge.callHandler("openLocalFilePage", "");

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LocalFileActivity.class.getName(), opened.getComponent().getClassName());
        LocalFileActivity files = Robolectric.buildActivity(LocalFileActivity.class, opened).setup().get();
        // Runs queued main-thread work so the screen has settled on its empty state before the
        // visibilities are read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, files.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(View.GONE, files.findViewById(R.id.rv_file).getVisibility());
        assertEquals(View.GONE, files.findViewById(R.id.tx_cancel).getVisibility());
    }

    @Test
    public void theListShowsPicturesAndRecordsNewestFirstUnderDayHeaders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUnderTest.file(app, "Pictures/20261201_gate.jpg", 2026, 1, 10);
        AppUnderTest.file(app, "Records/20261215_yard.mp4", 2026, 15, 9);
        AppUnderTest.file(app, "Pictures/20261215_door.jpg", 2026, 15, 11);
        AppUnderTest.file(app, "Records/20261215_yard_tmp.mp4", 2026, 15, 12);
        // The expected list leaves out the "_tmp" record and the file with no extension. It puts
        // the two files of the 15th, door before yard, ahead of the file of the 1st, each day
        // under its own header.
        AppUnderTest.file(app, "Records/20261215", 2026, 15, 13);

        LocalFileActivity files = Robolectric.buildActivity(LocalFileActivity.class).setup().get();
        RecyclerView list = files.findViewById(R.id.rv_file);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        List<String> shown = new ArrayList<>();
        for (FileDataInfo info : ((MediaAdapter) list.getAdapter()).getDataList()) {
            shown.add(info.getViewType() == 2 ? info.getTag() : info.getStrFileName());
        }
        assertEquals(List.of("2026/12/15", "20261215_door.jpg", "20261215_yard.mp4", "2026/12/01", "20261201_gate.jpg"), shown);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void selectModeSharesExportsAndDeletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File gate = AppUnderTest.file(app, "Pictures/20261201_gate.jpg", 2026, 1, 10);
        File door = AppUnderTest.file(app, "Pictures/20261202_door.jpg", 2026, 2, 10);
        LocalFileActivity files = Robolectric.buildActivity(LocalFileActivity.class).setup().get();
        RecyclerView list = files.findViewById(R.id.rv_file);
        MediaAdapter adapter = (MediaAdapter) list.getAdapter();
        for (int i = 0; i < 100 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        // Clicking tx_cancel turns selection mode on, and btn_all then selects everything; the
        // count filters out headers so only the two files are counted.
        files.findViewById(R.id.tx_cancel).performClick();
        assertTrue(adapter.isSelectionMode());
        files.findViewById(R.id.btn_all).performClick();
        assertEquals(2, adapter.getSelectedItems().stream().filter(item -> item.getViewType() != 2).count());

        files.findViewById(R.id.img_share).performClick();
        // Share goes through a chooser, whose EXTRA_INTENT carries the real ACTION_SEND_MULTIPLE
        // with one stream per selected file.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        files.findViewById(R.id.img_export).performClick();
        confirm(files);
        File exported = new File(FileUtils2.EXPORT_DIR + gate.getName());
        // Export leaves selection mode once it is done, so waiting for that is waiting for the
        // copy to be written.
        for (int i = 0; i < 100 && adapter.isSelectionMode(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(exported.exists());
        assertFalse(adapter.isSelectionMode());

        files.findViewById(R.id.tx_cancel).performClick();
        files.findViewById(R.id.btn_all).performClick();
        // Deleting needs a fresh selection because the export left selection mode; the exported
        // copy must survive the delete of the originals.
        files.findViewById(R.id.img_delete).performClick();
        confirm(files);
        for (int i = 0; i < 100 && adapter.isSelectionMode(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(gate.exists());
        assertFalse(door.exists());
        assertTrue(exported.exists());
    }

    @Test
    public void deletingARecordAlsoDeletesItsThumbnail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File record = AppUnderTest.file(app, "Records/20261215_yard.mp4", 2026, 15, 9);
        File thumbnail = AppUnderTest.file(app, "Records/20261215_yard.jpg", 2026, 15, 9);
        LocalFileActivity files = Robolectric.buildActivity(LocalFileActivity.class).setup().get();
        MediaAdapter adapter = (MediaAdapter) ((RecyclerView) files.findViewById(R.id.rv_file)).getAdapter();
        for (int i = 0; i < 100 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Acts on the adapter directly, with no dialog; the test expects the same-named .jpg
        // beside the record to go together with the record.
        adapter.setAllSelected(true);
        adapter.actOnSelected(17);
        assertFalse(record.exists());
        assertFalse(thumbnail.exists());
    }

    private static void confirm(LocalFileActivity files) {
        // The first idle lets the dialog fragment attach so it can be found by its tag, which is
        // the same for export and delete. The second idle runs the work the confirm button posts.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) files.getSupportFragmentManager().findFragmentByTag("deleteDialogFragment");
        dialog.getDialog().findViewById(R.id.btn_delete).performClick();
        ShadowLooper.idleMainLooper();
    }
}
