/*
 * Defines one player configuration by passing a builder block to PlayerConfig. The block first
 * sets the data source, window callback, action handler and linkage service, then registers
 * controller classes for each play mode. Each mode spreads its controllers over numbered groups:
 * LIVE_VIEW fills groups 1, 2, 4 and 16, and PLAYBACK also fills group 8. Controllers are given by
 * class rather than instance, so one class can appear in several groups and modes. A final
 * provider turns its argument into the list of record-type choices with localized labels.
 */
package app.play.config

import com.android.business.entity.RecordInfo
import com.dalvotra.dhplayer.extension.controllers.internal.CloseAllController
import com.dalvotra.dhplayer.extension.controllers.internal.FisheyeController
import com.dalvotra.dhplayer.extension.controllers.internal.PTZController
import com.dalvotra.dhplayer.extension.controllers.internal.PlayBackAudioController
import com.dalvotra.dhplayer.extension.controllers.internal.RecordController
import com.dalvotra.dhplayer.extension.controllers.internal.SnapshotController
import com.dalvotra.dhplayer.extension.controllers.internal.TalkController
import com.dalvotra.dhplayer.extension.controllers.internal.TouchSoundAndLightController
import com.dalvotra.dhplayer.extension.controllers.internal.basic.AudioController
import com.dalvotra.dhplayer.extension.controllers.internal.basic.OrientationController
import com.dalvotra.dhplayer.extension.controllers.internal.basic.PlayController
import com.dalvotra.dhplayer.extension.controllers.internal.basic.RuleLineController
import com.dalvotra.dhplayer.extension.controllers.internal.basic.SplitController
import com.dalvotra.dhplayer.extension.controllers.internal.basic.StreamController
import com.dalvotra.dhplayer.extension.controllers.internal.basic.playback.PlaybackPlayController
import com.dalvotra.dhplayer.extension.controllers.internal.basic.playback.SingleFrameController
import com.dalvotra.dhplayer.extension.controllers.internal.basic.playback.SpeedController
import com.dalvotra.dhplayer.extension.controllers.internal.playback.BackwardPlayController
import com.dalvotra.dhplayer.extension.controllers.internal.playback.PlaybackWindowController
import com.dalvotra.dhplayer.extension.controllers.internal.playback.RecordQueryController
import com.dalvotra.dhplayer.extension.controllers.internal.playback.SeekController
import com.dalvotra.dss.play.R
import com.dalvotra.dss.play.controllers.AlarmOutputController
import com.dalvotra.dss.play.controllers.DSSVideoCutController
import com.dalvotra.dss.play.controllers.DeviceStatusController
import com.dalvotra.dss.play.controllers.LiveView4GLowPowerController
import com.dalvotra.dss.play.controllers.PlayBackController
import com.dalvotra.dss.play.controllers.PlayFloatingController
import com.dalvotra.dss.play.controllers.Playback4GLowPowerController
import com.dalvotra.dss.play.controllers.SaveRecordController
import com.dalvotra.dss.play.controllers.SoftTriggerController
import com.dalvotra.dss.play.controllers.SoundLightController
import com.dalvotra.dss.play.controllers.TemperatureController
import floating.PlayerConfig
import floating.PlayerConfig.PlayMode
import z2.RecordType

/**
 * 预览/回放 播放器配置，用来展示播放器常用功能布局
 */
object PlayViewConfig : PlayerConfig({
    dataSource = ExpressPlayComponent()
    windowCallback = FileLoader()
    /**
     * DssPlayCallbacks is the handler from this package, so page, uri and photo actions raised by
     * the player end in the local file, local playback and photo browser activities.
     */
    actionHandler = DssPlayCallbacks()
    /**
     * This is a Class reference rather than an object, so creating and running the linkage service
     * is left to the code that reads this config.
     */
    linkageServiceClass = PlayWindowLinkage::class.java
    configureMode(PlayMode.LIVE_VIEW) {
        // Group 1 of live view holds the basic controls: play, audio, stream, split, orientation
        // and the rule-line controller.
        addControllersForGroup1(
            PlayController::class.java,
            AudioController::class.java,
            StreamController::class.java,
            SplitController::class.java,
            OrientationController::class.java,
            RuleLineController::class.java
        )
        // PlayBackController here is the live-view control imported from the play controllers
        // package, not PlaybackPlayController, which the PLAYBACK mode uses.
        addControllersForGroup2(
            PlayBackController::class.java,
            SnapshotController::class.java,
            RecordController::class.java,
            TalkController::class.java,
            CloseAllController::class.java,
            PTZController::class.java,
            FisheyeController::class.java,
            AlarmOutputController::class.java,
            SoundLightController::class.java,
            SoftTriggerController::class.java,
            TemperatureController::class.java
        )
        // Group 4 joins groups 1 and 2 into one list but leaves out OrientationController,
        // RuleLineController and CloseAllController.
        addControllersForGroup4(
            PlayController::class.java,
            AudioController::class.java,
            StreamController::class.java,
            SplitController::class.java,
            PlayBackController::class.java,
            SnapshotController::class.java,
            RecordController::class.java,
            TalkController::class.java,
            PTZController::class.java,
            FisheyeController::class.java,
            AlarmOutputController::class.java,
            SoundLightController::class.java,
            SoftTriggerController::class.java,
            TemperatureController::class.java
        )
        // Live view's group 16 adds touch sound-and-light, device status, save-record and the 4G
        // low-power controller, none of which appear in its other groups.
        addControllersForGroup16(
            TouchSoundAndLightController::class.java,
            DeviceStatusController::class.java,
            SaveRecordController::class.java,
            LiveView4GLowPowerController::class.java
        )
    }
    /**
     * Playback swaps in its own play and audio controllers, and speed and single-frame controls
     * take the place of the stream and split controls.
     */
    configureMode(PlayMode.PLAYBACK) {
        addControllersForGroup1(
            PlaybackPlayController::class.java,
            PlayBackAudioController::class.java,
            SpeedController::class.java,
            SingleFrameController::class.java,
            OrientationController::class.java
        )
        // Group 2 and group 8 get the same four controllers in the same order: snapshot, record,
        // backward play and video cut.
        addControllersForGroup2(SnapshotController::class.java, RecordController::class.java, BackwardPlayController::class.java, DSSVideoCutController::class.java)
        // Group 4 is playback group 1 with OrientationController replaced by
        // DSSVideoCutController.
        addControllersForGroup4(
            PlaybackPlayController::class.java,
            PlayBackAudioController::class.java,
            SpeedController::class.java,
            SingleFrameController::class.java,
            DSSVideoCutController::class.java
        )
        addControllersForGroup8(SnapshotController::class.java, RecordController::class.java, BackwardPlayController::class.java, DSSVideoCutController::class.java)
        // Playback's group 16 adds record query, seek, playback window and floating controllers
        // next to the device status and 4G low-power ones.
        addControllersForGroup16(
            TouchSoundAndLightController::class.java,
            DeviceStatusController::class.java,
            RecordQueryController::class.java,
            SeekController::class.java,
            PlaybackWindowController::class.java,
            PlayFloatingController::class.java,
            Playback4GLowPowerController::class.java
        )
    }
    /**
     * The lambda argument supplies getString for the labels. Each entry parses the event type's
     * string value with Integer.parseInt, which throws NumberFormatException if that value is not
     * numeric. The list always has the order All, Timer, Alarm, Motion_Detect.
     */
    setChannelProvider {
        listOf(
            RecordType(Integer.parseInt(RecordInfo.RecordEventType.All.value), it.getString(R.string.record_type_all)),
            RecordType(
                Integer.parseInt(RecordInfo.RecordEventType.Timer.value),
                it.getString(R.string.record_type_timer)
            ),
            RecordType(
                Integer.parseInt(RecordInfo.RecordEventType.Alarm.value),
                it.getString(R.string.record_type_alarm)
            ),
            RecordType(
                Integer.parseInt(RecordInfo.RecordEventType.Motion_Detect.value),
                it.getString(R.string.record_type_motion)
            )
        )
    }
})
