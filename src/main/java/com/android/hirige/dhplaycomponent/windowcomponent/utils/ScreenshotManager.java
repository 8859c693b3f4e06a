package com.android.hirige.dhplaycomponent.windowcomponent.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers the last snapshot file taken of each camera, so a cell can show it while the camera's stream starts
 * again.
 */
public class ScreenshotManager {
    private static final ScreenshotManager INSTANCE = new ScreenshotManager();

    private final Map<String, String> paths = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface IScreenshotCallback {
        void onGetBitmap(Bitmap bitmap);
    }

    public static ScreenshotManager getInstance() {
        return INSTANCE;
    }

    public void saveScreenshot(String cameraInfo, String path) {
        paths.put(cameraInfo, path);
    }

    /**
     * Decodes off the main thread and answers on it; null when the camera has no snapshot.
     */
    public void getScreenshotBitmap(String cameraInfo, final IScreenshotCallback callback) {
        final String path = paths.get(cameraInfo);
        if (path == null) {
            callback.onGetBitmap(null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapFactory.decodeFile(path);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onGetBitmap(bitmap);
                    }
                });
            }
        }).start();
    }
}
