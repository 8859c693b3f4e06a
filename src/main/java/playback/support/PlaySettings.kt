/*
 * Caches playback preferences in memory: load() reads each value from PreferenceHelper, and the
 * getters only return the cached fields. Until load() runs, the getters report the initial field
 * values below. Most keys are prefixed by userScopedKey, so each login keeps its own values, but
 * the protocol flag is read from an unprefixed key that every login shares. SettingsHolder
 * supplies one shared instance.
 */
package playback.support

import com.dalvotra.dss.play.ability.DSSPlayComponentAbilityIndex
import util.ActivityTracker
import util.PreferenceHelper

class PlaySettings {

    private var defaultStream = 1
    private var tlsEnabled = false
    private var hardwareDecoding = false
    private var pictureInPicture = false
    private var protocol = 1

    // Prefixes the key with the login's IP and user name; falls back to the plain key on failure.
    private fun userScopedKey(key: String): String {
        var prefix = ""
        try {
            val loginInfo = DSSPlayComponentAbilityIndex.getUserLoginInfo()
            prefix = "" + loginInfo.ip + loginInfo.userName
        } catch (e: Exception) {
        }
        return prefix + key
    }

    fun load() {
        defaultStream = PreferenceHelper.getInstance(ActivityTracker.getContext()).getInt(userScopedKey("DEFAULT_STREAM"), 1)
        tlsEnabled = PreferenceHelper.getInstance(ActivityTracker.getContext()).getBoolean(userScopedKey("PLAY_TLS"), false)
        hardwareDecoding = PreferenceHelper.getInstance(ActivityTracker.getContext()).getBoolean(userScopedKey("HARDWARE_DECODING"), false)
        // Falls back to true when nothing is stored, unlike the field's initial false, so a loaded
        // and an unloaded instance can disagree.
        pictureInPicture = PreferenceHelper.getInstance(ActivityTracker.getContext()).getBoolean(userScopedKey("PLAY_BACK_PICTURE_IN_PICTURE"), true)
        // Reset before the check so that a reload without a stored 1001 does not keep an earlier
        // 0.
        protocol = 1
        // contains() is checked first so that an absent key keeps protocol at 1; only a stored
        // value of exactly 1001 switches it to 0.
        if (PreferenceHelper.getInstance(ActivityTracker.getContext()).contains("Protocel") &&
            PreferenceHelper.getInstance(ActivityTracker.getContext()).getInt("Protocel") == 1001
        ) {
            protocol = 0
        }
    }

    /**
     * Its instance is created when the holder is first used, but it still holds the initial values
     * until someone calls load() on it.
     */
    object SettingsHolder {
        val settings = PlaySettings()
    }

    fun getDefaultStream(): Int {
        return defaultStream
    }

    fun isPictureInPicture(): Boolean {
        return pictureInPicture
    }

    fun isHardwareDecoding(): Boolean {
        return hardwareDecoding
    }

    fun getProtocol(): Int {
        return protocol
    }

    fun isTlsEnabled(): Boolean {
        return tlsEnabled
    }
}
