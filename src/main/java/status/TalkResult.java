package status;

/** The outcome of starting a talk. */
public enum TalkResult {
    eTalkSuccess,
    eTalkFailed,
    eSampleAudioFailed
}
