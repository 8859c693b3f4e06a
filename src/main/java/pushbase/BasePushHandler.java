package pushbase;

import android.app.Application;

/**
 * A push channel that PushManager starts: init sets it up for the application. T is the channel's
 * message type.
 */
public abstract class BasePushHandler<T> {

    public abstract void init(Application application);
}
