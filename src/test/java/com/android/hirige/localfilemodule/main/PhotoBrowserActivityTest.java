/*
 * Opens the photo browser from the local file list and checks paging, export, share, playback and
 * delete. tap clicks a list thumbnail and pauses the list, as Android would with a screen on top.
 * It then builds the browser from the intent the list started for result. The browser pages over
 * the list's files without the day headers, so the counter reads page/total. After a delete the
 * browser returns result code 16, which the test feeds back into the list to make it reload.
 */
package com.android.hirige.localfilemodule.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.localfile.ui.MediaAdapter;
import com.android.business.entity.FileDataInfo;
import com.android.dalvotra.localfilemodule.main.LocalFileActivity;
import com.android.hirige.localfilemodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import com.dalvotra.dss.play.ui.local.PlayRecordActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.FileProviderHelper;
import util.FileUtils2;

import server.AppUnderTest;

@RunWith(RobolectricTestRunner.class)
public class PhotoBrowserActivityTest {

    @Test
    public void aTappedPicturePagesToTheNextOneAndExportsAndSharesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File gate = AppUnderTest.file(app, "Pictures/20261201_gate.jpg", 2026, 1, 10);
        File door = AppUnderTest.file(app, "Pictures/20261202_door.jpg", 2026, 2, 10);
        // Position 0 is the first day header, so position 1 is the newest picture, door; the
        // pager's second page is gate, as the export below shows.
        PhotoBrowserActivity browser = tap(Robolectric.buildActivity(LocalFileActivity.class).setup(), 1);
        TextView counter = browser.findViewById(R.id.tx_browser_counts);
        assertEquals("1/2", counter.getText().toString());

        ((ViewPager) browser.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertEquals("2/2", counter.getText().toString());

        browser.findViewById(R.id.btn_export).performClick();
        confirm(browser);
        // Export copies only the current page's picture into FileUtils2.PHOTO_ROOT_PATH and
        // reports it in a toast.
        assertTrue(new File(FileUtils2.PHOTO_ROOT_PATH + gate.getName()).exists());
        assertFalse(new File(FileUtils2.PHOTO_ROOT_PATH + door.getName()).exists());
        assertEquals(app.getString(R.string.local_export_finish), AppUnderTest.toast());

        // the picture was deleted after the list was read: the export fails and says so
        assertTrue(gate.delete() && new File(FileUtils2.PHOTO_ROOT_PATH + gate.getName()).delete());
        browser.findViewById(R.id.btn_export).performClick();
        confirm(browser);
        assertEquals(app.getString(R.string.operation_failed), AppUnderTest.toast());

        browser.findViewById(R.id.btn_share).performClick();
        // The chooser's EXTRA_INTENT is a single-file ACTION_SEND, whose stream must be the
        // FileProvider URI for the current picture's path.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(FileProviderHelper.getUriForFile(app, gate.getPath()), share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aTappedRecordPlaysAndDeletingItTakesItsThumbnailAndReloadsTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File gate = AppUnderTest.file(app, "Pictures/20261215_gate.jpg", 2026, 15, 10);
        File record = AppUnderTest.file(app, "Records/20261201_yard.dav", 2026, 1, 9);
        File thumbnail = AppUnderTest.file(app, "Records/20261201_yard.jpg", 2026, 1, 9);
        ActivityController<LocalFileActivity> files = Robolectric.buildActivity(LocalFileActivity.class).setup();
        // The positions are: header of the 15th 0, gate 1, header of the 1st 2, record 3. The
        // record is the browser's second page, and its .jpg thumbnail is not counted as a page.
        PhotoBrowserActivity browser = tap(files, 3);
        assertEquals("2/2", ((TextView) browser.findViewById(R.id.tx_browser_counts)).getText().toString());
        // A record cannot be shared from the browser, so its share button is hidden but still
        // keeps its space.
        assertEquals(View.INVISIBLE, browser.findViewById(R.id.btn_share).getVisibility());

        ViewPager pager = browser.findViewById(R.id.view_pager);
        // The play button sits in the pager's page, so it is found through the pager.
        pager.findViewById(R.id.btn_play_video).performClick();
        ShadowActivity.IntentForResult played = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(PlayRecordActivity.class.getName(), played.intent.getComponent().getClassName());
        assertEquals(record.getPath(), played.intent.getStringExtra("Key_Local_Video_Path"));
        assertEquals(32, played.requestCode);

        browser.findViewById(R.id.btn_delete).performClick();
        confirm(browser);
        assertFalse(record.exists());
        assertFalse(thumbnail.exists());
        // After the delete the browser stays open on the remaining picture.
        assertEquals("1/1", ((TextView) browser.findViewById(R.id.tx_browser_counts)).getText().toString());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
        assertEquals(16, shadowOf(browser).getResultCode());

        // Takes the intent that tap only peeked at, so the list can receive the browser's result
        // for that intent.
        Intent opened = shadowOf(app).getNextStartedActivityForResult().intent;
        shadowOf(files.get()).receiveResult(opened, 16, null);
        // Resuming the list after result 16 makes it load its files again; the poll waits until
        // only the header and the one picture are left.
        files.resume();
        MediaAdapter adapter = (MediaAdapter) ((RecyclerView) files.get().findViewById(R.id.rv_file)).getAdapter();
        for (int i = 0; i < 100 && adapter.getItemCount() != 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        List<String> shown = new ArrayList<>();
        for (FileDataInfo info : adapter.getDataList()) {
            shown.add(info.getViewType() == 2 ? info.getTag() : info.getStrFileName());
        }
        assertEquals(List.of("2026/12/15", gate.getName()), shown);
    }

    /** Taps the list item at the adapter position and opens the browser it starts, the list paused behind it. */
    private static PhotoBrowserActivity tap(ActivityController<LocalFileActivity> files, int position) throws Exception {
        RecyclerView list = files.get().findViewById(R.id.rv_file);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_nail).performClick();
        files.pause();
        // Peeking leaves the started intent queued, so a test can still take it later with
        // getNextStartedActivityForResult.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivityForResult().intent;
        assertEquals(8, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivityForResult().requestCode);
        PhotoBrowserActivity browser = Robolectric.buildActivity(PhotoBrowserActivity.class, opened).setup().get();
        ViewPager pager = browser.findViewById(R.id.view_pager);
        // The pager fills after setup, so this waits up to five seconds for an adapter and at
        // least one page view.
        for (int i = 0; i < 100 && (pager.getAdapter() == null || pager.getChildCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return browser;
    }

    private static void confirm(PhotoBrowserActivity browser) {
        // The first idle attaches the dialog fragment so its tag lookup works; the second runs the
        // work the confirm button posts.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) browser.getSupportFragmentManager().findFragmentByTag("deleteDialogFragment");
        dialog.getDialog().findViewById(R.id.btn_delete).performClick();
        ShadowLooper.idleMainLooper();
    }
}
