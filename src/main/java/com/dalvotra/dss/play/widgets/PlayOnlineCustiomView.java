package com.dalvotra.dss.play.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.android.hirige.dhplaycomponent.windowcomponent.utils.CustomBaseView;
import com.dalvotra.dss.play.R;

/**
 * Recording overlay of a play window: the time recorded so far, in the window's top-left corner.
 */
public class PlayOnlineCustiomView extends CustomBaseView {

    private final TextView recordTimeText;

    public PlayOnlineCustiomView(Context context) {
        super(context);
        addView(LayoutInflater.from(context).inflate(R.layout.layout_record_time_view, this, false));
        recordTimeText = findViewById(R.id.tv_record_time);
    }

    public void setPlayRecordTime(String time) {
        recordTimeText.setText(time);
    }
}
