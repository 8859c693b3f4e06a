package floating;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * What the floating-window service tells its client: the user closed the floating window. Written by hand in the
 * shape the aidl tool gives (no aidl step in this build); the service runs in the app's process, so the binder is
 * a local one.
 */
public interface PlayFloatingCallback extends IInterface {

    void onStateChanged(boolean closed) throws RemoteException;

    abstract class Stub extends Binder implements PlayFloatingCallback {
        private static final String DESCRIPTOR = "floating.PlayFloatingCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
