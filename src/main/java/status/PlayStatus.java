package status;

/** A play window's state as the player reports it. */
public enum PlayStatus {
    eStatusUnknow,
    eStreamStartRequest,
    eStreamPlayed,
    ePlayFirstFrame,
    ePlayFailed,
    ePlayNoPermission,
    eNetworkaAbort,
    eStatusTimeOut,
    eBadFile,
    ePlayEnd,
    ePlayOver
}
