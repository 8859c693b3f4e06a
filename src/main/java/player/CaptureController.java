/*
 * Wraps one CapturePlayer for a given Context: the constructor creates it and immediately calls
 * init(0, R.raw.capture), capture forwards capture(0, 0) to it, and destroy calls its release. The
 * player exists from construction on, so capture needs no separate setup call.
 */
package player;

import android.content.Context;

import com.android.hirige.dhplaycomponent.R;

import player2.CapturePlayer;

public class CaptureController {
    private Context context;
    private CapturePlayer capturer = null;

    public CaptureController(Context context) {
        this.context = context;
        initCapture();
    }

    private void initCapture() {
        capturer = new CapturePlayer(context);
        capturer.init(0, R.raw.capture);
    }
    private void releaseCapture() {
        if( null != capturer ){
            capturer.release();
        }
    }

    public void capture() {
        if( null != capturer ){
            capturer.capture(0, 0);
        }
    }


    public void destroy() {
        releaseCapture();
    }
}
