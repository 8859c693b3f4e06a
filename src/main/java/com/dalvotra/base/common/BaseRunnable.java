package com.dalvotra.base.common;

import android.os.Handler;

import com.dalvotra.base.business.BusinessException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A piece of business work that starts on a background thread as soon as it is created. The handler gets
 * what = 0 when doBusiness ends, or what = 1 with the error code in arg1 when it throws.
 */
public abstract class BaseRunnable implements Runnable {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Handler handler;

    public BaseRunnable(Handler handler) {
        this.handler = handler;
        EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        try {
            doBusiness();
            if (handler != null) {
                handler.obtainMessage(0).sendToTarget();
            }
        } catch (BusinessException e) {
            if (handler != null) {
                handler.obtainMessage(1, e.errorCode, 0, e).sendToTarget();
            }
        }
    }

    public abstract void doBusiness() throws BusinessException;
}
