/*
 * Gives the app one shared cached thread pool: submit queues a task on it and returns the task's
 * Future, and the private constructor keeps the class from being instantiated.
 */
package com.dalvotra.base.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Shared worker threads for short background jobs. */
public final class ThreadPool {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static Future<?> submit(Runnable task) {
        return EXECUTOR.submit(task);
    }
}
