package com.dalvotra.base.common;

import android.content.Context;
import android.content.Intent;

import com.dalvotra.base.business.BusinessException;

/**
 * Watches the platform's push messages; PushModuleProxy hands each message to every watcher it holds.
 */
public abstract class PushWatcher {

    /**
     * @param cmd     the message's command code (PushMessageCode)
     * @param cmdType the message's type, as the platform names it
     * @param message the whole message, JSON
     */
    public abstract void notify(Context context, Intent intent, int cmd, String cmdType, String message) throws BusinessException;
}
