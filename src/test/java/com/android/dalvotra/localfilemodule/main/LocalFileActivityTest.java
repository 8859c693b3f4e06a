package com.android.dalvotra.localfilemodule.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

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
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalFileActivityTest {

    @Test
    public void openLocalFilePageOpensTheListAndAnEmptyDirShowsTheEmptyView() {
        Application app = RuntimeEnvironment.getApplication();
        MainWebActivity main = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        main.mWebView.bridge.callHandler("openLocalFilePage", "");

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LocalFileActivity.class.getName(), opened.getComponent().getClassName());
        LocalFileActivity files = Robolectric.buildActivity(LocalFileActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, files.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(View.GONE, files.findViewById(R.id.rv_file).getVisibility());
        assertEquals(View.GONE, files.findViewById(R.id.tx_cancel).getVisibility());
    }

    @Test
    public void theListShowsPicturesAndRecordsNewestFirstUnderDayHeaders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        file(app, "Pictures/20261201_gate.jpg", 2026, 1, 10);
        file(app, "Records/20261215_yard.mp4", 2026, 15, 9);
        file(app, "Pictures/20261215_door.jpg", 2026, 15, 11);
        file(app, "Records/20261215_yard_tmp.mp4", 2026, 15, 12);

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

    private static void file(Application app, String name, int year, int day, int hour) throws Exception {
        File file = new File(app.getFilesDir(), name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        Calendar time = Calendar.getInstance();
        time.set(year, Calendar.DECEMBER, day, hour, 0, 0);
        file.setLastModified(time.getTimeInMillis());
    }
}
