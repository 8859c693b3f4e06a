package ptz;

/** A PTZ step command: a direction, a lens adjustment, or stop. */
public enum StepOperation {
    up,
    down,
    left,
    right,
    leftUp,
    leftDown,
    rightUp,
    rightDown,
    zoomAdd,
    zoomReduce,
    focusAdd,
    focusReduce,
    apertureAdd,
    apertureReduce,
    stop
}
