/*
 * Routes player and window operations to a CameraWindowManager held in core, which ensureInit
 * creates lazily (directly or through initPlayWindow and initDefaultPlayWindow) and release
 * discards. Apart from ensureInit, release and removeFrameListener, each method first checks core
 * and, when it is null, does nothing or returns a fixed fallback: 1 for int action results, 0 for
 * counts and indexes, false for most queries, null for objects, a (0, 0) pair for the window size,
 * -1.0F for play speed and true for isReconnecting. Listener registration goes through two
 * composites, one for play-state callbacks and one for window events, each handed to core once on
 * first use. Calls that arrive before initialisation, listener additions included, are therefore
 * silently dropped.
 */
package player;

import android.content.Context;
import android.util.Pair;

import com.android.hirige.dhplaycomponent.audiotalk.param.AudioBaseTalk;
import com.android.hirige.dhplaycomponent.camera.inner.Camera;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.WinCoordinateInfo;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.IDeleteViewListener;
import com.android.hirige.dhplaycomponent.windowcomponent.utils.CustomBaseView;
import com.android.hirige.dhplaycomponent.windowcomponent.window.PlayWindow;

import java.util.List;

import player2.CameraInfo;
import status.PlayStatus;

public class PlayerFacade {
    /**
     * Play-state composite: null until the first addFrameListener made while core exists, which
     * creates it and passes it to core.setPlayStateListener; release sets it back to null.
     */
    private CompositePlayerCallback frameListeners;
    /**
     * Window-event composite, handled the same way through addControlListener and
     * core.setStatusListener.
     */
    private CompositeListener compositeListener;

    /**
     * Only ensureInit assigns a manager here and only release clears it, so every null check below
     * asks whether ensureInit has run since the last release.
     */
    private CameraWindowManager core = null;

    /**
     * The array is passed to core to be filled; without a core it is left exactly as the caller
     * passed it, so its contents do not show whether anything happened.
     */
    public void getLocationOnScreen(int[] location) {
        if( null != core ) {
            core.getWindowLocation(location);
        }
    }

    public int getPageCellCount() {
        if( null != core ) {
            return core.getPageCellCount();
        }else{
            return 0;
        }
    }

    /**
     * The -1.0F fallback differs from the 0 or false used by the other getters, so callers
     * comparing speeds should treat it separately.
     */
    public float getPlaySpeed(int winIndex) {
        if( null != core ) {
            return core.getPlaySpeed(winIndex);
        }else{
            return -1.0F;
        }
    }

    /**
     * The fallback is a new Pair of (0, 0) on each call, never null, so callers can unpack it
     * without a null check.
     */
    public Pair<Integer, Integer> getWindowSize() {
        if( null != core ) {
            return core.getViewSize();
        } else {
            return Pair.create(0,0);
        }
    }

    public void setDispatchTouch(boolean isDispatchTouch) {
        if( null != core ){
            core.setDispatchTouch(isDispatchTouch);
        }
    }

    public int getSelectedWindowIndex() {
        if( null != core ) {
            return core.getSelectedWindowIndex();
        }else{
            return 0;
        }
    }

    public int getCurrentPage() {
        if( null != core ) {
            return core.getCurrentPage();
        }else{
            return 0;
        }
    }

    /**
     * The two ints go to core.setIvsEnable unchanged and in the same order; this method adds
     * nothing of its own.
     */
    public void setWindowParams(int winIndex, int first, int second) {
        if( null != core ){
            core.setIvsEnable(winIndex, first, second);
        }
    }

    public int getWindowIndexAtPosition(int position) {
        if( null != core ) {
            return core.getWindowIndex(position);
        }else{
            return 0;
        }
    }

    public CameraInfo getCameraInfo(int winIndex) {
        if( null != core ) {
            return core.getWindowState(winIndex);
        }else{
            return null;
        }
    }

    /**
     * The facade stores nothing; the key goes only to core.
     */
    public void setEncryptKey(int winIndex, String encryptKey) {
        if( null != core ){
            core.setEncryptKey(winIndex, encryptKey);
        }
    }

    public void showOpenButton(int winIndex) {
        if( null != core ){
            core.showOpenButton(winIndex);
        }
    }

    public void setAudioActive(int winIndex, boolean active) {
        if( null != core ){
            core.setAudioActive(winIndex, active);
        }
    }

    public void changePlayParams(int winIndex, String json) {
        if( null != core ){
            core.changePlayParams(winIndex, json);
        }
    }

    /**
     * Like the other int-returning actions, it returns 1 when there is no core and otherwise
     * passes core's result through untouched.
     */
    public int stopRecording(int winIndex) {
        if( null != core ) {
            return core.stopRecording(winIndex);
        }else{
            return 1;
        }
    }

    /**
     * The ensureInit call makes this one of the entry points that create the manager, so the null
     * check after it always passes.
     */
    public void initPlayWindow(Context context, int count, int channelId, PlayWindow playWindow) {
        ensureInit();
        if( null != core ){
            core.initWindows(context, count, channelId, playWindow);
        }
    }

    /**
     * Same as initPlayWindow, but core.initWindow receives only the context and the window, with
     * no count or channel.
     */
    public void initDefaultPlayWindow(Context context, PlayWindow playWindow) {
        ensureInit();
        if( null != core ){
            core.initWindow(context, playWindow);
        }
    }

    public void setFitXY(boolean isFitXY) {
        if( null != core ){
            core.setFitXY(isFitXY);
        }
    }

    public boolean isReady(int winIndex) {
        if( null != core ) {
            return core.isReady(winIndex);
        }else{
            return false;
        }
    }

    public boolean isFitXYEnabled() {
        if( null != core ) {
            return core.isFitXYEnabled();
        }else{
            return false;
        }
    }

    /**
     * playSound is forwarded unchanged; the int result comes straight from core, or is 1 without
     * one.
     */
    public int takeSnapshot(int winIndex, String path, boolean playSound) {
        if( null != core ) {
            return core.takeSnapshot(winIndex, path, playSound);
        }else{
            return 1;
        }
    }

    public int bindCamera(int winIndex, Camera c) {
        if( null != core ) {
            return core.bindCamera(winIndex, c);
        }else{
            return 1;
        }
    }

    public int addCameras(List<Camera> list) {
        if( null != core ) {
            return core.addCameras(list);
        }else{
            return 1;
        }
    }

    /**
     * Forwards to core.releaseWindow for that index only; core itself and the listener composites
     * stay as they are.
     */
    public void resetWindow(int winIdx) {
        if( null != core ){
            core.releaseWindow(winIdx);
        }
    }

    public void playContinuous(int winIndex){
        if( null != core ){
            core.playFrames(winIndex);
        }
    }



    public void stopWindow(int winIdx) {
        if( null != core ){
            core.stopWindow(winIdx);
        }
    }

    public void playNextFrame(int winIndex) {
        if( null != core ){
            core.playNextFrame(winIndex);
        }
    }


    /**
     * Does nothing while core is null. The composite is created and registered only on the first
     * call with a core; later calls just append to it.
     */
    public void addFrameListener(PlayerCallback frameListener){
        if( null == core ) {
            return;
        }
        // Because release nulls this field, the first add after a release and a fresh ensureInit
        // builds a new composite and registers it with the new manager; listeners added before the
        // release are not carried over.
        if( frameListeners == null ) {
            frameListeners = new CompositePlayerCallback();
            core.setPlayStateListener(frameListeners);
        }
        frameListeners.addListener(frameListener);
    }

    /**
     * Checks only the composite, not core; after release the composite is null and the call does
     * nothing.
     */
    public void removeFrameListener(PlayerCallback frameListener){
        if( frameListeners != null ) {
            frameListeners.removeListener(frameListener);
        }
    }

    /**
     * Passes the listener straight to core.setPlayStateListener, the same setter addFrameListener
     * uses for its composite, without touching frameListeners.
     */
    @Deprecated
    public void setFrameListener(PlayerCallback frameListener){
        if( null != core ){
            core.setPlayStateListener(frameListener);
        }
    }

    /**
     * Despite the add in its name, the listener goes straight to core and is not put into
     * compositeListener.
     */
    @Deprecated
    public void addWindowListener(WindowEventCallback windowListener){
        if( null != core ){
            core.setStatusListener(windowListener);
        }
    }

    /**
     * Forwards to core.setPlayListener; the StreamDataCallback is not wrapped in any composite.
     */
    @Deprecated
    public void setTalkResultListener(StreamDataCallback streamListener) {
        if( null != core ){
            core.setPlayListener(streamListener);
        }
    }

    @Deprecated
    public void setEventListener(OperationListener eventListener) {
        if( null != core ){
            core.setWindowEventListener(eventListener);
        }
    }

    // 添加新回调监听
    public void addControlListener(WindowEventCallback listener) {
        // Same pattern as addFrameListener: nothing happens while core is null, and the composite
        // goes to core.setStatusListener only once. addWindowListener passes its listener to that
        // same setter.
        if( null == core ) {
            return;
        }
        if( compositeListener == null ) {
            compositeListener = new CompositeListener();
            core.setStatusListener(compositeListener);
        }
        // The composite's set collapses duplicates, so adding the same listener again has no
        // effect.
        compositeListener.addListener(listener);
    }



    public void onPlayStateChanged(int winIndex, PlayStatus playStatus) {
        if( null != core ) {
            core.onPlayStateChanged(winIndex, playStatus);
        }
    }

    /**
     * area, winIndex and tag together identify the view; tag is passed unchanged to core, as in
     * the add, get, show and hide variants below.
     */
    public void removeCustomView(int area, int winIndex, String tag) {
        if( null != core ){
            core.removeCustomView(area, winIndex, tag);
        }
    }

    public void addCustomView(int area, int winIndex, CustomBaseView customBaseView, String tag) {
        if( null != core ){
            core.addCustomView(area, winIndex, customBaseView, tag);
        }
    }

    public CustomBaseView getCustomView(int area, int winIndex, String tag) {
        if( null != core ) {
            return core.getCustomView(area, winIndex, tag);
        }else{
            return null;
        }
    }




    public void setDecodeMode(int winIndex, int engine) {
        if( null != core ){
            core.setDecodeMode(winIndex, engine);
        }
    }

    /**
     * Selection goes through core.onWindowUserClick rather than a separate setter.
     */
    public void selectWindow(int winIndex) {
        if( null != core ){
            core.onWindowUserClick(winIndex);
        }
    }





    /**
     * Three steps run in order on the same window: e-zoom is switched on, core.enableZoomOnly is
     * applied, then audio is unmuted. toggleFishEye switches e-zoom off and may mute audio, so
     * this sets both of those back.
     */
    public void refreshWindow(int index) {
        if( null != core ){
            core.setEZoomEnabled(index, true);
            core.enableZoomOnly(index);
            core.setAudioMuted(index, false);
        }
    }

    /**
     * Maximizing is toggled by forwarding a double-click to core.onWindowDoubleClick for that
     * index.
     */
    public void toggleMaximize(int winIndex) {
        if( null != core ){
            core.onWindowDoubleClick(winIndex);
        }
    }

    public void setSitPosition(int index, boolean enabled) {
        if( null != core ){
            core.setSitPosition(index, enabled);
        }
    }

    public void setPaused(int winIndex, boolean paused) {
        if( null != core ){
            core.setPaused(winIndex, paused);
        }
    }

    public void hideCustomView(int area, int winIndex, String tag) {
        if( null != core ){
            core.hideCustomView(area, winIndex, tag);
        }
    }

    public void showCustomView(int area, int winIndex, String tag) {
        if( null != core ){
            core.showCustomView(area, winIndex, tag);
        }
    }

    public void seekTo(int winIndex, long time) {
        if( null != core ){
            core.seekTo(winIndex, time);
        }
    }

    public void setRetainEmpty(boolean retainEmpty) {
        if( null != core ){
            core.setRetainEmpty(retainEmpty);
        }
    }


    public void setCloseByUser(boolean closeByUser) {
        if( null != core ){
            core.setCloseByUser(closeByUser);
        }
    }

    /**
     * The first flag goes to core.setNeedDeleteLayout and the second to
     * core.setNeedIndicatorLayout, in that order, whatever the parameter names suggest.
     */
    public void setScaleModes(boolean isAutoDeleteDecode, boolean isAutoDeleteLayout) {
        if( null != core ) {
            core.setNeedDeleteLayout(isAutoDeleteDecode);
            core.setNeedIndicatorLayout(isAutoDeleteLayout);
        }
    }

    public boolean isFishEyeEnabled(int index) {
        if( null != core ){
            return core.isFishEyeEnabled(index);
        }else{
            return false;
        }
    }
    // true only when the window is maximized and is the selected one
    public boolean isWindowFull(int winIndex) {
        if( null != core ){
            // Example: with the layout maximized and window 2 selected, isWindowFull(2) is true
            // and isWindowFull(1) is false; when not maximized every index gives false.
            return core.isWindowMaximized() && winIndex == core.getSelectedWindowIndex();
        }else{
            return false;
        }
    }

    public int startRecording(int winIndex, String[] recordPath, int recTime) {
        if( null != core ) {
            return core.startRecording(winIndex, recordPath, recTime);
        }else{
            return 1;
        }
    }

    public int startTalking(int winIndex, AudioBaseTalk talk) {
        if( null != core ){
            return core.startTalking(winIndex, talk);
        }else{
            return 1;
        }
    }





    public void setBorderColor(int color) {
        if( null != core ){
            core.setBorderColor(color);
        }
    }

    public int getStreamType(int winIndex) {
        if( null != core ) {
            return core.getStreamType(winIndex);
        }else{
            return 0;
        }
    }

    public int stopTalk(int winIndex) {
        if( null != core ){
            return core.stopTalk(winIndex);
        }else{
            return 1;
        }
    }

    public int playAudio(int winIndex) {
        if( null != core ){
            return core.playAudio(winIndex);
        }else{
            return 1;
        }
    }

    public int stopAudio(int winIndex) {
        if( null != core ){
            return core.stopAudioPlayback(winIndex);
        }else{
            return 1;
        }
    }

    public int resume(int winIndex) {
        if( null != core ) {
            return core.resumePlayback(winIndex);
        }else{
            return 1;
        }
    }

    public int removeCamera(int winIndex) {
        if( null != core ){
            return core.removeCamera(winIndex);
        }else{
            return 1;
        }
    }

    public int pause(int winIndex) {
        if( null != core ){
            return core.pauseWindow(winIndex);
        }else{
            return 1;
        }
    }

    public boolean isRecording(int winIndex) {
        if( null != core ) {
            return core.isRecording(winIndex);
        }else{
            return false;
        }
    }

    public boolean isMuted(int winIndex) {
        if( null != core ) {
            return core.isMuted(winIndex);
        }else{
            return false;
        }
    }

    public boolean isSoundOn(int winIndex) {
        if( null != core ) {
            return core.isSoundEnabled(winIndex);
        }else{
            return false;
        }
    }

    public boolean isPtzEnabled(int index) {
        if( null != core ){
            return core.isPtzEnabled(index);
        }else{
            return false;
        }
    }

    public boolean isEZoomEnabled(int index) {
        if( null != core ){
            return core.isEZoomEnabled(index);
        }else{
            return false;
        }
    }

    public boolean isPaused(int index) {
        if( null != core ){
            return core.isPaused(index);
        }else{
            return false;
        }
    }

    /**
     * Answers by fetching the camera and testing it for null, so it matches exactly what getCamera
     * would return.
     */
    public boolean hasCamera(int index) {
        if( null != core ){
            return core.getCamera(index) != null;
        }else{
            return false;
        }
    }

    public boolean isAnyTalking() {
        if( null != core ) {
            return core.isAnyTalking();
        }else{
            return false;
        }
    }

    public boolean isStreamReady(int winIndex) {
        if( null != core ) {
            return core.isStreamReady(winIndex);
        }else{
            return false;
        }
    }


    public boolean isTalking(int winIndex) {
        if( null != core ) {
            return core.isTalking(winIndex);
        }else {
            return false;
        }
    }

    public boolean startFishEye(int index, float x, float y) {
        if( null != core ) {
            return core.startFishEye(index, x, y);
        }else {
            return false;
        }
    }

    // defaults to true when nothing is initialised
    public boolean isReconnecting(int winIndex) {
        if( null != core ) {
            return core.isReconnecting(winIndex);
        }else{
            return true;
        }
    }

    /**
     * Without a core this returns null rather than an empty list, so callers must check before
     * iterating.
     */
    public List<CameraInfo> getWindowList(){
        if( null != core ){
            return core.getAllWindowStates();
        }else{
            return null;
        }
    }

    /**
     * The regions array is passed by reference, so anything core writes into it is visible to the
     * caller afterwards.
     */
    public boolean extendFishEye(int positionIdx, int motionMode, int sensitivity, int area, int[][] regions) {
        if( null != core ){
            return core.extendFishEye(positionIdx,motionMode,sensitivity,area,regions);
        }else{
            return false;
        }
    }

    public boolean dragFishEyePicture(int index, int areaIndex, int motionMode, int sensitivity, int area, int[][] regions) {
        if( null != core ){
            return core.dragFishEyePicture(index,
                    areaIndex,motionMode,sensitivity,area,regions);
        }else{
            return false;
        }
    }

    public int getSplitNumber() {
        if( null != core ){
            return core.getSplitNumber();
        }else{
            return 0;
        }
    }

    public Camera getCamera(int channel) {
        if( null != core ){
            return core.getCamera(channel);
        }else{
            return null;
        }
    }

    public boolean setFishEyeOptInfo(int indexPosition, int x, int y) {
        if( null != core ){
            return core.setFishEyeOptInfo(indexPosition, x, y);
        }else{
            return false;
        }
    }

    public boolean rotateFishEye(int indexPosition, int y, int area, int[][] verticalValueArray) {
        if( null != core ){
            return core.rotateFishEye(indexPosition, y, area, verticalValueArray);
        }else{
            return false;
        }
    }

    public boolean checkFishEyePoint(int x, int y, int angle, int oldAreaIndex) {
        if( null != core ){
            return core.checkFishEyePoint(x, y, angle, oldAreaIndex);
        }else{
            return false;
        }
    }

    public boolean selectAudio(int winIndex, int audioIndex, boolean enable) {
        if( null != core ){
            return core.selectAudio(winIndex, audioIndex, enable);
        }else{
            return false;
        }
    }

    public boolean toggleFishEye(int windowIdx) {
        if( null != core ){
            // restore the original scale before switching
            if (core.getWindowScale(windowIdx) != 1.0f) {
                core.setIdentity(windowIdx);
            }
            // E-zoom is switched off before the fish-eye state changes, whichever way it goes.
            core.setEZoomEnabled(windowIdx,false);
            boolean isEnable = core.enableFishEye(windowIdx);
            // enableFishEye returns the new fish-eye state and audio follows it: true mutes the
            // window, false unmutes it, and the same value is returned to the caller.
            core.setAudioMuted(windowIdx,isEnable);
            return isEnable;
        }else{
            return false;
        }
    }
    public boolean isAnyRecording() {
        if( null != core ){
            return core.isAnyRecording();
        }else{
            return false;
        }
    }

    public boolean isFishEyeStream(int winIndex) {
        if( null != core ){
            return core.isFishEyeStream(winIndex);
        }else{
            return false;
        }
    }

    public boolean isPlaying(int winIndex) {
        if( null != core ){
            return core.isPlaying(winIndex);
        }else {
            return false;
        }
    }

    public boolean moveFishEye(int areaIndex, int motionMode, int indexPosition, int area, int[][] verticalValueArray) {
        if( null != core ){
            return core.moveFishEye(areaIndex, motionMode, indexPosition, area, verticalValueArray);
        }else{
            return false;
        }
    }

    /**
     * Both two-dimensional arrays go to core as the same references, so any values core writes
     * into them reach the caller.
     */
    public boolean getFishEyeOptInfo(int indexNumber, int x, int index, int fullScreenType, int screenType, int[][] verticalValueArray, int[][] rotationAngle) {
        if( null != core ){
            return core.getFishEyeOptInfo(indexNumber,x, index, fullScreenType, screenType, verticalValueArray, rotationAngle);
        }else{
            return false;
        }
    }

    /**
     * refreshWindow, which unmutes, and toggleFishEye, which mutes when fish-eye is on, also set
     * the mute state, so a later call to either overrides this one.
     */
    public void setMuteState(int windowId, boolean isMute) {
        if( null != core ){
            core.setAudioMuted(windowId, isMute);
        }
    }

    /**
     * Returns core's int result, or 1 when there is no core, like setEZoomEnabled and
     * setAudioEnabled below.
     */
    public int setPtzEnabled(int winIndex, boolean enabled) {
        if( null != core ){
            return core.setPtzEnabled(winIndex, enabled);
        }else{
            return 1;
        }
    }

    public int setEZoomEnabled(int winIndex, boolean enabled) {
        if( null != core ){
            return core.setEZoomEnabled(winIndex, enabled);
        }else{
            return 1;
        }
    }

    /**
     * true routes to core.playAudio and false to core.stopAudioPlayback, so this is the same as
     * calling playAudio or stopAudio directly.
     */
    public int setAudioEnabled(int windowId, boolean isEnabled) {
        if( null != core ){
            return isEnabled ? core.playAudio(windowId) : core.stopAudioPlayback(windowId);
        }else{
            return 1;
        }
    }

    public void setWindowCoordinate(int winIndex, WinCoordinateInfo coordinateInfo) {
        if( null != core ){
            core.setWindowCoordinate(winIndex, coordinateInfo);
        }
    }

    public void setPlaySpeed(int winIndex, float speed) {
        if( null != core ){
            core.setPlaySpeed(winIndex, speed);
        }
    }

    public void doFishEye(int windowIdx, float x, float y) {
        if( null != core ){
            core.doFishEye(windowIdx, x, y);
        }
    }


    public void hideRefreshButton(int winIndex) {
        if( null != core ){
            core.hideRefreshButton(winIndex);
        }
    }

    public void showRefreshButton(int windowIdx) {
        if( null != core ){
            core.showRefreshButton(windowIdx);
        }
    }

    public void hideOpenButton(int windowIdx) {
        if( null != core ){
            core.hideOpenButton(windowIdx);
        }
    }

    public void setSwapInMoving(boolean swapInMoving) {
        if( null != core ){
            core.setSwapInMoving(swapInMoving);
        }
    }

    public void setDeleteViewListener(IDeleteViewListener deleteViewListener) {
        if( null != core ){
            core.setDeleteViewListener(deleteViewListener);
        }
    }

    public long getStreamTime(int winIndex) {
        if( null != core ){
            return core.getStreamTime(winIndex);
        }else{
            return 0L;
        }
    }

    public int getWindowPosition(int winIndex) {
        if( null != core ) {
            return core.getWindowPosition(winIndex);
        }else{
            return 0;
        }
    }

    /**
     * Returns core.playWindowAsync's result directly; the facade does not wait for playback to
     * begin.
     */
    public int playAsync(int winIndex) {
        if( null != core ){
            return core.playWindowAsync(winIndex);
        }else{
            return 1;
        }
    }

    /**
     * Passes true to core.removeAllCameras; the flag is fixed here and callers cannot change it.
     */
    public void removeAllCameras() {
        if( null != core ){
            core.removeAllCameras(true);
        }
    }

    /**
     * Passes false to core.stopAllWindows; as with removeAllCameras, this method fixes the flag.
     */
    public void stopAll() {
        if( null != core ){
            core.stopAllWindows(false);
        }
    }

    public void refreshAll() {
        if( null != core ){
            core.refreshCurrentPage();
        }
    }

    public void renderPrivateData(int winIndex, int mask) {
        if( null != core ){
            core.setPrivateData(winIndex, mask);
        }
    }

    public void setFreezeMode(boolean freeze) {
        if( null != core ){
            core.setFreezeMode(freeze);
        }
    }

    /**
     * Unlike the other int-returning calls, this one ignores core's result: it returns 0 whenever
     * a core exists.
     */
    public int resumeWindowDisplay(int winIndex) {
        if( null != core ) {
            core.resumeWindowDisplay(winIndex);
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * The value goes only to core.setStreamTime; getStreamTime reads it back from core and returns
     * 0L without one.
     */
    public void setStreamTime(int winIndex, long streamTime) {
        if( null != core ) {
            core.setStreamTime(winIndex, streamTime);
        }
    }

    /**
     * Seconds a window may take to start its stream before it is reported timed out; 0 turns the
     * timeout off.
     */
    public void setStartTimeout(int seconds) {
        if( null != core ){
            core.setStartTimeoutSeconds(seconds);
        }
    }

    /**
     * The flag is forwarded as given; the facade keeps no copy of it.
     */
    public void setDecodeStarted(int winIndex, boolean decodeStarted) {
        if( null != core ){
            core.setDecodeStarted(winIndex, decodeStarted);
        }
    }

    /**
     * The arguments are swapped on the way through: core.setSplitMode takes the split number first
     * and the window index second.
     */
    public void setSplitMode(int winIndex, int splitNumber) {
        if( null != core ) {
            core.setSplitMode(splitNumber, winIndex);
        }
    }

    public void release() {
        if( null != core ){
            // The manager is released before its reference is dropped. After this, calls are
            // no-ops until ensureInit or an init method creates a new manager, and listeners must
            // be added again.
            core.release();
        }
        // frameListeners and compositeListener are cleared here. The add methods register a composite
        // with a manager only when that composite is first created.
        frameListeners = null;
        compositeListener = null;
        core = null;
    }
    /**
     * Creates a manager only when none exists, so repeated calls keep the same one. It sets up no
     * windows, and the listener add methods do nothing until it has run.
     */
    public void ensureInit() {
        if (core == null) {
            core = new CameraWindowManager();
        }
    }
}
