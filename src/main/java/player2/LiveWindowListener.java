/*
 * Bridges the play-window component's callbacks to the app: playback status, time and data events
 * go to a PlayerCallback, gesture, zoom, fisheye and layout events go to a WindowEventCallback,
 * and per-window state and waiting/help views are updated through a CameraWindowManager. Most
 * overrides call the base implementation and then forward only when the target is non-null, so any
 * of the three collaborators may be unset. A per-window start timeout lives in a Handler:
 * onStreamStartRequest queues a delayed message, and stream-played, finished, disconnected or
 * failed results remove it; if none arrives in time, the handler reports a timeout. Raw player
 * result codes are turned into a PlayStatus by a mapper chosen from the window's camera type.
 * After release() the forwarding checks skip every target.
 */
package player2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;

import com.android.hirige.dhplaycomponent.camera.PBCamera.CloudBasePBCamera;
import com.android.hirige.dhplaycomponent.camera.PBCamera.CloudPBCamera;
import com.android.hirige.dhplaycomponent.camera.PBCamera.DPSPBCamera;
import com.android.hirige.dhplaycomponent.camera.PBCamera.ExpressPbCamera;
import com.android.hirige.dhplaycomponent.camera.PBCamera.FileCamera;
import com.android.hirige.dhplaycomponent.camera.PBCamera.FinanceCloudPBCamera;
import com.android.hirige.dhplaycomponent.camera.PBCamera.LCPBCamera;
import com.android.hirige.dhplaycomponent.camera.PBCamera.RTSPPBCamera;
import com.android.hirige.dhplaycomponent.camera.RTCamera.CloudBaseRTCamera;
import com.android.hirige.dhplaycomponent.camera.RTCamera.CloudRTCamera;
import com.android.hirige.dhplaycomponent.camera.RTCamera.CommunityCloudRTCamera;
import com.android.hirige.dhplaycomponent.camera.RTCamera.DPSRTCamera;
import com.android.hirige.dhplaycomponent.camera.RTCamera.ExpressRTCamera;
import com.android.hirige.dhplaycomponent.camera.RTCamera.FinanceCloudRTCamera;
import com.android.hirige.dhplaycomponent.camera.RTCamera.LCRTCamera;
import com.android.hirige.dhplaycomponent.camera.RTCamera.RTSPRTCamera;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.EventType;
import com.android.hirige.dhplaycomponent.windowcomponent.entity.ZoomType;
import com.android.hirige.dhplaycomponent.windowcomponent.listener.BaseWindowListener;
import com.android.hirige.dhplaycomponent.windowcomponent.utils.Time;
import com.android.hirige.dhplaycomponent.windowcomponent.window.CellWindow;
import player.CameraWindowManager;
import player.PlayerCallback;
import player.WindowEventCallback;
import logging.Logger2;
import status.PlayStatus;

public class LiveWindowListener extends BaseWindowListener {
	/**
	 * Receives status, play-time, file-time, stream-log and raw-data events; a null value means
	 * those events reach only the base class.
	 */
	private PlayerCallback playCallback=null;
	/**
	 * Receives touch, zoom, fisheye, drag, page and selection events; its answer is returned for
	 * window moves and double clicks.
	 */
	private WindowEventCallback windowListener=null;
	/**
	 * Looked up by window index through getWindowState for camera and timing state, and told to
	 * show or hide the waiting and help views.
	 */
	private CameraWindowManager controller=null;
	/**
	 * Starts at 0, which leaves start timeouts disarmed until setTimeoutSeconds gives a positive
	 * value.
	 */
	private int timeoutSeconds=0;

	// Messages carry window index + 1; a delivered message means the stream start timed out.
	@SuppressLint("HandlerLeak")
	private Handler timeoutHandler = new Handler() {
		// The no-argument Handler binds to the Looper of the thread that built this listener, so
		// timeouts are reported on that thread; subtracting the offset recovers the window, e.g.
		// what 3 reports window 2 with extra code -1.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (playCallback != null) {
				playCallback.onPlayeStatusCallback(msg.what - 1,
						PlayStatus.eStatusTimeOut, -1);
			}
			if(controller!=null){
				// After a timeout the window offers its help button, as it does for terminal
				// failures in onPlayerResult.
				controller.postShowHelpButton(msg.what-1);
			}
		}
	};


	public LiveWindowListener(CameraWindowManager controller) {
		this.controller=controller;
	}
	/**
	 * A null token removes every queued message, so pending timeouts for all windows are dropped
	 * at once.
	 */
	public void cancelAllTimeouts()
	{
		if (timeoutHandler!=null)
		{
			timeoutHandler.removeCallbacksAndMessages(null);
		}
	}
	/**
	 * The +1 offset must match the one used when the timeout was queued, otherwise the wrong
	 * window's message would be removed.
	 */
	public void cancelTimeout(int nWinIndex)
	{
		if (timeoutHandler!=null)
		{
			timeoutHandler.removeMessages(nWinIndex + 1);
		}
	}

	public void setPlayCallback(PlayerCallback playCallback) {
		this.playCallback = playCallback;
	}

	public void setWindowListener(WindowEventCallback windowListener) {
		this.windowListener = windowListener;
	}
	/**
	 * Only affects timeouts armed afterwards; messages already queued keep the delay they were
	 * sent with.
	 */
	public void setTimeoutSeconds(int timeoutSeconds)
	{
		this.timeoutSeconds=timeoutSeconds;
	}
	public void release() {
		playCallback = null;
		windowListener = null;
		// Queued timeouts are removed before the handler reference is dropped, so none can fire
		// into handleMessage later.
		timeoutHandler.removeCallbacksAndMessages(null);
		timeoutHandler = null;
		controller = null;
	}

	@Override
	public void onBadFile(int winID) {
		super.onBadFile(winID);
		if (playCallback != null) {
			playCallback.onPlayeStatusCallback(winID, PlayStatus.eBadFile, -1);
		}
	}

	@Override
	public void onControlClick(int winID, ControlType type) {
		super.onControlClick(winID, type);

		Logger2.f("LiveWindowListener", "onControlClick" + winID);
		if (null != windowListener) {
			windowListener.onControlClick(winID, type);
		}
	}

	@Override
	public boolean onDirectionEvent(Direction dir) {
		return super.onDirectionEvent(dir);
	}

	@Override
	public void onDoingSitPosition(int winID, float posx, float posy) {
		if (null != windowListener) {
			windowListener.onDoingSitPosition(winID, posx, posy);
		}
	}

	@Override
	public void onEZoomBegin(int nWinIndex) {
		Logger2.f("LiveWindowListener", "onEZoomBegin");
		if (null != windowListener) {
			windowListener.onEZoomBegin(nWinIndex);
		}
		super.onEZoomBegin(nWinIndex);
	}

	@Override
	public void onEZoomEnd(int nWinIndex) {
		Logger2.f("LiveWindowListener", "onEZoomEnd");
		if (null != windowListener) {
			windowListener.onEZoomEnd(nWinIndex);
		}
		super.onEZoomEnd(nWinIndex);
	}

	@Override
	public void onEZooming(int nWinIndex, float scale) {
		Logger2.f("LiveWindowListener", "onEZooming" + scale);
		if (null != windowListener) {
			windowListener.onEZooming(nWinIndex, scale);
		}
		super.onEZooming(nWinIndex, scale);
	}

	@Override
	public boolean onEvent(EventType type, String data, String desUID) {
		return super.onEvent(type, data, desUID);
	}

	/**
	 * Reports the file span in seconds and, for local MP4 files, also seeds the window's current
	 * position with the start time.
	 */
	@Override
	public void onFileTime(int winIndex, Time start, Time end) {
		super.onFileTime(winIndex, start, end);

		if (null != playCallback) {
			playCallback.onFileTime(winIndex, start.toSeconds(),end.toSeconds());
		}

		if (controller != null) {
			CameraInfo info = controller.getWindowState(winIndex);
			if (info != null && info.getCamera() != null) {
				if (info.getCamera() instanceof FileCamera) {
					String path = ((FileCamera) info.getCamera())
							.getFileCameraParam().getFilePath();
					// The lowercase substring test matches "mp4" anywhere in the path, e.g.
					// "/sdcard/Clip.MP4" qualifies; other file types leave the current position
					// unchanged.
					if (path.toLowerCase().contains("mp4")) {
						info.setCurrentSeconds(start.toSeconds());
					}
				}
			}
		}
	}

	@Override
	public void onFishEyeWindowUserClick(int winIndex, float x, float y) {
		super.onFishEyeWindowUserClick(winIndex, x, y);
		if (null != windowListener) {
			windowListener.onFishEyeWindowUserClick(winIndex, x, y);
		}
	}

	@Override
	public void onFishEyeWindowUserMoveBegin(int winIndex, float x, float y) {
		super.onFishEyeWindowUserMoveBegin(winIndex, x, y);

		if (null != windowListener) {
			windowListener.onFishEyeWindowUserMoveBegin(winIndex, x, y);
		}

	}

	@Override
	public void onFishEyeWindowUserMoveEnd(int winIndex, float x, float y) {
		super.onFishEyeWindowUserMoveEnd(winIndex, x, y);

		if (null != windowListener) {
			windowListener.onFishEyeWindowUserMoveEnd(winIndex, x, y);
		}
	}

	@Override
	public void onFishEyeWindowUserMoving(int winIndex, float x, float y) {
		super.onFishEyeWindowUserMoving(winIndex, x, y);
	
		if (null != windowListener) {
			windowListener.onFishEyeWindowUserMoving(winIndex, x, y);
		}
	}

	@Override
	public void onFishEyeZoomBegin(int winIndex) {
		Logger2.f("LiveWindowListener", "onFishEyeZoomBegin");
		super.onFishEyeZoomBegin(winIndex);
		if (null != windowListener) {
			windowListener.onFishEyeZoomBegin(winIndex);
		}
	}

	@Override
	public void onFishEyeZoomEnd(int winIndex, ZoomType type) {
		Logger2.f("LiveWindowListener", "onFishEyeZoomEnd" + type.toString());
		super.onFishEyeZoomEnd(winIndex, type);
          
		if (null != windowListener) {
			// Only the window index is forwarded; the zoom direction is logged but not passed on.
			windowListener.onFishEyeZoomEnd(winIndex);
		}
	}

	@Override
	public void onFishEyeZooming(int winIndex, float scale) {
		Logger2.f("LiveWindowListener", "onFishEyeZooming" + scale);
		super.onFishEyeZooming(winIndex, scale);

		if (null != windowListener) {
			windowListener.onFishEyeZooming(winIndex, scale);
		}
	}

	@Override
	public boolean onFlingMoveing(int nWinIndex, MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY, Direction direction) {
		return super.onFlingMoveing(nWinIndex, e1, e2, velocityX, velocityY,
				direction);
	}

	/**
	 * Frame loss is ignored entirely, without calling the base implementation.
	 */
	@Override
	public void onFrameLost(int winIndex) {
	}

	@Override
	public void onHelpClick() {
		super.onHelpClick();
		if (null != windowListener) {
			windowListener.onHelpClick();
		}
	}

	@Override
	public void onIVSInfo(int winID, String info, byte[] data, long frame,
			long timeStamp, long Duration) {
		super.onIVSInfo(winID, info, data, frame, timeStamp, Duration);
		
	}

	@Override
	public void onMaximineWindowSize(int winID, int x, int y) {
		super.onMaximineWindowSize(winID, x, y);

		if (null != windowListener) {
			// Maximising is reported to the window listener under the name onMaxWindow with the
			// same coordinates.
			windowListener.onMaxWindow(winID, x, y);
		}
	}

	@Override
	public void onMoveWindowBegin(int nToWinIndex) {
		Logger2.f("LiveWindowListener", "onMoveWindowBegin" + nToWinIndex);
		super.onMoveWindowBegin(nToWinIndex);
		if (null != windowListener) {
			windowListener.onMoveWindowBegin(nToWinIndex);
		}
	}

	@Override
	public boolean onMoveWindowEnd(int desWinIndex, float x, float y) {
		Logger2.f("LiveWindowListener", "onMoveWindowEnd" + desWinIndex + "x:"
				+ x + "y:" + y);
		// The base result is discarded; the return value comes from the window listener, or false
		// when none is set.
		super.onMoveWindowEnd(desWinIndex, x, y);

		if (null != windowListener) {
			return windowListener.onMoveWindowEnd(desWinIndex, x, y);
		}

		return false;
	}

	@Override
	public void onMovingWindow(int nToWinIndex, float x, float y) {
		Logger2.f("LiveWindowListener", "onMovingWindow" + nToWinIndex + "x:"
				+ x + "y:" + y);
		super.onMovingWindow(nToWinIndex, x, y);
	
		if (null != windowListener) {
			windowListener.onMovingWindow(nToWinIndex, x, y);
		}
	}

	/**
	 * Cancels the window's pending start timeout first, so a disconnect is not followed by a later
	 * timeout report for the same start.
	 */
	@Override
	public void onNetworkDisconnected(int winIndex) {
		super.onNetworkDisconnected(winIndex);
		Logger2.f("LiveWindowListener", "onNetworkDisconnected" + winIndex);

		if (timeoutHandler != null) {
			timeoutHandler.removeMessages(winIndex + 1);
		}

		if (playCallback != null) {
			playCallback.onPlayeStatusCallback(winIndex,
					PlayStatus.eNetworkaAbort, -1);
		}
            if(controller!=null){
            	// The controller gets the same eNetworkaAbort status the play callback received.
            	controller.onPlayStateChanged(winIndex, PlayStatus.eNetworkaAbort);
            }
	}

	@Override
	public void onNoMorePage(boolean nextPageExist) {
		super.onNoMorePage(nextPageExist);
	}

	@Override
	public void onPTZZoomBegin(int nWinIndex) {
		Logger2.f("LiveWindowListener", "onPTZZoomBegin");
		super.onPTZZoomBegin(nWinIndex);

	}

	@Override
	public void onPTZZoomEnd(int winIndex, ZoomType type) {
		Logger2.f("LiveWindowListener", "onPTZZoomEnd" + type.toString());
		super.onPTZZoomEnd(winIndex, type);

		// Every branch is empty, so the zoom type only affects logging.
		switch (type) {
		case ZOOM_IN:
	    	break;
		case ZOOM_OUT:
			break;
		default:
			break;
		}
	}

	@Override
	public void onPTZZooming(int nWinIndex, float scale) {
		Logger2.f("LiveWindowListener", "onPTZZooming" + scale);
		super.onPTZZooming(nWinIndex, scale);
	}

	@Override
	public void onPageChange(int curPage, int prePage, int type) {
		super.onPageChange(curPage, prePage, type);
		Logger2.f("LiveWindowListener", "onPageChange" + "---prePage:" + prePage + "---newPage:" + curPage + "---type:"+ type);
		// The controller refreshes its page state before the window listener hears about the
		// change.
		if (null != controller) {
			controller.refreshPage(curPage, prePage, type);
		}
		if (null != windowListener) {
			windowListener.onPageChange(curPage, prePage, type);
		}
	}

	@Override
	public void onPlayFinished(int winId) {

		super.onPlayFinished(winId);
		// A finished stream no longer needs its start timeout, which would otherwise report a
		// timeout after playback ended.
		if (timeoutHandler != null) {
			timeoutHandler.removeMessages(winId + 1);
		}
		if (playCallback != null) {
			playCallback
					.onPlayeStatusCallback(winId, PlayStatus.ePlayOver, -1);
		}
	}

	@Override
	public void onPlayReady(int winID) {
		super.onPlayReady(winID);
		
	}

	@Override
	public void onPlayerResult(int winid, int iType, int iError) {

		Logger2.f("LiveWindowListener", "onPlayerResult type:" + iError
				+ "code:---" + iType);
		// Results are dropped without any report unless both callbacks are set and the window has
		// a camera.
		if (playCallback != null && controller != null) {

			// Stays eStatusUnknow when no camera type below matches.
			PlayStatus status = PlayStatus.eStatusUnknow;
			CameraInfo info = controller.getWindowState(winid);

			if (info != null && info.getCamera() != null) {

					// This check stands alone; the chain starting below runs regardless, and any
					// later match overwrites the status chosen here.
					if(info.getCamera() instanceof RTSPRTCamera||info.getCamera() instanceof RTSPPBCamera){
						Logger2.f("LiveWindowListener", "code1:" + iType);
							status=RtspErrorMapper.toPlayStatus(iType);
					}
					// Live LC cameras use the RTSP mapping too; this starts the else-if chain, so
					// only one of its branches can apply.
					if(info.getCamera() instanceof LCRTCamera){
						Logger2.f("LiveWindowListener", "LCRTCamera code:" + iType);
							status=RtspErrorMapper.toPlayStatus(iType);
					}
					else if(info.getCamera() instanceof ExpressRTCamera||
							info.getCamera() instanceof ExpressPbCamera||
							info.getCamera() instanceof DPSRTCamera||
							info.getCamera() instanceof DPSPBCamera||
							info.getCamera() instanceof CloudBaseRTCamera||
							info.getCamera() instanceof CloudBasePBCamera||
							info.getCamera() instanceof FinanceCloudRTCamera||
							info.getCamera() instanceof FinanceCloudPBCamera){
						// Express, DPS, CloudBase and FinanceCloud cameras, live and playback
						// alike, share one mapping.
						status=ExpressErrorMapper.toPlayStatus(iType);
						Logger2.f("LiveWindowListener", "code2:" + iType);
					}

					else if(info.getCamera() instanceof  CloudRTCamera||
							info.getCamera() instanceof CloudPBCamera ){
						status =CloudErrorMapper.toPlayStatus(iType);
						Logger2.f("LiveWindowListener", "code3:" + iType);
					}

					// LC playback cameras are mapped only when iError is 1; with any other iError
					// their status stays at the default or an earlier match.
					if(info.getCamera() instanceof  LCPBCamera&&iError==1){
						status =CloudErrorMapper.toPlayStatus(iType);
					}
					// Checked after the chain, so for a community cloud live camera the RTSP
					// mapping wins over any earlier match.
					if(info.getCamera() instanceof CommunityCloudRTCamera ){
						Logger2.f("LiveWindowListener", "CommunityCloudRTCamera:" + iType);
						status =RtspErrorMapper.toPlayStatus(iType);
					}

				// An iError of 99 overrides whatever status the mapping produced.
				if(iError==99){
					status = PlayStatus.ePlayFailed;
				}

				// Terminal statuses show the help button and cancel the start timeout; e.g. a
				// cloud code mapped to eNetworkaAbort posts the help button and removes message
				// winid+1 before reporting.
				if (status == PlayStatus.eNetworkaAbort
						|| status == PlayStatus.ePlayFailed
						|| status == PlayStatus.ePlayEnd
						|| status == PlayStatus.eBadFile) {
					controller.postShowHelpButton(winid);
					if (timeoutHandler != null) {
						timeoutHandler.removeMessages(winid + 1);
					}
				}
				Logger2.f("LiveWindowListener", status.toString());
                // Unlike other status reports, which pass -1, this passes the raw iType as the
                // extra code.
                playCallback.onPlayeStatusCallback(winid, status, iType);
				controller.onPlayStateChanged(winid,status);
			}
		}
	}

	@Override
	public void onPlayerTime(int winID, Time pts, int bufferTime) {
		super.onPlayerTime(winID, pts, bufferTime);
		// Nothing is reported unless both callbacks are set and the window holds a camera.
		if (playCallback != null && controller != null) {
			CameraInfo info = controller.getWindowState(winID);
			if (info != null && info.getCamera() != null) {
				if (info.getCamera() instanceof FileCamera) {

					long duration = info.getDuration();
					// For a file with a known duration, bufferTime in milliseconds is used instead
					// of pts; e.g. 12500 becomes 12 through integer division.
					if (duration > 0) {
						int curTimeSecond = bufferTime / 1000;
						playCallback.onPlayTime(winID, curTimeSecond);
					} else {
						playCallback.onPlayTime(winID, pts.toSeconds());
					}
				} else {
					playCallback.onPlayTime(winID, pts.toSeconds());
				}
			}
		}
	}

	@Override
	public void onPlayerTimeAndStamp(int winID, String tmSpan,
			long millisSecond, long timeStamp) {
		// tmSpan is only passed to the base; the millisecond value is stored in the window state
		// even when no play callback is set.
		super.onPlayerTimeAndStamp(winID, tmSpan, millisSecond, timeStamp);
		if (null != controller) {
			CameraInfo currentWinInfo = controller.getWindowState(winID);
			if (null != currentWinInfo) {
				currentWinInfo.setTimeStamp(millisSecond);
			}
		}
		if (null != playCallback) {
			playCallback.onPlayerTimeAndStamp(winID, millisSecond, timeStamp);
		}
	}

	@Override
	public void onProgressStatus(int winID, String status) {
		super.onProgressStatus(winID, status);
		if (playCallback != null) {
			playCallback.onProgressStatus(winID, status);
		}
	}

	@Override
	public void onReceiveData(int winIndex, byte[] data, int size) {
		super.onReceiveData(winIndex, data, size);

		// Logs every received chunk with its length before forwarding.
		Logger2.f("LiveWindowListener", "onReceiveData winIndex:---" + winIndex + "---data---len:" + size);
		if (null != playCallback) {
			playCallback.onReceiveData(winIndex, data, size);
		}
	}

	/**
	 * This overload forwards only the length and skips the base implementation.
	 */
	@Override
	public void onReceiveData(int winID, int length) {
		if (null != playCallback) {
			playCallback.onReceiveData(winID, length);
		}
	}

	/**
	 * Recording stops are ignored, without calling the base implementation.
	 */
	@Override
	public void onRecordStop(int mWinId, int error) {
	
	}

	/**
	 * Resolution changes skip the base implementation and go straight to the play callback.
	 */
	@Override
	public void onResolutionChanged(int winID, int width, int height) {
		if (playCallback != null) {
			playCallback.onResolutionChanged(winID, width, height);
		}
	}

	@Override
	public void onResumeWindowSize(int winid, int x, int y) {

		super.onResumeWindowSize(winid, x, y);
		if (null != windowListener) {
			windowListener.onResumeWindow(winid, x, y);
		}
	}

	@Override
	public boolean onScrollMoveing(int winIndex, MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY, Direction direction) {
		// The window listener sees the scroll first, but the value returned is always the base
		// class's.
		if (null != windowListener) {
			windowListener.onScrollMoving(winIndex, e1, e2, distanceX,
					distanceY, direction);
		}
		return super.onScrollMoveing(winIndex, e1, e2, distanceX, distanceY,
				direction);
	}

	@Override
	public void onSelectWinIndexChange(int nNewSelect, int oldSelect) {
		super.onSelectWinIndexChange(nNewSelect, oldSelect);
		Logger2.f("LiveWindowListener", "oldWinIndex:---" + oldSelect + "---newWinIndex:" + nNewSelect);
		// Re-selecting the same window, e.g. new and old both 1, reaches only the base class and
		// is not forwarded.
		if (nNewSelect != oldSelect) {
			if (windowListener != null) {
				windowListener.onSelectWinIndexChange(nNewSelect, oldSelect);
			}
		}
	}

	@Override
	public void onSlippingBegin(Direction direction) {
		Logger2.f("LiveWindowListener", "onSlippingBegin" + direction.toString());
		super.onSlippingBegin(direction);
	}

	@Override
	public void onSlippingEnd(Direction direction) {
		Logger2.f("LiveWindowListener", "onSlippingEnd" + direction.toString());
		super.onSlippingEnd(direction);
	}

	@Override
	public void onSplitNumber(int nCurCellNumber, int nCurPageIndex,
			int nPreCellNumber, int nPrePageIndex) {
		super.onSplitNumber(nCurCellNumber, nCurPageIndex, nPreCellNumber,
				nPrePageIndex);
		Logger2.f("LiveWindowListener", "onSplitNumber" + "---prePage:"
				+ nPrePageIndex + "---newPage:" + nCurPageIndex);
		Logger2.f("LiveWindowListener", "onSplitNumber" + "---nPreCellNumber:"
				+ nPreCellNumber + "---nCurCellNumber" + nCurCellNumber);
		// The controller rebuilds its cell layout before the window listener is told about the new
		// split.
		if (controller != null) {
			controller.refreshCellLayout(nCurCellNumber, nCurPageIndex,
					nPreCellNumber, nPrePageIndex);
		}
		if (windowListener != null) {
			windowListener.onSplitNumber(nCurCellNumber, nCurPageIndex,
					nPreCellNumber, nPrePageIndex);
		}
	}

	/**
	 * Sit-position start is forwarded without calling the base implementation, as are the move and
	 * stop events.
	 */
	@Override
	public void onStartSitPosition(int nWinIndex, float x, float y) {
		if (windowListener != null) {
			windowListener.onStartSitPosition(nWinIndex, x, y);
		}
	}

	@Override
	public void onStopSitPosition(int nWinIndex, float x, float y) {
		if (windowListener != null) {
			windowListener.onStopSitPosition(nWinIndex, x, y);
		}
	}

	@Override
	public void onStreamLogInfo(int winID, String info) {
		super.onStreamLogInfo(winID, info);
		if (playCallback != null) {
			playCallback.onStreamLogInfo(winID, info);
		}
	}

	/**
	 * Marks the window as playing: cancels its start timeout, reports eStreamPlayed, hides the
	 * waiting view, then sets decode-started, clears paused and sets the reconnecting flag to
	 * true.
	 */
	@Override
	public void onStreamPlayed(int winId) {
		super.onStreamPlayed(winId);
		
		Logger2.f("LiveWindowListener", "onStreamPlayed---" + winId);
		// Removing the timeout first stops a pending message from reporting a timeout after the
		// stream has already started.
		if (timeoutHandler != null) {
			timeoutHandler.removeMessages(winId + 1);
		}
		if (playCallback != null) {
			playCallback.onPlayeStatusCallback(winId,
					PlayStatus.eStreamPlayed, -1);
		}
		if(controller!=null){
			controller.postHideWaitingView(winId);
		}
		if(controller!=null){
			controller.setReconnecting(winId, true);
		}
		if(controller!=null){
			controller.setDecodeStarted(winId,true);
		}
		if(controller!=null){
			controller.setPaused(winId,false);
		}
	}

	/**
	 * Arms the per-window start timeout before telling listeners. With timeoutSeconds at 0 or below
	 * no timeout is armed. The delay is in milliseconds, e.g. 15 seconds gives 15000. A pending
	 * message for the same window is not removed first, so a repeated request can leave two
	 * queued.
	 */
	@Override
	public void onStreamStartRequest(int winId) {
		Log.d("LiveWindowListener", "onStreamStartRequest---" + winId);
		if (timeoutHandler != null&&timeoutSeconds>0) {
			timeoutHandler.sendEmptyMessageDelayed(winId + 1,timeoutSeconds*1000);
		}
		if (playCallback != null) {
			playCallback.onPlayeStatusCallback(winId,
					PlayStatus.eStreamStartRequest, -1);
		}
           // The waiting view shown here is hidden again in onStreamPlayed.
           if(controller!=null){
        	   controller.postShowWaiting(winId);
           }
	
	}

	@Override
	public void onSurfaceChanged(CellWindow cell, int status) {
		super.onSurfaceChanged(cell, status);
	}

	@Override
	public void onSurfaceCreated(CellWindow cellWindow, int status) {
		super.onSurfaceCreated(cellWindow, status);
	}

	@Override
	public void onSwapCell(int nSrcWinIndex, int nSwapWinIndex) {
		Logger2.f("LiveWindowListener", "onSwapCell moveWinIndex="
				+ nSrcWinIndex + " desWinIndex=" + nSwapWinIndex);
		super.onSwapCell(nSrcWinIndex, nSwapWinIndex);
		if (null != windowListener) {
			windowListener.onSwapCell(nSrcWinIndex, nSwapWinIndex);
		}
	}

	@Override
	public boolean onTouch(int nWinID, MotionEvent event) {
		if (windowListener != null) {
			windowListener.onTouch(nWinID, event);
		}
		return super.onTouch(nWinID, event);
	}

	@Override
	public void onTranslate(int winID, float distanceX, float distanceY) {
		super.onTranslate(winID, distanceX, distanceY);
	}

	/**
	 * Always reports the translate as handled, whatever the base returned.
	 */
	@Override
	public boolean onTranslateBegin(int nWinIndex) {
		super.onTranslateBegin(nWinIndex);
		return true;
	}

	/**
	 * Also always returns true, so the base result for the end of a translate is ignored.
	 */
	@Override
	public boolean onTranslateEnd(int winIndex) {
		super.onTranslateEnd(winIndex);
		return true;
	}

	@Override
	public boolean onWindowDBClick(int nWinIndex, int localX) {
		Logger2.f("LiveWindowListener", "onWindowDBClick---nWinIndex:" + nWinIndex);

		if (windowListener != null) {
			return windowListener.onWindowDBClick(nWinIndex, localX);
		}
		return super.onWindowDBClick(nWinIndex, localX);
	}

	@Override
	public boolean onWindowLongPressBegin(int winIndex, Direction dir) {
		Logger2.f("LiveWindowListener", "onWindowLongPressBegin" + winIndex);
		return super.onWindowLongPressBegin(winIndex, dir);
	}

	@Override
	public boolean onWindowLongPressEnd(int winIndex, Direction dir) {
		Logger2.f("LiveWindowListener", "onWindowLongPressEnd" + winIndex);
		return super.onWindowLongPressEnd(winIndex, dir);
	}

	@Override
	public boolean onWindowLongPressed(int nWinIndex) {
		Logger2.f("LiveWindowListener", "onWindowLongPressed" + nWinIndex);
		return super.onWindowLongPressed(nWinIndex);
	}

	@Override
	public boolean onWindowLongPressing(int winIndex, Direction dir) {
		Logger2.f("LiveWindowListener", "onWindowLongPressing" + winIndex);
		return super.onWindowLongPressing(winIndex, dir);
	}

	@Override
	public void onWindowSelected(int nCurSelWin) {
		super.onWindowSelected(nCurSelWin);
		Logger2.f("LiveWindowListener", "onWindowSelected" + nCurSelWin);
		if (windowListener != null) {
			windowListener.onWindowSelected(nCurSelWin);
		}
	}

	@Override
	public void onWindowUnSelected(int nLastSelectedWinIndex) {
		super.onWindowUnSelected(nLastSelectedWinIndex);
	}


}
