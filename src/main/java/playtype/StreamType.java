package playtype;

/** A camera stream; the value is the stream number the player takes (1 = main). */
public enum StreamType {
    eMain(1);

    private final int value;

    StreamType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
