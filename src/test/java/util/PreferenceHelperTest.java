/*
 * Checks that PreferenceHelper's database key is 32 lowercase hex characters, that getInstance and
 * get return the same key, and that the key is stored under DB_KEY in dss_preferences.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceHelperTest {

    @Test
    public void dbKeyIsMadeOnceAndKept() {
        Application app = RuntimeEnvironment.getApplication();
        String key = PreferenceHelper.getInstance(app).getDbKey();

        assertTrue(key.matches("[0-9a-f]{32}"));
        assertEquals(key, PreferenceHelper.get(app).getDbKey());
        assertEquals(key, app.getSharedPreferences("dss_preferences", 0).getString("DB_KEY", null));
    }
}
