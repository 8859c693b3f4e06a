package com.android.dalvotra.localfilemodule.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dalvotra.login.MainWebActivity;
import com.dalvotra.mobile.hicloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
}
