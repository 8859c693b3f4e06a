// Stand-in for the vendor SDK's one-time process set-up (playback.PlayStateListener.init), which the adapter facade runs once.
package playback;

public class PlayStateListener {
    private static volatile boolean sInitialized;

    public static synchronized void init() {
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
