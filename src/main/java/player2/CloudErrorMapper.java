package player2;

import status.PlayStatus;

/**
 * Turns a player result code of a cloud stream into a play status: 401000 means the stream was
 * refused for lack of permission; any other result ends the start as failed.
 */
public class CloudErrorMapper {
    public static PlayStatus toPlayStatus(int code) {
        return code == 401000 ? PlayStatus.ePlayNoPermission : PlayStatus.ePlayFailed;
    }
}
