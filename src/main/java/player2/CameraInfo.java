/*
 * Holds one play window's state as plain fields: each setter stores its value and nothing else, so
 * keeping the flags consistent with each other is up to the callers. isPlaying and isReady both
 * read decodeStarted. getStreamTime, getPlaybackTime, setStreamTime, setCurrentSeconds and
 * setTimeStamp all use the same streamTime field, so code may use any of these names and see the
 * same value.
 */
package player2;

import com.android.hirige.dhplaycomponent.camera.inner.Camera;

import java.util.HashMap;
import java.util.Map;

/**
 * What the window manager knows of one play window: its index, the camera bound to it and the
 * state of its stream, recording, audio, talk and PTZ. A window plays (and is ready) once decoding
 * has started; its play position is kept in seconds.
 */
public class CameraInfo {
    /**
     * The field is public and also has accessors; both reach the same value.
     */
    public int index;
    private Camera camera;
    /**
     * Set only through setPaused; isPlaying and isReady don't look at it, so a paused window whose
     * decoding started still reports playing.
     */
    private boolean paused;
    private boolean streamReady;
    private boolean decodeStarted;
    private boolean reconnecting;
    private boolean frozen;
    private boolean closeByUser;
    private boolean recording;
    private boolean talking;
    private boolean audioPlaying;
    private boolean audioActive;
    private boolean muted;
    private boolean soundEnabled;
    private boolean ptzEnabled;
    private boolean sitPosition;
    /** The play position (seconds): set on a seek or stop, and by the player's time reports. */
    private long streamTime;
    private long duration;
    /**
     * getExtra reads this map and returns null for a key with no entry.
     */
    private final Map<String, Object> extras = new HashMap<>();

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Camera getCamera() {
        return camera;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }



    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }



    /**
     * Reads streamReady, which isReady does not consult; readiness here goes by decodeStarted.
     */
    public boolean isStreamReady() {
        return streamReady;
    }



    /**
     * The only setter that changes what isPlaying and isReady return.
     */
    public void setDecodeStarted(boolean decodeStarted) {
        this.decodeStarted = decodeStarted;
    }

    public boolean isReconnecting() {
        return reconnecting;
    }

    public void setReconnecting(boolean reconnecting) {
        this.reconnecting = reconnecting;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }


    public void setCloseByUser(boolean closeByUser) {
        this.closeByUser = closeByUser;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public boolean isTalking() {
        return talking;
    }

    public void setTalking(boolean talking) {
        this.talking = talking;
    }

    public boolean isAudioPlaying() {
        return audioPlaying;
    }

    public void setAudioPlaying(boolean audioPlaying) {
        this.audioPlaying = audioPlaying;
    }


    public void setAudioActive(boolean audioActive) {
        this.audioActive = audioActive;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }


    public boolean isPtzEnabled() {
        return ptzEnabled;
    }

    public void setPtzEnabled(boolean ptzEnabled) {
        this.ptzEnabled = ptzEnabled;
    }


    public void setSitPosition(boolean sitPosition) {
        this.sitPosition = sitPosition;
    }

    public long getStreamTime() {
        return streamTime;
    }

    public void setStreamTime(long streamTime) {
        this.streamTime = streamTime;
    }

    /**
     * For example, after setDecodeStarted(true) and setPaused(true), both isPlaying and isReady
     * return true.
     */
    public boolean isPlaying() {
        return decodeStarted;
    }

    public boolean isReady() {
        return decodeStarted;
    }

    public long getPlaybackTime() {
        return streamTime;
    }

    /**
     * Same as setStreamTime; setCurrentSeconds(90) makes getStreamTime and getPlaybackTime return
     * 90.
     */
    public void setCurrentSeconds(long currentSeconds) {
        this.streamTime = currentSeconds;
    }

    /**
     * Another name for setStreamTime; the value is kept in seconds like the others.
     */
    public void setTimeStamp(long seconds) {
        this.streamTime = seconds;
    }

    public long getDuration() {
        return duration;
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }
}
