package com.android.hirige.dhplaycomponent.windowcomponent.listener;

import android.view.View;
import android.widget.ImageView;

import com.android.hirige.dhplaycomponent.windowcomponent.entity.ResourceType;

/**
 * Supplies the images and views a play cell draws: control images, background and progress view.
 */
public interface IResource {
    void setControlImage(@ResourceType int type, ImageView view);

    void setPlayWinBackground(View view);

    /** The progress view shown while a stream starts, or null for the default ProgressBar. */
    View getProgressView();

    /** Size of the open image as a part of the cell; outside (0, 1] it wraps its content. */
    double getOpenImageScaling();
}
