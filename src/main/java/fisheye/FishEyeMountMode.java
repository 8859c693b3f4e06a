package fisheye;

/** How a fisheye camera is mounted; the value is the player's mount code. */
public enum FishEyeMountMode {
    FISHEYEMOUNT_MODE_CEIL(1),
    FISHEYEMOUNT_MODE_WALL(2);

    private final int value;

    FishEyeMountMode(int value) {
        this.value = value;
    }

    public static int getValue(FishEyeMountMode mode) {
        return mode.value;
    }
}
