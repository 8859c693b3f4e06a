package gesture;

import com.android.business.common.CommonModuleProxy;
import com.dalvotra.base.business.BusinessException;

import util.PreferenceHelper;

/**
 * The gesture lock's settings, kept in the app's preferences: the gesture password (the joined dots),
 * the launcher's on/off flag, and whether the user skipped setting one.
 */
public class GestureSettings {
    private static final String KEY_GESTURE_PASSWORD = "GESTURE_PASSWORD";
    private static final String KEY_GESTURE_ENABLED = "GESTURE_ENABLED";
    private static final String KEY_GESTURE_SKIPPED = "GESTURE_SKIPPED";

    private static final GestureSettings INSTANCE = new GestureSettings();

    public static GestureSettings getInstance() {
        return INSTANCE;
    }

    private PreferenceHelper preferences() throws BusinessException {
        return PreferenceHelper.get(CommonModuleProxy.getInstance().getEnvironmentInfo().getApplication());
    }

    public void saveGesturePassword(String password) throws BusinessException {
        PreferenceHelper preferences = preferences();
        preferences.putString(KEY_GESTURE_PASSWORD, password);
        preferences.putBoolean(KEY_GESTURE_ENABLED, true);
        preferences.putBoolean(KEY_GESTURE_SKIPPED, false);
    }

    public String getGesturePassword() {
        try {
            return preferences().getString(KEY_GESTURE_PASSWORD);
        } catch (BusinessException e) {
            return "";
        }
    }

    public boolean isGestureSet() {
        String password = getGesturePassword();
        return password != null && !password.isEmpty();
    }

    /** The user has answered the prompt: set a gesture password or skipped it. */
    public boolean isPasswordSet() {
        try {
            return isGestureSet() || preferences().getBoolean(KEY_GESTURE_SKIPPED, false);
        } catch (BusinessException e) {
            return false;
        }
    }

    public void setGestureSkipped(boolean skipped) {
        try {
            preferences().putBoolean(KEY_GESTURE_SKIPPED, skipped);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The check follows the stored gesture, as the launcher's start-up check does: the launcher turns the flag
     * off once a gesture is set, and a check with no gesture to match could only fail.
     */
    public boolean isGestureEnabled() {
        return isGestureSet();
    }

    public void setGestureEnabled(boolean enabled) {
        try {
            preferences().putBoolean(KEY_GESTURE_ENABLED, enabled);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    public void clear() throws BusinessException {
        PreferenceHelper preferences = preferences();
        preferences.putString(KEY_GESTURE_PASSWORD, "");
        preferences.putBoolean(KEY_GESTURE_ENABLED, true);
        preferences.putBoolean(KEY_GESTURE_SKIPPED, false);
    }
}
