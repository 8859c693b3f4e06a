package player2;

import status.PlayStatus;

/**
 * Turns a player result code of a rtsp stream into a play status: 3 means the stream was
 * refused for lack of permission; any other result ends the start as failed.
 */
public class RtspErrorMapper {
    public static PlayStatus toPlayStatus(int code) {
        return code == 3 ? PlayStatus.ePlayNoPermission : PlayStatus.ePlayFailed;
    }
}
