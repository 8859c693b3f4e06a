package player2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays the short sounds of the play window (the snapshot shutter): init loads a raw sound under
 * an index, capture plays it, release frees them all.
 */
public class CapturePlayer {
    private final Context context;
    private SoundPool soundPool;
    private final SparseIntArray sounds = new SparseIntArray();

    public CapturePlayer(Context context) {
        this.context = context;
    }

    public void init(int index, int rawId) {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build()).build();
        }
        sounds.put(index, soundPool.load(context, rawId, 1));
    }

    public void capture(int index, int loop) {
        if (soundPool != null && sounds.indexOfKey(index) >= 0) {
            soundPool.play(sounds.get(index), 1f, 1f, 1, loop, 1f);
        }
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        sounds.clear();
    }
}
