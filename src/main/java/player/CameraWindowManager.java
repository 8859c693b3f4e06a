/*
 * Tracks one CameraInfo per window index in a concurrent map and drives a PlayWindow grid from it.
 * Each playback, recording, audio, two-way talk, PTZ, e-zoom and fish-eye action calls the window
 * and then updates the matching flags in that state. initWindows or initWindow must run first: it
 * stores the PlayWindow, creates the CaptureController and registers a LiveWindowListener, and
 * most methods use playWindow without a null check. Cameras are bound with bindCamera or
 * addCameras and released with stopWindow, removeCamera, removeAllCameras or release. One
 * AudioTalker is shared by all windows, so only one window talks at a time. The OperationListener,
 * if set, hears record, audio and talk starts and stops.
 */
package player;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import com.android.hirige.dhplaycomponent.audiotalk.AudioTalker;
import com.android.hirige.dhplaycomponent.audiotalk.param.AudioBaseTalk;
import com.android.hirige.dhplaycomponent.camera.PBCamera.LCPBCamera;
import com.android.hirige.dhplaycomponent.camera.RTCamera.CloudBaseRTCamera;
import com.android.hirige.dhplaycomponent.camera.RTCamera.DPSRTCamera;
import com.android.hirige.dhplaycomponent.camera.RTCamera.ExpressRTCamera;
import com.android.hirige.dhplaycomponent.camera.inner.Camera;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.FlashMode;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.WinCoordinateInfo;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IDeleteViewListener;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IRemoveWinListener;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IWindow;
import com.android.hirige.dhplaycomponent.windowcomponent.utils.CustomBaseView;
import com.android.hirige.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.hirige.dhplaycomponent.windowcomponent.window.PlayWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import player2.CameraInfo;
import player2.LiveWindowListener;
import player2.TalkListener;
import status.PlayStatus;
import playtype.StreamType;

public class CameraWindowManager
{
    /**
     * State for each bound window, keyed by the window index that PlayWindow uses. bindCamera and
     * addCameras add entries; removeCamera and removeAllCameras drop them. Most methods treat a
     * missing key as "no camera here" and return 1, false, 0 or null instead of touching the
     * window.
     */
    private ConcurrentHashMap<Integer, CameraInfo> windowStates = new ConcurrentHashMap();
    private PlayWindow playWindow;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this manager. The
     * post* methods and onPlayStateChanged run their view changes on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Passed into each TalkListener that startTalking creates; cleared by release.
     */
    private StreamDataCallback playListener;
    /**
     * Created in initWindows and registered as the PlayWindow's window listener. Stop, remove and
     * bind paths cancel its per-window start timeouts so a timeout cannot fire for a window that
     * is no longer starting.
     */
    private LiveWindowListener callback;
    private OperationListener eventListener;
    /**
     * Shared by every window. startTalking creates it; stopTalk destroys it and sets it to null
     * when the window it stops was talking, so the next talk always gets a new instance.
     */
    private AudioTalker audioTalker;
    /**
     * Gates every startToolbarBtnFlash and stopToolbarBtnFlash call in this class; while it is
     * false, no toolbar button flashes.
     */
    private boolean toolbarFlashEnabled = false;
    /**
     * Copied into a window's CameraInfo each time that window's stream is stopped; setCloseByUser
     * changes it.
     */
    private boolean closeByUser = false;
    /**
     * showWaitingView shows the wait progress only while this is true.
     */
    private boolean waitingEnabled = true;
    /**
     * Button type ids passed to the toolbar flash calls: 0 for record, 1 for talk and 2 for audio.
     */
    private int recordBtnType = 0;
    private int talkBtnType = 1;
    private int audioBtnType = 2;
    /**
     * Created in initWindows. takeSnapshot calls capture on it after a successful snapshot, and
     * release destroys it.
     */
    private CaptureController helper;

    /**
     * Returns the indices of windows whose state reports playing. The order follows map iteration,
     * not window position; refreshPage walks this list.
     */
    private List<Integer> getPlayingIndexes()
    {
        List list = new ArrayList();
        for (Map.Entry var3 : windowStates.entrySet())
        {
            CameraInfo var4 = (CameraInfo)var3.getValue();
            if (var4.isPlaying())
            {
                list.add(Integer.valueOf(var4.index));
            }
        }
        return list;
    }

    /**
     * Winds down recording, audio, talk and PTZ on a bound window, hides its render and cancels
     * its start timeout. The camera stays bound and the stream is not stopped here. refreshPage
     * and refreshCellLayout use this for cells that leave the visible page. An unbound index does
     * nothing.
     */
    public void releaseWindow(int a)
    {
        if (this.windowStates.containsKey(a))
        {
            if (((CameraInfo)this.windowStates.get(a)).isRecording())
            {
                stopRecording(a);
                ((CameraInfo)this.windowStates.get(a)).setRecording(false);
                if (this.toolbarFlashEnabled) {
                    this.playWindow.stopToolbarBtnFlash(a, this.recordBtnType, FlashMode.Shining);
                }
                if (this.eventListener != null) {
                    this.eventListener.onRecordStopped(a);
                }
            }
            if (((CameraInfo)this.windowStates.get(a)).isAudioPlaying())
            {
                stopAudioPlayback(a);
                ((CameraInfo)this.windowStates.get(a)).setAudioActive(true);
                if (this.toolbarFlashEnabled) {
                    this.playWindow.stopToolbarBtnFlash(a, this.audioBtnType, FlashMode.Normal);
                }
            }
            if (((CameraInfo)this.windowStates.get(a)).isTalking())
            {
                stopTalk(a);
                ((CameraInfo)this.windowStates.get(a)).setTalking(false);
                if (this.toolbarFlashEnabled) {
                    this.playWindow.stopToolbarBtnFlash(a, this.talkBtnType, FlashMode.Normal);
                }
            }
            if (((CameraInfo)this.windowStates.get(a)).isPtzEnabled())
            {
                setPtzEnabled(a, false);
                ((CameraInfo)this.windowStates.get(a)).setPtzEnabled(false);
            }
            // Hiding the render leaves the cell in place; refreshPage and refreshCellLayout call
            // showPlayRander to bring it back.
            this.playWindow.hidePlayRander(a);
            if (this.callback != null) {
                this.callback.cancelTimeout(a);
            }
        }
    }

    /**
     * Changes only cells that are CellWindow instances and have a cell play window.
     * postHideWaitingView calls this on the handler thread.
     */
    private void hideWaitingView(int a)
    {
        if (this.windowStates.containsKey(a))
        {
            IWindow var2 = this.playWindow.getWindow(a);
            if ((var2 != null) && ((var2 instanceof CellWindow)))
            {
                if (((CellWindow)var2).getCellPlayWin() != null) {
                    var2.hideWaitProgress();
                }
            }
        }
    }

    /**
     * Reads the "is_offline_device" extra from the window state. A missing, null or non-Boolean
     * value counts as false, so such a device is treated as online.
     */
    private boolean isOfflineDevice(int a)
    {
        if (this.windowStates.containsKey(a))
        {
            Object var6 = ((CameraInfo)this.windowStates.get(a)).getExtra("is_offline_device");
            if ((var6 != null) && ((var6 instanceof Boolean))) {
                return (Boolean)var6;
            }
        }
        return false;
    }

    /**
     * var2 becomes the window's audio-active flag, and audio-playing is always cleared.
     * stopAudioPlayback passes false; startTalking passes true for windows that are playing audio
     * when talk begins. The flash stop and the onAudioStopped callback run even when the index is
     * unbound.
     */
    private void resetAudioState(int a, boolean var2)
    {
        if (this.windowStates.get(a) != null)
        {
            ((CameraInfo)this.windowStates.get(a)).setAudioActive(var2);
            ((CameraInfo)this.windowStates.get(a)).setAudioPlaying(false);
        }
        if (this.toolbarFlashEnabled) {
            this.playWindow.stopToolbarBtnFlash(a, this.audioBtnType, FlashMode.Normal);
        }
        if (this.eventListener != null) {
            this.eventListener.onAudioStopped(a);
        }
    }

    private void showHelpButton(int a)
    {
        if (this.windowStates.containsKey(a))
        {
            IWindow var2 = this.playWindow.getWindow(a);
            if ((var2 != null) && ((var2 instanceof CellWindow)))
            {
                if (((CellWindow)var2).getCellPlayWin() != null) {
                    var2.showHelpBtn();
                }
            }
        }
    }

    /**
     * The refresh button is never shown for an offline device. This runs after a stream stops and,
     * through onPlayStateChanged, after a network abort or a play failure.
     */
    public void showRefreshButton(int a)
    {
        if (this.windowStates.containsKey(a))
        {
            IWindow var2 = this.playWindow.getWindow(a);
            if ((var2 != null) && ((var2 instanceof CellWindow)))
            {
                if ((((CellWindow)var2).getCellPlayWin() != null) && (!isOfflineDevice(a))) {
                    var2.showRefreshBtn();
                }
            }
        }
    }

    /**
     * Needs both a bound index and waitingEnabled, plus a CellWindow with a cell play window.
     */
    private void showWaitingView(int a)
    {
        if ((this.windowStates.containsKey(a)) && (waitingEnabled))
        {
            IWindow var2 = this.playWindow.getWindow(a);
            if ((var2 != null) && ((var2 instanceof CellWindow)))
            {
                if (((CellWindow)var2).getCellPlayWin() != null) {
                    var2.showWaitProgress();
                }
            }
        }
    }

    /**
     * Returns 0 for an unbound window; otherwise returns the time last stored with setStreamTime.
     */
    public long getStreamTime(int a)
    {
        if (!this.windowStates.containsKey(a)) {
            return 0L;
        }
        return ((CameraInfo)this.windowStates.get(a)).getStreamTime();
    }

    /**
     * Resumes only a bound window that is both playing and paused. Returns 0 after resuming and 1
     * for an unbound, stopped or unpaused window.
     */
    public int resumePlayback(int a)
    {
        int var2 = 0;
        if ((this.windowStates.containsKey(a)) && (((CameraInfo)this.windowStates.get(a)).isPlaying()) && (((CameraInfo)this.windowStates.get(a)).isPaused()))
        {
            this.playWindow.resume(a);
            ((CameraInfo)this.windowStates.get(a)).setPaused(false);
        }
        else
        {
            var2 = 1;
        }
        return var2;
    }

    /**
     * Stops every bound window. First closeAllAudio silences all audio at once; then each window
     * has its talk, recording and PTZ ended, and its stream stopped if it is playing. byUser
     * selects stopAsync over the blocking stop. The entries stay in the map; removeAllCameras
     * clears them afterwards. Returns 0 on every path.
     */
    public int stopAllWindows(boolean byUser)
    {
        this.playWindow.closeAllAudio();
        for (Map.Entry var3 : this.windowStates.entrySet())
        {
            CameraInfo var4 = (CameraInfo)var3.getValue();
            if (var4.isTalking()) {
                // stopTalk returns 0 on every path shown, so the talk flag is always cleared here.
                if (stopTalk(var4.getIndex()) == 0)
                {
                    var4.setTalking(false);
                    if (this.toolbarFlashEnabled) {
                        this.playWindow.stopToolbarBtnFlash(var4.getIndex(), this.talkBtnType, FlashMode.Normal);
                    }
                }
            }
            if (var4.isRecording())
            {
                this.playWindow.stopRecord(var4.getIndex());
                var4.setRecording(false);
                if (this.toolbarFlashEnabled) {
                    this.playWindow.startToolbarBtnFlash(var4.getIndex(), this.recordBtnType, FlashMode.Shining);
                }
                if (this.eventListener != null) {
                    this.eventListener.onRecordStopped(var4.getIndex());
                }
            }
            if (var4.isPtzEnabled())
            {
                setPtzEnabled(var4.getIndex(), false);
                var4.setPtzEnabled(false);
            }
            // Only playing windows are stopped and have their decode, reconnect and pause flags
            // reset; stopped windows keep those flags.
            if (var4.isPlaying())
            {
                if (byUser) {
                    this.playWindow.stopAsync(var4.getIndex());
                } else {
                    this.playWindow.stop(var4.getIndex());
                }
                CameraInfo var5 = (CameraInfo)this.windowStates.get(var4.getIndex());
                if (var5 != null) {
                    var5.setCloseByUser(this.closeByUser);
                }
                var4.setDecodeStarted(false);
                var4.setReconnecting(false);
                var4.setPaused(false);
            }
            // The audio flag is cleared on every window, playing or not, because closeAllAudio
            // above has already silenced them all.
            var4.setAudioPlaying(false);
            if (this.toolbarFlashEnabled) {
                this.playWindow.stopToolbarBtnFlash(var4.getIndex(), this.audioBtnType, FlashMode.Normal);
            }
        }
        return 0;
    }

    /**
     * Returns null before a PlayWindow exists; otherwise returns whatever the window returns for
     * these arguments.
     */
    public CustomBaseView getCustomView(int a, int var2, String var3)
    {
        if (this.playWindow != null) {
            return this.playWindow.getCustomView(a, var2, var3);
        }
        return null;
    }

    public void resumeWindowDisplay(int a)
    {
        this.playWindow.resumeWindow(a);
    }

    /**
     * Runs the same tear-down sequence as stopWindow, but stops the stream with stopAsync and
     * returns nothing. refreshCurrentPage uses it for windows outside the current page. A bound
     * window that is not playing returns early, so its timeout and refresh button are left alone.
     * For an unbound index the stream stop is skipped, the timeout is still cancelled, and
     * showRefreshButton does nothing.
     */
    public void stopCellPlayback(int a)
    {
        if (isTalking(a)) {
            stopTalk(a);
        }
        if (isRecording(a)) {
            stopRecording(a);
        }
        stopAudioPlayback(a);
        CameraInfo var4 = (CameraInfo)this.windowStates.get(a);
        if ((var4 != null) && (var4.isPtzEnabled()))
        {
            setPtzEnabled(a, false);
            var4.setPtzEnabled(false);
        }
        if ((var4 != null) && (!var4.isPlaying())) {
            return;
        }
        if (var4 != null)
        {
            this.playWindow.stopAsync(a);
            var4.setCloseByUser(this.closeByUser);
            var4.setDecodeStarted(false);
            var4.setReconnecting(false);
            var4.setPaused(false);
        }
        if (this.callback != null) {
            this.callback.cancelTimeout(a);
        }
        showRefreshButton(a);
    }

    /**
     * The array must hold exactly two ints and receives the window's screen x and y. Any other
     * length throws before the window is touched.
     */
    public void getWindowLocation(int[] a)
    {
        if (a.length != 2) {
            throw new IllegalArgumentException("the size of location's array should be 2");
        }
        this.playWindow.getLocationOnScreen(a);
    }

    /**
     * Seeks only a playing window; seekWindow with its third argument true seeks even when the
     * window is not playing.
     */
    public int seekTo(int a, long var2)
    {
        return seekWindow(a, var2, false);
    }

    /**
     * Returns 1 when there is no window, the index is unbound or nothing is recording. Returns 0
     * after stopping, clearing the flag and notifying onRecordStopped.
     */
    public int stopRecording(int a)
    {
        if ((this.playWindow == null) || (!this.windowStates.containsKey(a)) || (!((CameraInfo)this.windowStates.get(a)).isRecording())) {
            return 1;
        }
        this.playWindow.stopRecord(a);
        ((CameraInfo)this.windowStates.get(a)).setRecording(false);
        if (this.toolbarFlashEnabled) {
            this.playWindow.stopToolbarBtnFlash(a, this.recordBtnType, FlashMode.Shining);
        }
        if (this.eventListener != null) {
            this.eventListener.onRecordStopped(a);
        }
        return 0;
    }

    public int getPageCellCount()
    {
        return this.playWindow.getPageCellNumber();
    }

    /**
     * Requires a bound window; var4 true bypasses the playing check. Returns 0 whether or not a
     * seek was issued, so the result cannot tell the two cases apart.
     */
    public int seekWindow(int a, long var2, boolean var4)
    {
        CameraInfo var5 = (CameraInfo)this.windowStates.get(a);
        if ((var5 != null) && ((var4) || (var5.isPlaying()))) {
            this.playWindow.seekAsync(a, var2);
        }
        return 0;
    }

    /**
     * Tears down the talker in order: stop microphone sampling, stop sound, stop the talk session,
     * destroy, then drop the reference so startTalking builds a new one. Returns 0 on every path.
     * The early exit for an unbound index or a missing talker skips the flash stop and the
     * onTalkStopped callback.
     */
    public int stopTalk(int a)
    {
        if ((!this.windowStates.containsKey(a)) || (this.audioTalker == null)) {
            return 0;
        }
        CameraInfo var2 = (CameraInfo)this.windowStates.get(a);
        if (var2 != null)
        {
            if (var2.isTalking())
            {
                this.audioTalker.stopSampleAudio();
                this.audioTalker.stopSound();
                this.audioTalker.stopTalk();
                this.audioTalker.destroy();
                this.audioTalker = null;
            }
            var2.setTalking(false);
        }
        if (this.toolbarFlashEnabled) {
            this.playWindow.stopToolbarBtnFlash(a, this.talkBtnType, FlashMode.Normal);
        }
        if (this.eventListener != null) {
            this.eventListener.onTalkStopped(a);
        }
        return 0;
    }

    /**
     * -1 means the window is unbound; otherwise the window's current speed is returned.
     */
    public float getPlaySpeed(int a)
    {
        if (!this.windowStates.containsKey(a)) {
            return -1.0F;
        }
        return this.playWindow.getPlaySpeed(a);
    }

    public void setBorderColor(int a)
    {
        this.playWindow.setCellWindowBorderColor(a);
    }

    /**
     * Needs a talker from startTalking. Only when microphone sampling starts (returns 0) does it
     * play sound, mark the window as talking and fire onTalkStarted. The talking flag is set here,
     * not in startTalking. Returns false when there is no talker or sampling fails.
     */
    public boolean startAudioPlay(int a)
    {
        if ((this.audioTalker != null) && (this.audioTalker.startSampleAudio() == 0))
        {
            this.audioTalker.playSound();
            if (this.windowStates.containsKey(a)) {
                ((CameraInfo)this.windowStates.get(a)).setTalking(true);
            }
            if (this.toolbarFlashEnabled) {
                this.playWindow.startToolbarBtnFlash(a, this.talkBtnType, FlashMode.Normal);
            }
            if (this.eventListener != null) {
                this.eventListener.onTalkStarted(a);
            }
            return true;
        }
        return false;
    }

    /**
     * Uses measured sizes, which Android reports as 0 until the view has been measured.
     */
    public Pair<Integer, Integer> getViewSize()
    {
        return Pair.create(Integer.valueOf(this.playWindow.getMeasuredWidth()), Integer.valueOf(this.playWindow.getMeasuredHeight()));
    }

    /**
     * Neither the field nor the window setting changes before a PlayWindow exists.
     */
    public void setCloseByUser(boolean byUser)
    {
        if (this.playWindow != null)
        {
            this.closeByUser = byUser;
            this.playWindow.setCloseUserFunction(byUser);
        }
    }

    /**
     * Requires initWindows to have run, because helper is used without a null check. Unregisters
     * the window listener after uninit, destroys any talker and drops both listeners.
     */
    public void release()
    {
        this.helper.destroy();
        this.helper = null;
        if (this.playWindow != null)
        {
            this.playWindow.uninit();
            this.playWindow.setWindowListener(null);
        }
        if (this.audioTalker != null) {
            this.audioTalker.destroy();
        }
        if (this.callback != null)
        {
            this.callback.release();
            this.callback = null;
        }
        this.playListener = null;
    }

    public void setWindowCoordinate(int a, WinCoordinateInfo ccinfo)
    {
        if (this.playWindow == null) {
            return;
        }
        this.playWindow.setCoordinateData(a, ccinfo);
    }

    /**
     * Returns 1.0, meaning unscaled, when there is no window.
     */
    public float getWindowScale(int a)
    {
        if (this.playWindow != null) {
            return this.playWindow.getScale(a);
        }
        return 1.0F;
    }

    /**
     * Stores the time only for a bound window; getStreamTime reads it back.
     */
    public void setStreamTime(int a, long var2)
    {
        if (this.windowStates.containsKey(a)) {
            ((CameraInfo)this.windowStates.get(a)).setStreamTime(var2);
        }
    }

    public int getSelectedWindowIndex()
    {
        return this.playWindow.getSelectedWindowIndex();
    }

    public void setDecodeMode(int a, int var2)
    {
        if (this.playWindow != null) {
            this.playWindow.setDecodeEngine(a, var2);
        }
    }

    public int getSplitNumber()
    {
        return this.playWindow.getSplitNumber();
    }

    public void setDeleteViewListener(IDeleteViewListener ldelvl)
    {
        this.playWindow.setDeleteViewListener(ldelvl);
    }

    /**
     * Defaults to the main stream value. A DPS camera reads the type from its real-play info, or
     * falls back to main when that info is null. Express and CloudBase cameras read the type from
     * their parameters. Other camera types and unbound indices get the main value.
     */
    public int getStreamType(int a)
    {
        CameraInfo var3;
        StreamType var2 = StreamType.eMain;
        int var4 = var2.getValue();
        if (this.windowStates.containsKey(a))
        {
            var3 = (CameraInfo)this.windowStates.get(a);
            Camera var5 = var3.getCamera();
            if ((var5 instanceof DPSRTCamera))
            {
                DPSRTCamera var6 = (DPSRTCamera)var5;
                return var6.getCameraParam().getRealInfo() != null ? var6.getCameraParam().getRealInfo().getStreamType() : var2.getValue();
            }
            if ((var5 instanceof ExpressRTCamera))
            {
                ExpressRTCamera var7 = (ExpressRTCamera)var5;
                return var7.getCameraParam().getStreamType();
            }
            
            if ((var5 instanceof CloudBaseRTCamera))
            {
                CloudBaseRTCamera var8 = (CloudBaseRTCamera)var5;
                return var8.getCameraParam().getStreamType();
            }
        }
        return var4;
    }

    public void setDispatchTouch(boolean dbe)
    {
        if (this.playWindow != null) {
            this.playWindow.setDispatchTouchEvent(dbe);
        }
    }

    public int getWindowIndex(int a)
    {
        return this.playWindow.getWinIndex(a);
    }

    /**
     * Returns false for a missing window or a window that is not a CellWindow.
     */
    public boolean isEZoomEnabled(int a)
    {
        IWindow var2 = this.playWindow.getWindow(a);
        return (var2 instanceof CellWindow) && ((CellWindow)var2).isEZoomEnabled();
    }

    /**
     * E-zoom and PTZ are kept exclusive. Enabling zoom also disables PTZ and clears the PTZ flag;
     * disabling zoom leaves PTZ as it is. Returns 1 when there is no window or the index is
     * unbound, otherwise 0.
     */
    public int setEZoomEnabled(int a, boolean bZoom)
    {
        if ((this.playWindow != null) && (this.windowStates.containsKey(a)))
        {
            if (bZoom)
            {
                this.playWindow.enableEZoom(a);
                this.playWindow.disablePTZ(a);
                ((CameraInfo)this.windowStates.get(a)).setPtzEnabled(false);
            }
            else
            {
                this.playWindow.disableEZoom(a);
            }
            return 0;
        }
        return 1;
    }

    public int getWindowPosition(int a)
    {
        return this.playWindow.getWinPosition(a);
    }

    /**
     * This is the reverse of setEZoomEnabled. Enabling PTZ turns e-zoom off. Disabling PTZ turns
     * e-zoom back on and also clears sit position through setSitPosition. Every tear-down path
     * that ends PTZ therefore re-enables e-zoom on that window. Returns 1 when there is no window
     * or the index is unbound.
     */
    public int setPtzEnabled(int a, boolean b)
    {
        if ((this.playWindow == null) || (!this.windowStates.containsKey(a))) {
            return 1;
        }
        if (b)
        {
            this.playWindow.enablePTZ(a);
            this.playWindow.disableEZoom(a);
            ((CameraInfo)this.windowStates.get(a)).setPtzEnabled(true);
        }
        else
        {
            this.playWindow.disablePTZ(a);
            this.playWindow.enableEZoom(a);
            ((CameraInfo)this.windowStates.get(a)).setPtzEnabled(false);
            setSitPosition(a, false);
        }
        return 0;
    }

    /**
     * Returns the live CameraInfo object, so changes made through it affect the state this manager
     * reads.
     */
    public CameraInfo getWindowState(int a)
    {
        if (!this.windowStates.containsKey(a)) {
            return null;
        }
        return (CameraInfo)this.windowStates.get(a);
    }

    /**
     * The flag is stored before the window is told, and both happen only for a bound index with an
     * existing window.
     */
    public int setSitPosition(int a, boolean b)
    {
        if ((this.playWindow == null) || (!this.windowStates.containsKey(a))) {
            return 1;
        }
        ((CameraInfo)this.windowStates.get(a)).setSitPosition(b);
        if (b) {
            this.playWindow.enableSitPostion(a);
        } else {
            this.playWindow.disableSitPostion(a);
        }
        return 0;
    }

    /**
     * True as soon as any bound window reports recording.
     */
    public boolean isAnyRecording()
    {
        for (Map.Entry var2 : this.windowStates.entrySet()) {
            if (((CameraInfo)var2.getValue()).isRecording()) {
                return true;
            }
        }
        return false;
    }

    public void setEncryptKey(int a, String key)
    {
        this.playWindow.setEncryptKey(a, key);
    }

    /**
     * True as soon as any bound window reports talking.
     */
    public boolean isAnyTalking()
    {
        for (Map.Entry var2 : this.windowStates.entrySet()) {
            if (((CameraInfo)var2.getValue()).isTalking()) {
                return true;
            }
        }
        return false;
    }

    public void setFreezeMode(boolean isFreezing)
    {
        this.playWindow.setFreezeMode(isFreezing);
    }

    public void hideCustomView(int a, int var2, String var3)
    {
        if (this.playWindow != null) {
            this.playWindow.hideCustomView(a, var2, var3);
        }
    }

    public void setIdentity(int a)
    {
        if (this.playWindow != null) {
            this.playWindow.setIdentity(a);
        }
    }

    /**
     * Unlike the other show and hide helpers, this does not require the index to be bound; it
     * checks only the window type and the cell play window.
     */
    public void hideOpenButton(int a)
    {
        IWindow var2 = this.playWindow.getWindow(a);
        if ((var2 != null) && ((var2 instanceof CellWindow)))
        {
            if (((CellWindow)var2).getCellPlayWin() != null) {
                var2.hideOpenBtn();
            }
        }
    }

    public void setIvsEnable(int a, int var2, int var3)
    {
        if (this.playWindow != null) {
            this.playWindow.setIvsEnable(a, var2, var3);
        }
    }

    public void setNeedDeleteLayout(boolean flag)
    {
        if (this.playWindow != null) {
            this.playWindow.setNeedDeleteLayout(flag);
        }
    }

    /**
     * Same guards as showRefreshButton except the offline check: hiding is allowed for any bound
     * CellWindow with a cell play window.
     */
    public void hideRefreshButton(int a)
    {
        if (this.windowStates.containsKey(a))
        {
            IWindow var2 = this.playWindow.getWindow(a);
            if ((var2 != null) && ((var2 instanceof CellWindow)))
            {
                if (((CellWindow)var2).getCellPlayWin() != null) {
                    var2.hideRefreshBtn();
                }
            }
        }
    }

    public void setNeedIndicatorLayout(boolean flag)
    {
        if (this.playWindow != null) {
            this.playWindow.setNeedIndicatorLayout(flag);
        }
    }

    public void setAudioActive(int a, boolean flag)
    {
        if (this.windowStates.containsKey(a)) {
            ((CameraInfo)this.windowStates.get(a)).setAudioActive(flag);
        }
    }

    /**
     * Must run before almost every other method. It stores win, calls init with a and var3 and a
     * third argument of 0, sets the toolbar height to 0, and registers a LiveWindowListener built
     * around this manager. initWindow passes 1 and 1.
     */
    public void initWindows(Context act, int a, int var3, PlayWindow win)
    {
        this.helper = new CaptureController(act);
        this.playWindow = win;
        this.playWindow.init(a, var3, 0);
        this.playWindow.setToolbarHeight(0);
        this.callback = new LiveWindowListener(this);
        this.playWindow.setWindowListener(this.callback);
    }

    /**
     * Has no effect until initWindows has created the callback.
     */
    public void setPlayStateListener(PlayerCallback playerCallback)
    {
        if (this.callback != null) {
            this.callback.setPlayCallback(playerCallback);
        }
    }

    /**
     * Also registers a remove listener, so when the window removes a cell, that index is stopped
     * and unbound here through removeCamera.
     */
    public void initWindow(Context act, PlayWindow win)
    {
        initWindows(act, 1, 1, win);
        
        win.setRemoveListener(new IRemoveWinListener()
        {
            public void onRemoveWindow(int index)
            {
                CameraWindowManager.this.removeCamera(index);
            }
            
        });
    }

    /**
     * Has no effect until initWindows has created the callback.
     */
    public void setStatusListener(WindowEventCallback windowEventCallback)
    {
        if (this.callback != null) {
            this.callback.setWindowListener(windowEventCallback);
        }
    }

    public void setPlayListener(StreamDataCallback l)
    {
        this.playListener = l;
    }

    public boolean isFishEyeEnabled(int a)
    {
        if (this.playWindow != null) {
            return this.playWindow.isFishEyeEnabled(a);
        }
        return false;
    }

    public void setWindowEventListener(OperationListener optr)
    {
        this.eventListener = optr;
    }

    public boolean isFishEyeStream(int a)
    {
        if (this.playWindow != null) {
            return this.playWindow.isFishEyeStream(a);
        }
        return false;
    }

    public void setAudioMuted(int a, boolean b)
    {
        if (this.windowStates.containsKey(a)) {
            ((CameraInfo)this.windowStates.get(a)).setMuted(b);
        }
    }

    public boolean isReady(int a)
    {
        if (!this.windowStates.containsKey(a)) {
            return false;
        }
        return ((CameraInfo)this.windowStates.get(a)).isReady();
    }

    public void setPaused(int a, boolean b)
    {
        if (this.windowStates.containsKey(a)) {
            ((CameraInfo)this.windowStates.get(a)).setPaused(b);
        }
    }

    /**
     * Reads only the stored flag; playAudio, stopAudioPlayback and resetAudioState keep it in
     * step.
     */
    public boolean isAudioPlaying(int index)
    {
        if (!this.windowStates.containsKey(index)) {
            return false;
        }
        return ((CameraInfo)this.windowStates.get(index)).isAudioPlaying();
    }

    /**
     * Returns 0.0 whether or not the speed was applied; an unbound index is simply skipped.
     */
    public float setPlaySpeed(int a, float flaot)
    {
        if (this.windowStates.containsKey(a))
        {
            this.playWindow.setPlaySpeed(a, flaot);
            return 0.0F;
        }
        return 0.0F;
    }

    public boolean isMuted(int index)
    {
        if (!this.windowStates.containsKey(index)) {
            return false;
        }
        return ((CameraInfo)this.windowStates.get(index)).isMuted();
    }

    public void setReconnecting(int a, boolean b)
    {
        if (this.windowStates.containsKey(a)) {
            ((CameraInfo)this.windowStates.get(a)).setReconnecting(b);
        }
    }

    public boolean isPtzEnabled(int a)
    {
        if (!this.windowStates.containsKey(a)) {
            return false;
        }
        return ((CameraInfo)this.windowStates.get(a)).isPtzEnabled();
    }

    public void setDecodeStarted(int a, boolean b)
    {
        if (this.windowStates.containsKey(a)) {
            ((CameraInfo)this.windowStates.get(a)).setDecodeStarted(b);
        }
    }

    /**
     * Always builds a new CameraInfo, so earlier flags for the index are dropped. If the index is
     * already bound, the old camera is first stopped and unbound through removeCamera, and the
     * window gets replaceCamera instead of addCamera. put runs even if removeCamera could not
     * remove the old entry, so the new state overwrites it. Returns 0.
     */
    public int bindCamera(int a, Camera param2)
    {
        CameraInfo var3 = new CameraInfo();
        var3.setIndex(a);
        var3.setCamera(param2);
        if (this.windowStates.containsKey(a))
        {
            removeCamera(a);
            if (this.callback != null) {
                this.callback.cancelTimeout(a);
            }
            this.windowStates.put(a, var3);
            this.playWindow.replaceCamera(a, param2);
        }
        else
        {
            this.windowStates.put(a, var3);
            this.playWindow.addCamera(a, param2);
        }
        return 0;
    }

    public boolean isSoundEnabled(int a)
    {
        if (!this.windowStates.containsKey(a)) {
            return false;
        }
        return ((CameraInfo)this.windowStates.get(a)).isSoundEnabled();
    }

    /**
     * Forwarded to the callback that runs the start timeouts; has no effect before initWindows.
     */
    public void setStartTimeoutSeconds(int seconds)
    {
        if (this.callback != null) {
            this.callback.setTimeoutSeconds(seconds);
        }
    }

    /**
     * Replaces the whole set of cameras. A null or empty list returns 1 and leaves the current
     * cameras alone. Otherwise removeAllCameras(false) uses the blocking stop, and list position i
     * is bound to window index getWinIndex(i); for example, the third camera goes to
     * getWinIndex(2).
     */
    public int addCameras(List<Camera> cs)
    {
        if ((cs == null) || (cs.size() == 0)) {
            return 1;
        }
        removeAllCameras(false);
        for (int i = 0; i < cs.size(); i++)
        {
            Camera camera = (Camera)cs.get(i);
            int winIndex = this.playWindow.getWinIndex(i);
            CameraInfo ci = new CameraInfo();
            ci.setIndex(winIndex);
            ci.setCamera(camera);
            this.windowStates.put(winIndex, ci);
            this.playWindow.addCamera(winIndex, camera);
        }
        return 0;
    }

    public boolean isPaused(int a)
    {
        if (!this.windowStates.containsKey(a)) {
            return false;
        }
        return ((CameraInfo)this.windowStates.get(a)).isPaused();
    }

    public void setFrozen(int a, boolean b)
    {
        if (this.windowStates.containsKey(a)) {
            ((CameraInfo)this.windowStates.get(a)).setFrozen(b);
        }
    }

    public void addCustomView(int a, int var2, CustomBaseView v, String var4)
    {
        if (this.playWindow != null) {
            this.playWindow.addCustomView(a, var2, v, var4);
        }
    }

    /**
     * Returns true when there is no window, so callers such as the refresh methods leave the
     * paused flag as it is.
     */
    public boolean isWindowPausedByUser(int a)
    {
        if (this.playWindow != null) {
            return this.playWindow.isPauseByUser(a);
        }
        return true;
    }

    public void setRetainEmpty(boolean flag)
    {
        this.playWindow.setRetainEmpty(flag);
    }

    public void changePlayParams(int a, String var2)
    {
        if (this.playWindow != null) {
            this.playWindow.changePlayParams(a, var2);
        }
    }

    /**
     * Reads only the stored stream-ready flag of a bound window; false when unbound.
     */
    public boolean isStreamReady(int a)
    {
        if (!this.windowStates.containsKey(a)) {
            return false;
        }
        return ((CameraInfo)this.windowStates.get(a)).isStreamReady();
    }

    public void setSplitMode(int split, int winIndex)
    {
        this.playWindow.setSplitMode(split, winIndex);
    }

    public boolean selectAudio(int a, int var2, boolean flag)
    {
        if (this.playWindow != null) {
            return this.playWindow.chooseAudio(a, var2, flag);
        }
        return false;
    }

    public boolean isPlaying(int a)
    {
        if (!this.windowStates.containsKey(a)) {
            return false;
        }
        return ((CameraInfo)this.windowStates.get(a)).isPlaying();
    }

    public void setFitXY(boolean fit)
    {
        if (this.playWindow != null) {
            this.playWindow.setVideoFitXY(fit);
        }
    }

    /**
     * Returns 1 when there is no window, the index is unbound or no audio is playing. Otherwise it
     * stops the window's audio, clears the flags with resetAudioState(a, false) and returns 0.
     */
    public int stopAudioPlayback(int a)
    {
        if ((this.playWindow == null) || (!this.windowStates.containsKey(a)) || (!((CameraInfo)this.windowStates.get(a)).isAudioPlaying())) {
            return 1;
        }
        this.playWindow.stopAudio(a);
        resetAudioState(a, false);
        return 0;
    }

    public boolean isRecording(int a)
    {
        if (!this.windowStates.containsKey(a)) {
            return false;
        }
        return ((CameraInfo)this.windowStates.get(a)).isRecording();
    }

    public void setSwapInMoving(boolean exchangeWin)
    {
        if (this.playWindow != null) {
            this.playWindow.setWindowSwapInMoving(exchangeWin);
        }
    }

    public boolean isReconnecting(int a)
    {
        if (!this.windowStates.containsKey(a)) {
            return false;
        }
        return ((CameraInfo)this.windowStates.get(a)).isReconnecting();
    }

    public void showCustomView(int a, int var2, String var3)
    {
        if (this.playWindow != null) {
            this.playWindow.showCustomView(a, var2, var3);
        }
    }

    /**
     * Turns e-zoom on and fish-eye off; skipped when there is no window.
     */
    public void enableZoomOnly(int a)
    {
        if (this.playWindow != null)
        {
            this.playWindow.enableEZoom(a);
            this.playWindow.disableFishEye(a);
        }
    }

    public boolean isTalking(int a)
    {
        if (!this.windowStates.containsKey(a)) {
            return false;
        }
        return ((CameraInfo)this.windowStates.get(a)).isTalking();
    }

    /**
     * Shows the help button later, on the handler's thread.
     */
    public void postShowHelpButton(final int a)
    {
        this.handler.post(new Runnable()
        {
            public void run()
            {
                CameraWindowManager.this.showHelpButton(a);
            }
        });
    }

    public void doFishEye(int a, float var2, float var3)
    {
        if (this.playWindow != null) {
            this.playWindow.doingFishEye(a, var2, var3);
        }
    }

    public boolean isFitXYEnabled()
    {
        if (this.playWindow != null) {
            return this.playWindow.isVideoFitXYEnable();
        }
        return false;
    }

    public void onWindowDoubleClick(int a)
    {
        if (this.playWindow != null) {
            this.playWindow.getPageHandle().onDBClick(a);
        }
    }

    public boolean isWindowMaximized()
    {
        return this.playWindow.isWindowMaximized();
    }

    public void showOpenButton(int a)
    {
        if (this.windowStates.containsKey(a))
        {
            IWindow var2 = this.playWindow.getWindow(a);
            if ((var2 != null) && ((var2 instanceof CellWindow)))
            {
                if (((CellWindow)var2).getCellPlayWin() != null) {
                    var2.showOpenBtn();
                }
            }
        }
    }

    /**
     * Turns e-zoom off before trying fish-eye and returns the window's result. E-zoom stays off
     * even if fish-eye fails to start.
     */
    public boolean enableFishEye(int a)
    {
        if (this.playWindow == null) {
            return false;
        }
        this.playWindow.disableEZoom(a);
        return this.playWindow.enableFishEye(a);
    }

    public void maximizeWindow(int a)
    {
        this.playWindow.maximizeWindow(a);
    }

    /**
     * Shows the wait progress and hides the refresh button in the same posted run, so the two
     * change together on the handler thread.
     */
    public void postShowWaiting(final int a)
    {
        this.handler.post(new Runnable()
        {
            public void run()
            {
                CameraWindowManager.this.showWaitingView(a);
                CameraWindowManager.this.hideRefreshButton(a);
            }
        });
    }

    public boolean endFishEye(int a)
    {
        if (this.playWindow != null) {
            return this.playWindow.endFisEye(a);
        }
        return false;
    }

    public void onWindowUserClick(int a)
    {
        this.playWindow.onWindowUserClick(a);
    }

    /**
     * Acts only on network abort and play failure; every other status returns at once. The refresh
     * button is then shown on the handler thread. The refresh methods call this directly for
     * placeholder playback cameras.
     */
    public void onPlayStateChanged(final int a, PlayStatus var2)
    {
        if ((var2 != PlayStatus.eNetworkaAbort) && (var2 != PlayStatus.ePlayFailed)) {
            return;
        }
        this.handler.post(new Runnable()
        {
            public void run()
            {
                CameraWindowManager.this.showRefreshButton(a);
            }
        });
    }

    public boolean checkFishEyePoint(int var1, int var2, int var3, int var4)
    {
        if (this.playWindow == null) {
            return false;
        }
        return this.playWindow.fishEyeCheckPointPosition(var1, var2, var3, var4);
    }

    /**
     * Keeps audio to one window: every other window playing audio is stopped first. The state
     * flag, flash and onAudioStarted happen only for a bound index. The result still returns 0
     * whenever the window reports 0, even for an unbound index.
     */
    public int playAudio(int a)
    {
        if (this.playWindow == null) {
            return 1;
        }
        for (Map.Entry var3 : this.windowStates.entrySet())
        {
            CameraInfo var4 = (CameraInfo)var3.getValue();
            if ((var4.isAudioPlaying()) && (var4.getIndex() != a)) {
                stopAudioPlayback(var4.getIndex());
            }
        }
        if (this.playWindow.playAudio(a) == 0)
        {
            if (this.windowStates.containsKey(a))
            {
                ((CameraInfo)this.windowStates.get(a)).setAudioPlaying(true);
                if (this.toolbarFlashEnabled) {
                    this.playWindow.startToolbarBtnFlash(a, this.audioBtnType, FlashMode.Normal);
                }
                if (this.eventListener != null) {
                    this.eventListener.onAudioStarted(a);
                }
            }
            return 0;
        }
        return 1;
    }

    /**
     * refreshType 1 releases every playing window except the selected one; a local CloudBase
     * camera gets the full stopWindow instead. refreshType 0 releases the cells of curpage,
     * restores cell camera info for the prepage cells, and then, like refreshType 2, re-shows the
     * prepage cells. For example, with 4 cells per page, prepage 1 and curpage 0, positions 0–3
     * are released and positions 4–7 are shown again.
     */
    public void refreshPage(int prepage, int curpage, int refreshType)
    {
        PlayWindow var4 = this.playWindow;
        int var5 = var4.getPageCellNumber();
        if (refreshType == 1) {
            for (Integer var7 : getPlayingIndexes())
            {
                int var8 = var7.intValue();
                if (getSelectedWindowIndex() != var8)
                {
                    if (((CameraInfo)this.windowStates.get(var8)).getCamera() instanceof CloudBaseRTCamera)
                    {
                        if (((CloudBaseRTCamera)((CameraInfo)this.windowStates.get(var8)).getCamera()).isLocalCamera()) {
                            stopWindow(var8);
                        } else {
                            releaseWindow(var8);
                        }
                    }
                    else {
                        releaseWindow(var8);
                    }
                }
            }
        }
        if (refreshType == 0)
        {
            // The curpage range is var5*curpage up to, but not including, var5*(curpage+1); each
            // position is mapped to a window index before it is released.
            int var9 = var5 * (curpage + 1);
            for (int var8 = var5 * curpage; var8 < var9; var8++) {
                releaseWindow(var4.getWinIndex(var8));
            }
            //窗口是否最大化
            boolean var11 = var4.isWindowMaximized();
            // A maximized window shows one cell per page, so the multiplier becomes 1. For
            // example, prepage 3 then covers only position 3 instead of positions 3*var5 to
            // 4*var5-1.
            int var8 = (var11 ? 1 : var5) * (prepage + 1);
            for (int var7 = (var11 ? 1 : var5) * prepage; var7 < var8; var7++)
            {
                int var12 = var4.getWinPosition(var7);
                // A null string means the page handle holds no saved info for that position, so
                // the cell is left unchanged.
                String var13 = var4.getPageHandle().getCellCameraInfoByPosition(var12);
                if (var13 != null) {
                    ((CellWindow)var4.getWindow(var12)).setCameraInfo(var13);
                }
            }
        }
        if ((refreshType == 0) || (refreshType == 2))
        {
            // This always uses the full var5-cell range for prepage, even when the window is
            // maximized.
            int var8 = var5 * (prepage + 1);
            for (int var7 = var5 * prepage; var7 < var8; var7++)
            {
            	int var10 = var4.getWinIndex(var7);
                if (this.windowStates.containsKey(var10)) {
                    // A frozen window stays hidden and keeps its other flags unchanged.
                    if (((CameraInfo)this.windowStates.get(var10)).isFrozen())
                    {
                        var4.hidePlayRander(var10);
                    }
                    else
                    {
                        ((CameraInfo)this.windowStates.get(var10)).setDecodeStarted(true);
                        // The paused flag is cleared only when the user did not pause the window,
                        // so a user pause survives a page change.
                        if (!isWindowPausedByUser(var10)) {
                            ((CameraInfo)this.windowStates.get(var10)).setPaused(false);
                        }
                        if ((getSelectedWindowIndex() == var10) && (this.toolbarFlashEnabled)) {
                            this.playWindow.startToolbarBtnFlash(var10, this.audioBtnType, FlashMode.Normal);
                        }
                        // A local CloudBase camera is restarted through playWindowAsync. A
                        // placeholder playback camera reports a play failure so its refresh button
                        // appears. Every other camera just has its render shown again.
                        if ((((CameraInfo)this.windowStates.get(var10)).getCamera() instanceof CloudBaseRTCamera)
                                && ((CloudBaseRTCamera)((CameraInfo)this.windowStates.get(var10)).getCamera()).isLocalCamera()) {
                            playWindowAsync(var10);
                        }
                        else if ((((CameraInfo)this.windowStates.get(var10)).getCamera() instanceof LCPBCamera)
                                && ((LCPBCamera)((CameraInfo)this.windowStates.get(var10)).getCamera()).isPlaceHolder()) {
                            onPlayStateChanged(var10, PlayStatus.ePlayFailed);
                        } else {
                        	var4.showPlayRander(var10);
                        }
                    }
                }
            }
        }
    }

    public boolean dragFishEyePicture(int var1, int var2, int var3, int var4, int index, int[][] downcoor)
    {
        if (this.playWindow == null) {
            return false;
        }
        return this.playWindow.fishEyeDragPic(var1, var2, var3, var4, index, downcoor);
    }

    /**
     * Returns 1 for an unbound, stopped or already paused window. Any active recording is stopped
     * before the pause, and then the paused flag is set.
     */
    public int pauseWindow(int a)
    {
        CameraInfo var3 = (CameraInfo)this.windowStates.get(Integer.valueOf(a));
        if ((var3 == null) || (!var3.isPlaying()) || (var3.isPaused())) {
            return 1;
        }
        if (var3.isRecording()) {
            stopRecording(a);
        }
        this.playWindow.pause(a);
        var3.setPaused(true);
        return 0;
    }

    public boolean extendFishEye(int var1, int var2, int var3, int var4, int[][] var5)
    {
        if (this.playWindow == null) {
            return false;
        }
        return this.playWindow.fishEyeExtend(var1, var2, var3, var4, var5);
    }

    /**
     * Starts playback asynchronously without checking binding. For a bound index it marks decode
     * as started, clears paused and clears close-by-user. Returns 0 on every path.
     */
    public int playWindowAsync(int a)
    {
        this.playWindow.playAsync(a);
        if (this.windowStates.containsKey(a)) {
            ((CameraInfo)this.windowStates.get(a)).setDecodeStarted(true);
        }
        if (this.windowStates.containsKey(a)) {
            ((CameraInfo)this.windowStates.get(a)).setPaused(false);
        }
        if (this.windowStates.containsKey(a)) {
            ((CameraInfo)this.windowStates.get(a)).setCloseByUser(false);
        }
        return 0;
    }

    /**
     * prepage is used as the cell count, multiplied by curpage, and beforeSplitMode by
     * curSplitMode. When prepage >= beforeSplitMode, only the prepage-sized range is restored.
     * Otherwise the larger range is walked: positions inside the smaller range are restored and
     * the rest are released. For example, with prepage 4, curpage 1, beforeSplitMode 9 and
     * curSplitMode 0, positions 0–8 are walked, 4–7 are restored, and 0–3 and 8 are released.
     */
    public void refreshCellLayout(int prepage, int curpage, int beforeSplitMode, int curSplitMode)
    {
        if (prepage >= beforeSplitMode)
        {
            int var6 = prepage * (curpage + 1);
            for (int var5 = prepage * curpage; var5 < var6; var5++)
            {
                int var7 = this.playWindow.getWinIndex(var5);
                if (this.windowStates.containsKey(var7)) {
                    if (((CameraInfo)this.windowStates.get(var7)).isFrozen())
                    {
                        this.playWindow.hidePlayRander(var7);
                    }
                    else
                    {
                        // A placeholder playback camera reports a play failure instead of showing
                        // its render; every other camera shows its render.
                        if ((((CameraInfo)this.windowStates.get(var7)).getCamera() instanceof LCPBCamera)) {
                            if (((LCPBCamera)((CameraInfo)this.windowStates.get(var7)).getCamera()).isPlaceHolder()) {
                                onPlayStateChanged(var7, PlayStatus.ePlayFailed);
                            } else {
                                this.playWindow.showPlayRander(var7);
                            }
                        } else {
                            this.playWindow.showPlayRander(var7);
                        }
                        ((CameraInfo)this.windowStates.get(var7)).setDecodeStarted(true);
                        if (!isWindowPausedByUser(var7)) {
                            ((CameraInfo)this.windowStates.get(var7)).setPaused(false);
                        }
                        if ((getSelectedWindowIndex() == var7) && (this.toolbarFlashEnabled)) {
                            this.playWindow.startToolbarBtnFlash(var7, this.audioBtnType, FlashMode.Normal);
                        }
                    }
                }
            }
        }
        else
        {
            int var9 = beforeSplitMode * (curSplitMode + 1);
            int var8 = prepage * curpage;
            int var10 = prepage * (curpage + 1);
            for (int var5 = beforeSplitMode * curSplitMode; var5 < var9; var5++)
            {
                int var7 = this.playWindow.getWinIndex(var5);
                // var8 and var10 bound the prepage-sized range; only positions inside it are kept
                // playing.
                if ((var8 <= var5) && (var5 < var10))
                {
                    if (this.windowStates.containsKey(var7)) {
                        if (((CameraInfo)this.windowStates.get(var7)).isFrozen())
                        {
                            this.playWindow.hidePlayRander(var7);
                        }
                        else
                        {
                            // This repeats the placeholder check from the first branch for
                            // positions inside the kept range.
                            if ((((CameraInfo)this.windowStates.get(var7)).getCamera() instanceof LCPBCamera)) {
                                if (((LCPBCamera)((CameraInfo)this.windowStates.get(var7)).getCamera()).isPlaceHolder()) {
                                    onPlayStateChanged(var7, PlayStatus.ePlayFailed);
                                } else {
                                    this.playWindow.showPlayRander(var7);
                                }
                            } else {
                                this.playWindow.showPlayRander(var7);
                            }
                            ((CameraInfo)this.windowStates.get(var7)).setDecodeStarted(true);
                            if (!isWindowPausedByUser(var7)) {
                                ((CameraInfo)this.windowStates.get(var7)).setPaused(false);
                            }
                            if ((getSelectedWindowIndex() == var7) && (this.toolbarFlashEnabled)) {
                                this.playWindow.startToolbarBtnFlash(var7, this.audioBtnType, FlashMode.Normal);
                            }
                        }
                    }
                }
                else {
                    // Positions outside the kept range are released; their cameras stay bound but
                    // are wound down and hidden.
                    releaseWindow(var7);
                }
            }
        }
    }

    public boolean getFishEyeOptInfo(int var1, int var2, int var3, int var4, int var5, int[][] var6, int[][] var7)
    {
        if (this.playWindow == null) {
            return false;
        }
        return this.playWindow.fishEyeGetOptInfo(var1, var2, var3, var4, var5, var6, var7);
    }

    public void playFrames(int a)
    {
        if (this.playWindow != null) {
            this.playWindow.playContinuousFrame(a);
        }
    }

    public void postHideWaitingView(final int a)
    {
        this.handler.post(new Runnable()
        {
            public void run()
            {
                CameraWindowManager.this.hideWaitingView(a);
            }
        });
    }

    public boolean moveFishEye(int var1, int var2, int var3, int var4, int[][] var5)
    {
        if (this.playWindow == null) {
            return false;
        }
        return this.playWindow.fishEyeMove(var1, var2, var3, var4, var5);
    }

    /**
     * Starts every bound window on the current page that is not playing, then stops every bound
     * window positioned off the page. For example, with 4 cells per page on page 2, positions 8–11
     * are started and all others are stopped with stopCellPlayback. var4 is reused as a window
     * index inside the loop after the bounds var2 and var5 have been fixed.
     */
    public void refreshCurrentPage()
    {
        int var1 = this.playWindow.getCurrentPage();
        PlayWindow var8 = this.playWindow;
        int var4 = var8.getPageCellNumber();
        int var2 = var4 * var1;
        int var5 = var4 * (var1 + 1);
        for (int var3 = var2; var3 < var5; var3++)
        {
            var4 = var8.getWinIndex(var3);
            if ((this.windowStates.containsKey(var4)) && (!((CameraInfo)this.windowStates.get(var4)).isPlaying())) {
                playWindowAsync(var4);
            }
        }
        for (Map.Entry var9 : this.windowStates.entrySet())
        {
            int var10 = ((CameraInfo)var9.getValue()).getIndex();
            int var3 = this.playWindow.getWinPosition(var10);
            // Windows whose position falls on the current page are skipped, so only off-page
            // windows are stopped.
            if ((var3 >= var2) && (var3 < var5)) {
                continue;
            }
            stopCellPlayback(var10);
        }
    }

    public boolean rotateFishEye(int x, int y, int angle, int[][] upcoor)
    {
        if (this.playWindow == null) {
            return false;
        }
        return this.playWindow.fishEyeRotate(x, y, angle, upcoor);
    }

    public void playNextFrame(int a)
    {
        if (this.playWindow != null) {
            this.playWindow.playNextFrame(a);
        }
    }

    /**
     * Returns 1 when there is no window or the index is unbound; otherwise returns the window's
     * snapshot result. flag triggers helper.capture only after a snapshot returns 0.
     * startRecording passes false.
     */
    public int takeSnapshot(int a, String path, boolean flag)
    {
        if (this.playWindow != null)
        {
            int var4 = 1;
            if (this.windowStates.containsKey(a)) {
                var4 = this.playWindow.snapShot(a, path);
            }
            if ((var4 == 0) && (flag)) {
                this.helper.capture();
            }
            return var4;
        }
        return 1;
    }

    public boolean setFishEyeOptInfo(int var1, int var2, int var3)
    {
        if (this.playWindow == null) {
            return false;
        }
        return this.playWindow.fishEyeSetOptInfo(var1, var2, var3);
    }

    /**
     * Stops everything first, while the state flags still exist, then clears the window's cameras,
     * the state map and all pending timeouts. Returns the stopAllWindows code, which is 0 on every
     * path shown.
     */
    public int removeAllCameras(boolean byUser)
    {
        int var2 = stopAllWindows(byUser);
        this.playWindow.clearCameras();
        this.windowStates.clear();
        if (this.callback != null) {
            this.callback.cancelAllTimeouts();
        }
        return var2;
    }

    public boolean startFishEye(int var1, float var2, float var3)
    {
        if (this.playWindow != null) {
            return this.playWindow.startFishEye(var1, var2, var3);
        }
        return false;
    }

    /**
     * Builds a new list, but it holds the same CameraInfo objects that the map holds.
     */
    public List<CameraInfo> getAllWindowStates()
    {
        List var1 = new ArrayList();
        for (Map.Entry var3 : this.windowStates.entrySet()) {
            var1.add(var3.getValue());
        }
        return var1;
    }

    public void removeCustomView(int a, int var2, String var3)
    {
        if (this.playWindow != null) {
            this.playWindow.removeCustomView(a, var2, var3);
        }
    }

    /**
     * recordPath must hold at least two entries: index 0 is the record file and index 1 is a
     * snapshot path. The snapshot is taken first and its result is ignored. Returns 1 when there
     * is no window or the index is unbound. The recording flag, flash and onRecordStarted follow
     * only when startRecord returns 0.
     */
    public int startRecording(int a, String[] recordPath, int recTime)
    {
        int var4 = 1;
        if (this.playWindow != null)
        {
            takeSnapshot(a, recordPath[1], false);
            if (this.windowStates.containsKey(a)) {
                var4 = this.playWindow.startRecord(a, recordPath[0], recTime);
            }
            if (var4 == 0) {
                ((CameraInfo)this.windowStates.get(a)).setRecording(true);
                if (this.toolbarFlashEnabled) {
                    this.playWindow.startToolbarBtnFlash(a, this.recordBtnType, FlashMode.Shining);
                }
                if (this.eventListener != null) {
                    this.eventListener.onRecordStarted(a);
                }
            }
        }
        return var4;
    }

    /**
     * Returns null for an unbound index, or for a null entry.
     */
    public Camera getCamera(int a)
    {
        if ((this.windowStates.containsKey(Integer.valueOf(a))) && (this.windowStates.get(Integer.valueOf(a)) != null)) {
            return ((CameraInfo)this.windowStates.get(Integer.valueOf(a))).getCamera();
        }
        return null;
    }

    /**
     * Returns 1 for an unbound index. The entry is removed, the window cleared and the timeout
     * cancelled only when stopWindow returns 0. For any other stop code the camera stays bound and
     * that code is returned.
     */
    public int removeCamera(int a)
    {
        if (!this.windowStates.containsKey(a)) {
            return 1;
        }
        int var2 = stopWindow(a);
        if (var2 == 0)
        {
            this.windowStates.remove(Integer.valueOf(a));
            this.playWindow.removeCamera(a);
            if (this.callback != null) {
                this.callback.cancelTimeout(a);
            }
        }
        return var2;
    }

    /**
     * Ends talk on any window, then clears the audio-playing flag on each window playing audio
     * while marking it audio-active. It then builds a new talker whose TalkListener carries the
     * window index, playListener and this manager. The talking flag is set later by
     * startAudioPlay. If startTalk fails, the talker is destroyed and nulled and 1 is returned.
     */
    public int startTalking(int a, AudioBaseTalk audiobaseTalk)
    {
        for (Map.Entry var4 : this.windowStates.entrySet())
        {
            CameraInfo var5 = (CameraInfo)var4.getValue();
            if (var5.isTalking()) {
                stopTalk(var5.getIndex());
            }
        }
        for (Map.Entry var6 : this.windowStates.entrySet())
        {
            CameraInfo var7 = (CameraInfo)var6.getValue();
            if (var7.isAudioPlaying()) {
                resetAudioState(var7.getIndex(), true);
            }
        }
        this.audioTalker = new AudioTalker(audiobaseTalk);
        this.audioTalker.setListener(new TalkListener(a, this.playListener, this));
        if (this.audioTalker.startTalk() != 0)
        {
            // The window is not yet marked as talking, so stopTalk only clears flags and notifies;
            // the talker is destroyed in the lines below.
            stopTalk(a);
            if (this.audioTalker != null) {
                this.audioTalker.destroy();
                this.audioTalker = null;
            }
            return 1;
        }
        if (this.toolbarFlashEnabled) {
            this.playWindow.startToolbarBtnFlash(a, this.talkBtnType, FlashMode.Normal);
        }
        return 0;
    }

    public int getCurrentPage()
    {
        return this.playWindow.getCurrentPage();
    }

    public void setPrivateData(int a, int var2)
    {
        if (this.playWindow != null) {
            this.playWindow.renderPrivateData(a, var2);
        }
    }

    /**
     * Runs the full tear-down in order: talk, recording, audio, PTZ, then the blocking stream
     * stop, whose code is returned. A bound window that is not playing returns 0 early.
     * removeCamera relies on this result to decide whether to unbind.
     */
    public int stopWindow(int a)
    {
        if (isTalking(a)) {
            stopTalk(a);
        }
        if (isRecording(a)) {
            stopRecording(a);
        }
        stopAudioPlayback(a);
        CameraInfo var5 = (CameraInfo)this.windowStates.get(a);
        if ((var5 != null) && (var5.isPtzEnabled()))
        {
            setPtzEnabled(a, false);
            var5.setPtzEnabled(false);
        }
        int var3 = 0;
        // This early return also skips the timeout cancel and the refresh button, which the
        // playing path below performs.
        if ((var5 != null) && (!var5.isPlaying())) {
            return var3;
        }
        if (var5 != null)
        {
            var3 = this.playWindow.stop(a);
            var5.setCloseByUser(this.closeByUser);
            var5.setDecodeStarted(false);
            var5.setReconnecting(false);
            var5.setPaused(false);
        }
        if (this.callback != null) {
            this.callback.cancelTimeout(a);
        }
        showRefreshButton(a);
        return var3;
    }
}
