// Stand-in for the vendor SDK's native talker (audiotalk.FileLoader): takes the talk parameters, opens the talk and
// reports through the listener object it is handed (called by method name, as the native side does).
package audiotalk;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class FileLoader {
    private JSONObject mParams;
    private Object mListener;
    private boolean mTalking;
    private boolean mSampling;
    private boolean mSound;
    private int mVolume = 100;
    private long mBytesSent;

    public void setParams(String json) throws JSONException {
        mParams = new JSONObject(json);
    }

    public void setListener(Object listener) {
        mListener = listener;
    }

    private void report(String name, Class<?>[] types, Object... args) {
        if (mListener == null) {
            return;
        }
        try {
            Method m = mListener.getClass().getDeclaredMethod(name, types);
            m.setAccessible(true);
            m.invoke(mListener, args);
        } catch (ReflectiveOperationException ignored) {
            // the listener does not take this report
        }
    }

    /** 0 when the parameters name a talk kind and the talk is open; the talk's result goes to the listener. */
    public int startTalk() {
        if (mParams == null || mParams.optString("className").isEmpty()) {
            return -1;
        }
        mTalking = true;
        mBytesSent = 0;
        report("onTalkPlayReady", new Class<?>[0]);
        // a DirectTalk's result the SDK's Java side reports itself
        if (!"DirectTalk".equals(mParams.optString("className"))) {
            report("onTalkResult", new Class<?>[]{String.class, int.class}, "0", mParams.optInt("type"));
        }
        return 0;
    }

    public int stopTalk() {
        mTalking = false;
        mSampling = false;
        mSound = false;
        return 0;
    }

    public void release() {
        stopTalk();
        mParams = null;
        mListener = null;
    }

    public int startSampleAudio() {
        if (!mTalking) {
            return -1;
        }
        mSampling = true;
        return 0;
    }

    public int stopSampleAudio() {
        mSampling = false;
        return 0;
    }

    public int playSound() {
        if (!mTalking) {
            return -1;
        }
        mSound = true;
        return 0;
    }

    public int stopSound() {
        mSound = false;
        return 0;
    }

    public boolean setVolume(int volume) {
        mVolume = volume;
        return mTalking;
    }

    public boolean setSEnhanceMode(int mode) {
        return mTalking;
    }

    public boolean isOptHandleOK(String key) {
        return mTalking;
    }

    public boolean chooseAudioChannel(int channelId, boolean flag) {
        return mTalking;
    }

    public int getAudioChannelNum() {
        return mTalking ? 1 : 0;
    }

    public long getRecvAudioCallBack() {
        return mBytesSent;
    }

    /** Audio the app sends to the device while sampling. */
    public void inputData(byte[] data, int len) {
        if (mTalking && mSampling) {
            mBytesSent += len;
        }
    }
}
