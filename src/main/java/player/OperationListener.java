package player;

/**
 * Told when a window's recording, audio or talk starts or stops; each method does nothing unless
 * overridden.
 */
public interface OperationListener {
    default void onRecordStarted(int index) {
    }

    default void onRecordStopped(int index) {
    }

    default void onAudioStarted(int index) {
    }

    default void onAudioStopped(int index) {
    }

    default void onTalkStarted(int index) {
    }

    default void onTalkStopped(int index) {
    }
}
