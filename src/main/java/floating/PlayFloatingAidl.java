package floating;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The floating-window service's binder, as PlayFloatingWindowHelper uses it. Written by hand in the shape the
 * aidl tool gives (no aidl step in this build); the service runs in the app's process, so the binder is a local
 * one. Sizes the helper converts with dpToPx are in dp, positions in pixels.
 */
public interface PlayFloatingAidl extends IInterface {

    /** x the user dragged the floating window to, 0 while it keeps the place it was given */
    int getDraggedX() throws RemoteException;

    /** y the user dragged the floating window to, 0 while it keeps the place it was given */
    int getDraggedY() throws RemoteException;

    /** height of the floating window, dp */
    int getHeightDp() throws RemoteException;

    /** the play area on the screen the floating window moves in */
    void setBounds(int left, int top, int right, int bottom) throws RemoteException;

    /** lowest y of the floating window: where it is placed */
    void setLowestY(int y) throws RemoteException;

    /** offset from the lowest y to the highest y (negative) */
    void setUpOffset(int offset) throws RemoteException;

    /** margin to the play area's left and right edges */
    void setMargin(int margin) throws RemoteException;

    /** least y on the screen, under the status bar */
    void setTopLimit(int top) throws RemoteException;

    /** applies the values set above: the floating window goes back to its place */
    void resetPosition() throws RemoteException;

    /** camera and device id of a play window */
    void setCamera(int windowIndex, Bundle bundle) throws RemoteException;

    /** whether the floating window may show for a play window */
    void setAutoShow(int windowIndex, boolean enabled) throws RemoteException;

    void play(int windowIndex) throws RemoteException;

    void stop(int windowIndex) throws RemoteException;

    /** hides the floating window when it shows that play window */
    void hideIfShowing(int windowIndex) throws RemoteException;

    /** a new platform token for the camera of a play window */
    void updateToken(int windowIndex, String token) throws RemoteException;

    /** a new stream key for the cameras of a device */
    void updateEncryptKey(String deviceId, String encryptKey) throws RemoteException;

    void registerCallback(PlayFloatingCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements PlayFloatingAidl {
        private static final String DESCRIPTOR = "floating.PlayFloatingAidl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PlayFloatingAidl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return (PlayFloatingAidl) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
