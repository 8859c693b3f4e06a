// Stand-in for the vendor SDK's native play window (v5.PlayStateListener): takes the stream parameters, shows a plain
// placeholder picture, runs the play clock and reports states; writes snapshot and record files.
package v5;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import com.lorreno.opensdk.LCOpenSDK_ConvertOsdInfo;
import com.lorreno.opensdk.listener.PlayerListenerAdapter;
import com.lorreno.opensdk.media.GestureListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class PlayStateListener {
    private static final AtomicInteger sIds = new AtomicInteger();
    private static final int PLACEHOLDER = Color.rgb(64, 64, 64);
    private static final int FRAME_W = 1280;
    private static final int FRAME_H = 720;

    private final int mPlayerId = sIds.incrementAndGet();
    private final SurfaceView mSurface;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private PlayerListenerAdapter mListener;
    private int mBackground = Color.BLACK;

    private String mContext;
    private String mParams;
    private boolean mPlaying;
    private boolean mPaused;
    private boolean mAudio;
    private float mSpeed = 1f;
    /** Play clock in seconds; playback runs it from start to end, backward play from start down to the first file's begin. */
    private long mTime;
    private long mEndTime;
    private long mBeginTime;
    private boolean mBackward;
    private FileOutputStream mRecord;

    private float mScale = 1f;
    private float mTranslateX;
    private float mTranslateY;
    private boolean mFishEye;

    public PlayStateListener(SurfaceView surface) {
        mSurface = surface;
    }

    public void setListener(PlayerListenerAdapter listener) {
        mListener = listener;
    }

    public void setGestureListener(GestureListener listener) {
        mSurface.setOnTouchListener(listener);
    }

    public int getPlayerId() {
        return mPlayerId;
    }

    public View getWindowView() {
        return mSurface;
    }

    public int getWidth() {
        return mSurface.getWidth();
    }

    public int getHeight() {
        return mSurface.getHeight();
    }

    // ---- play ----

    public int play(String json) {
        return start(json);
    }

    public void startPlay(String json) {
        start(json);
    }

    public void startBroPlay(String json) {
        start(json);
    }

    private synchronized int start(String json) {
        final String context;
        JSONObject stream;
        try {
            JSONObject obj = new JSONObject(json);
            context = obj.optString("context");
            stream = obj.optJSONObject(obj.optString("className"));
        } catch (JSONException e) {
            return -1;
        }
        stopClock();
        mContext = context;
        if (stream == null) {
            mMain.post(() -> {
                if (mListener != null) {
                    mListener.onPlayerResult(context, "-1", 99);
                }
            });
            return -1;
        }
        mParams = json;
        mPlaying = true;
        mPaused = false;
        mTime = stream.optLong("startTime");
        mEndTime = stream.optLong("endTime");
        mBackward = stream.optBoolean("backPlay");
        JSONArray files = stream.optJSONArray("dpsRecordFiles");
        mBeginTime = files != null && files.length() > 0 ? files.optJSONObject(0).optLong("beginTime") : stream.optLong("beginTime");
        mMain.post(() -> {
            if (mListener != null && context.equals(mContext)) {
                showPlaceholder();
                mListener.onResolutionChanged(context, FRAME_W, FRAME_H);
                mListener.onPlayBegan(context);
            }
        });
        mMain.postDelayed(mTick, 1000);
        return 0;
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            PlayerListenerAdapter listener = mListener;
            String context = mContext;
            if (!mPlaying || listener == null) {
                return;
            }
            if (!mPaused) {
                mTime += (mBackward ? -1 : 1) * Math.max(1, Math.round(mSpeed));
                listener.onPlayerTime(context, mTime);
                if (mBackward ? mTime <= mBeginTime : mEndTime > 0 && mTime >= mEndTime) {
                    mPlaying = false;
                    listener.onPlayFinished(context);
                    return;
                }
            }
            mMain.postDelayed(this, 1000);
        }
    };

    private void stopClock() {
        mMain.removeCallbacks(mTick);
        mPlaying = false;
    }

    public void stopPlayer() {
        stopPlayer(false);
    }

    public synchronized void stopPlayer(boolean release) {
        stopClock();
        stopRecord();
        mAudio = false;
        mContext = null;
        if (release) {
            mParams = null;
        }
    }

    public void stopStreaming() {
        stopPlayer(false);
    }

    public void stopBrotherPlay() {
        stopPlayer(false);
    }

    public void uninitPlayWindow() {
        stopPlayer(true);
        mListener = null;
    }

    public void reset() {
        resetScale();
        mFishEye = false;
    }

    public int rewake() {
        return mParams == null ? -1 : start(mParams);
    }

    public void changePlayParams(String json) {
        mParams = json;
    }

    public int addFileList(String fileListJson) {
        return mPlaying ? 0 : -1;
    }

    public boolean switchPlayer(boolean isP2PUrl, boolean isTransferUrl) {
        return mPlaying;
    }

    public boolean isStreamPlayed() {
        return mPlaying;
    }

    /** 0 stopped, 1 playing, 2 paused. */
    public int getPlayerStatus() {
        return !mPlaying ? 0 : mPaused ? 2 : 1;
    }

    public boolean getPlayAndLoginHandle(long[] playHandle, long[] loginHandle) {
        if (!mPlaying) {
            return false;
        }
        playHandle[0] = mPlayerId;
        loginHandle[0] = mPlayerId;
        return true;
    }

    public void pause() {
        mPaused = true;
    }

    public void pauseAsync() {
        pause();
    }

    public void resume() {
        mPaused = false;
    }

    public void resumeAsync() {
        resume();
    }

    public void seek(long seconds) {
        mTime = seconds;
    }

    public void seekAsync(long seconds) {
        seek(seconds);
    }

    public void setPlaySpeed(float speed) {
        mSpeed = speed;
    }

    public float getPlaySpeed() {
        return mSpeed;
    }

    public void playNextFrame() {
        mPaused = true;
        mTime += mBackward ? -1 : 1;
    }

    public void playContinuousFrame() {
        mPaused = false;
    }

    // ---- render ----

    private void showPlaceholder() {
        mSurface.setBackgroundColor(mPlaying ? PLACEHOLDER : mBackground);
    }

    public void showRender() {
        mMain.post(this::showPlaceholder);
    }

    public void hidePlayRander() {
        mMain.post(() -> mSurface.setBackgroundColor(mBackground));
    }

    public void setSurfaceBGColor(int red, int green, int blue, int alpha) {
        mBackground = Color.argb(alpha, red, green, blue);
    }

    public void setWindowSize(int x, int y) {
    }

    public boolean setViewProportion(int mode, int type) {
        return true;
    }

    public int renderPrivateData(int mask) {
        return 0;
    }

    public int setIvsEnable(int enable, int channel) {
        return 0;
    }

    public int setOSDInfo(LCOpenSDK_ConvertOsdInfo info) {
        return 0;
    }

    public boolean setSEnhanceMode(int mode) {
        return true;
    }

    public void setKey(String key) {
    }

    public void setDecodeEngine(int engine) {
    }

    public void setNetworkParameter(int waitSeconds) {
    }

    public void setPlayMethod(int minBuffer, int slowBuffer, int fastBuffer, int startStrategy) {
    }

    public void setPlaySDKLog(int level) {
    }

    public void setStreamCallback(int enable) {
    }

    public int setRealPlayPolicy(int value1, int value2, int value3) {
        return 0;
    }

    public boolean isOptHandleOK(String key) {
        return mPlaying;
    }

    // ---- snapshot and record ----

    public int snapShot(String path) {
        if (!mPlaying) {
            return -1;
        }
        Bitmap frame = Bitmap.createBitmap(FRAME_W, FRAME_H, Bitmap.Config.ARGB_8888);
        frame.eraseColor(PLACEHOLDER);
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return 0;
        } catch (IOException e) {
            return -1;
        } finally {
            frame.recycle();
        }
    }

    public synchronized int startRecord(String path, int recordTime, long spaceRemain) {
        if (!mPlaying || mRecord != null) {
            return -1;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            mRecord = new FileOutputStream(file);
            // The stand-in has no frames; the file holds the stream it recorded.
            JSONObject obj = new JSONObject(mParams);
            mRecord.write(obj.optString("className").getBytes(StandardCharsets.UTF_8));
            return 0;
        } catch (IOException | JSONException e) {
            mRecord = null;
            return -1;
        }
    }

    public int startRecordVideoOnly(String path, int recordTime, long spaceRemain) {
        return startRecord(path, recordTime, spaceRemain);
    }

    public synchronized int stopRecord() {
        if (mRecord == null) {
            return -1;
        }
        try {
            mRecord.close();
        } catch (IOException ignored) {
        }
        mRecord = null;
        return 0;
    }

    public boolean isRecording() {
        return mRecord != null;
    }

    // ---- audio ----

    public int playAudio() {
        if (!mPlaying) {
            return -1;
        }
        mAudio = true;
        return 0;
    }

    public int stopAudio() {
        mAudio = false;
        return 0;
    }

    public boolean chooseAudio(int channelId, boolean flag) {
        mAudio = flag;
        return mPlaying;
    }

    public int getAudioChannelNum() {
        return mPlaying ? 1 : 0;
    }

    // ---- zoom and move ----

    public void zoomBegin() {
    }

    public void zoom(float scale) {
        mScale = Math.max(1f, mScale * scale);
        applyTransform();
    }

    public void zoomEnd() {
    }

    public boolean beginTranslate() {
        return mScale > 1f;
    }

    public void translate(float dx, float dy) {
        mTranslateX += dx;
        mTranslateY += dy;
        applyTransform();
    }

    public boolean endGesture() {
        return true;
    }

    public void resetScale() {
        mScale = 1f;
        mTranslateX = 0;
        mTranslateY = 0;
        applyTransform();
    }

    public float getScale() {
        return mScale;
    }

    public float getTranslateX() {
        return mTranslateX;
    }

    public float getTranslateY() {
        return mTranslateY;
    }

    private void applyTransform() {
        mMain.post(() -> {
            mSurface.setScaleX(mScale);
            mSurface.setScaleY(mScale);
            mSurface.setTranslationX(mTranslateX);
            mSurface.setTranslationY(mTranslateY);
        });
    }

    // ---- fish eye ----

    public boolean isFishEyeStream() {
        return false;
    }

    public boolean enableFishEye() {
        mFishEye = isFishEyeStream();
        return mFishEye;
    }

    public void disableFishEye() {
        mFishEye = false;
    }

    public boolean startFishEye(float x, float y) {
        return mFishEye;
    }

    public void updateFishEye(float x, float y) {
    }

    public boolean endFishEye() {
        return mFishEye;
    }

    public boolean fishEyeCheckPointPosition(int destLogic, int destCanvas, int srcLogic) {
        return mFishEye;
    }

    public boolean fishEyeDragPic(int x, int y, int viewW, int viewH, int[][] param) {
        return mFishEye;
    }

    public boolean fishEyeExtend(int x, int y, int enable, int[][] param) {
        return mFishEye;
    }

    public boolean fishEyeGetOptInfo(int viewW, int viewH, int outWinNum, int optType, int[][] info, int[][] param) {
        return mFishEye;
    }

    public boolean fishEyeMove(int x, int y, int eventType, int[][] moveType) {
        return mFishEye;
    }

    public boolean fishEyeRotate(int x, int y, int[][] direction) {
        return mFishEye;
    }

    public boolean fishEyeSetOptInfo(int optNum, int optType) {
        return mFishEye;
    }
}
