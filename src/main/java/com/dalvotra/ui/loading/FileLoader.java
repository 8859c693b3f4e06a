package com.dalvotra.ui.loading;

/**
 * A refresh header: follows the pull as progress, and animates while the refresh runs.
 */
public interface FileLoader {
    /** Pull progress, from 0f to 1f. */
    void setProgress(float progress);

    void start();

    void stop();
}
